/*
 * Checks the clue list screens per role (planner, broker, team leader) and clue distribution by
 * driving activities under Robolectric against the in-process server state. It also provides the
 * static page and clue helpers that TrackFormJobTest reuses. Each test logs in, starts activities
 * through start, waits on asynchronously loaded pages, then asserts on visible text and on the
 * server's stored clues.
 */
package com.lanvevel.crmapp.ui.track;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.ui.common.SourceListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import crmserver.CrmServer;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clue lists, transfer and distribution through the screens against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TrackJobTest {

    /**
     * Controllers built by start; tearDown destroys them after each test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            // Every tracked controller is destroyed without first checking whether it already is.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        started.add(c);
        return c.get();
    }

    /** The view of the pager's page at that position (FragmentPagerAdapter's tag). */
    static View page(FragmentActivity a, int position) {
        // FragmentPagerAdapter tags a page "android:switcher:" + container id + ":" + position;
        // for position 1 that is "android:switcher:" + the viewPager id + ":1".
        String tag = "android:switcher:" + R.id.viewPager + ":" + position;
        // Pages are created lazily, so the wait lasts until the fragment exists and its view is
        // built, which makes the final lookup non-null.
        await(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static String clue(String id, String field) {
        // Reads one column of the stored clue with that CLUE_RECORD_ID.
        return crmserver.CrmState.str(CrmServer.state().find("clues", "CLUE_RECORD_ID", id), field);
    }

    @Test
    public void plannerListsCreatedAndFollowedCluesAndSearches() {
        loginAs("zhangwei", "GHS");
        TrackListActivity a = start(TrackListActivity.class, new android.content.Intent());
        View mine = page(a, 0);
        awaitText(mine, "林小雨");
        // Page 0 lists the clues this planner created; the clue this planner follows appears only
        // on the second tab.
        assertTrue(shows(mine, "周杰") && shows(mine, "黄涛") && shows(mine, "跟进中"));
        assertFalse(shows(mine, "陈明"));
        ((EditText) mine.findViewById(R.id.head_et_search)).setText("林");
        mine.findViewById(R.id.head_search).performClick();
        await(() -> !shows(mine, "周杰") && shows(mine, "林小雨"));

        viewWithText(a.getWindow().getDecorView(), "我跟进的").performClick();
        View followed = page(a, 1);
        awaitText(followed, "陈明");
        assertTrue(shows(followed, "周倩"));
    }

    @Test
    public void brokerTabsFilterCommunityAndExpiredClues() {
        loginAs("lina", "ZCJJR");
        TrackListActivity a = start(TrackListActivity.class, new android.content.Intent());
        View valid = page(a, 0);
        awaitText(valid, "陈明");
        // The broker's first page shows valid clues with protection days, while expired ones
        // appear only on the page at position 6.
        assertFalse(shows(valid, "周倩"));
        assertTrue(shows(valid, "保护期剩余天数"));

        viewWithText(a.getWindow().getDecorView(), "失效").performClick();
        View failed = page(a, 6);
        awaitText(failed, "周倩");
        assertTrue(shows(failed, "线索失效"));
        assertFalse(shows(failed, "陈明"));
    }

    @Test
    public void teamLeaderDistributesAPendingClue() {
        loginAs("lina", "GHSTDZ");
        TrackDistributionActivity a = start(TrackDistributionActivity.class, new android.content.Intent());
        // The tab title carries the count of pending clues.
        awaitText(a.getWindow().getDecorView(), "广蔚线索(2)");
        View gac = page(a, 0);
        awaitText(gac, "刘晓");

        // Confirming with nothing selected is refused, and selecting all without a broker is
        // refused; the second iv_select click clears the selection again.
        gac.findViewById(R.id.dtb_tv_confirm).performClick();
        assertEquals("请选择要分配的线索", ShadowToast.getTextOfLatestToast());
        gac.findViewById(R.id.iv_select).performClick();
        gac.findViewById(R.id.dtb_tv_confirm).performClick();
        assertEquals("请指定分配的经纪人", ShadowToast.getTextOfLatestToast());
        gac.findViewById(R.id.iv_select).performClick();

        // Climbs three parents from the name to the row holding its checkbox.
        View row = ((View) viewWithText(gac, "刘晓").getParent().getParent().getParent());
        row.findViewById(R.id.item_track_iv_cb).performClick();
        // The broker list must be loaded before the picker opens.
        await(() -> CrmApp.sBrokerList != null);
        gac.findViewById(R.id.dtb_ll_dtb).performClick();
        // The picker's intent is started by hand, and the chosen name is written back into
        // dtb_tv_dtb.
        Activity brokers = start(SourceListActivity.class, shadowOf(a).getNextStartedActivity());
        awaitText(brokers.getWindow().getDecorView(), "张伟");
        viewWithText(brokers.getWindow().getDecorView(), "张伟").performClick();
        assertEquals("张伟", ((TextView) gac.findViewById(R.id.dtb_tv_dtb)).getText().toString());
        gac.findViewById(R.id.dtb_tv_confirm).performClick();
        await(() -> "线索分配成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the checked clue changes consultant and status; the other pending clue keeps its
        // status.
        assertEquals("E0001", clue("40006", "CLUE_CONSULTANT_NO"));
        assertEquals("15631002", clue("40006", "CLUE_CURRENT_STATUS"));
        assertEquals("15631001", clue("40011", "CLUE_CURRENT_STATUS"));
        // The count in the tab drops from 2 to 1.
        awaitText(a.getWindow().getDecorView(), "广蔚线索(1)");

        // the last one too: the emptied list keeps no row that could be sent again
        View last = ((View) viewWithText(gac, "郭静").getParent().getParent().getParent());
        last.findViewById(R.id.item_track_iv_cb).performClick();
        gac.findViewById(R.id.dtb_tv_confirm).performClick();
        // The server status is awaited first, then the row's removal; viewWithText returns null
        // once the row is gone.
        await(() -> "15631002".equals(clue("40011", "CLUE_CURRENT_STATUS")));
        await(() -> viewWithText(gac, "郭静") == null);
    }
}
