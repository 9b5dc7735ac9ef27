/*
 * Shows each role's home fragment and the reminder list inside a plain BaseActivity, after
 * JobTestSupport.loginAs has set up the session. Figures on screen are checked against counts
 * computed from the same CrmServer tables. show keeps the host in a field, so intents started from
 * a fragment are read from that host's shadow. One test adds a row on the server and refreshes,
 * proving the page asks the server again.
 */
package com.lanvevel.crmapp.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.kent.base.base.BaseActivity;
import com.google.gson.JsonObject;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.main.pager.MsgFragment;
import com.lanvevel.crmapp.ui.submarine.SubmarineWaitActivity;
import com.lanvevel.crmapp.ui.track.TrackWaitActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import crmserver.CrmServer;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.clickText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page of each role and the reminders, hosted as MainActivity hosts them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /** A plain screen of the app's base class, as MainActivity is, to host the tab fragments. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // The layout is empty; fragments are added to android.R.id.content instead.
            return R.layout.empty_layout;
        }
    }

    private Host host;

    private View show(Fragment fragment) {
        // visible attaches the window, so isShown checks on fragment views behave as on a device.
        host = Robolectric.buildActivity(Host.class).setup().visible().get();
        // commitNow adds the fragment at once, so getView on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** How many records of the table have both field values (what the home page counts). */
    private static String count(String table, String field, String value, String field2, String value2) {
        // The server filters on the first field, then the stream keeps rows whose second field
        // matches. With three rows for E0001, two of them in status 20211001, the result is "2", a
        // string compared directly to a TextView.
        return String.valueOf(CrmServer.state().filter(table, field, value).stream()
                .filter(o -> value2.equals(o.get(field2).getAsString())).count());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // the planner's home, with the counts the server computes: a new customer due today raises the count on refresh
    @Test
    public void plannerHomeCountsFollowTheServersCustomers() {
        loginAs("zhangwei", "GHS");
        View home = show(PlannerHomeFragment.newInstance());
        // The announcement title appears once the first home load has answered.
        awaitText(home, "五月购车补贴政策");
        // The expected figure is computed from the server table before waiting for the screen to
        // show it.
        String waiting = count("testDrives", "planEmployeeNo", "E0001", "planStatus", "20211001");
        await(() -> waiting.equals(text(home, R.id.home_tv_wait_drive)));
        // The current due count is kept so the refresh can be checked against it plus one.
        int due = Integer.parseInt(text(home, R.id.home_tv_wait_submarine));

        // deepCopy keeps the existing customer unchanged. The copy gets a new id, a plan date of
        // today and a following status, so it counts as due.
        JsonObject customer = CrmServer.state().find("customers", "consultant", "E0001").deepCopy();
        customer.addProperty("customerBusinessId", "69999");
        customer.addProperty("planActionDate", "+0");
        customer.addProperty("status", "following");
        CrmServer.state().table("customers").add(customer);
        ((SmartRefreshLayout) home.findViewById(R.id.home_srl)).autoRefresh();
        // The refresh must raise the due count by exactly one, proving the page asked the server
        // again.
        await(() -> Integer.parseInt(text(home, R.id.home_tv_wait_submarine)) == due + 1);
    }

    // the broker's home: the clue counts and the newest announcement; a tap opens the waiting customers
    @Test
    public void brokerHomeShowsClueCountsAndOpensTheWaitingList() {
        loginAs("zhangwei", "RZJJR");
        View home = show(HomeFragment.newInstance());
        awaitText(home, "五月购车补贴政策");
        String following = count("clues", "CLUE_CONSULTANT_NO", "E0001", "CLUE_CURRENT_STATUS", "15631002");
        await(() -> following.equals(text(home, R.id.home_tv_effective_clue)));
        // The planner section is not shown on a broker's home.
        assertFalse(home.findViewById(R.id.home_ll_planner).isShown());
        // The waiting-follow tile starts SubmarineWaitActivity; the intent is read from the host
        // that holds the fragment.
        home.findViewById(R.id.home_waitFollow).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SubmarineWaitActivity.class.getName(), next.getComponent().getClassName());
    }

    // the team leader's home: each member's follow-ups and the total, for today or the month
    @Test
    public void teamLeaderHomeListsTheTeamsFollowUps() {
        loginAs("lina", "GHSTDZ");
        View home = show(HeadHomeFragment.newInstance());
        // The total row appears once the team figures have loaded.
        awaitText(home, "总计");
        assertTrue(shows(home, "张伟"));
        assertTrue(shows(home, "王强"));

        // 张伟's follow-ups due today (one overdue among them) list the customers the cell counts
        View row = (View) viewWithText(home, "张伟").getParent();
        // The cell is looked up inside the member's row so it belongs to that member.
        TextView due = row.findViewById(R.id.item_home_data_tv_fu_submarine);
        assertEquals("2", due.getText().toString());
        due.performClick();
        // The list screen is built from the intent the cell started, carrying the member and the
        // period the cell counted.
        View wait = Robolectric.buildActivity(SubmarineWaitActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().visible().get().getWindow().getDecorView();
        // The section header's count matches the cell, and both customers it counts are listed.
        awaitText(wait, "1天内(2)");
        awaitText(wait, "周杰");
        awaitText(wait, "郑浩");
    }

    // the reminders of the planner's types; opening an unread one marks it read and opens its list
    @Test
    public void reminderIsMarkedReadAndOpensItsList() {
        loginAs("zhangwei", "GHS");
        MsgFragment fragment = new MsgFragment();
        // An empty arguments bundle gives the list no extra settings.
        fragment.setArguments(new android.os.Bundle());
        View list = show(fragment);
        awaitText(list, "您有一条新线索待审核：陈先生 139****5678");
        clickText(list, "您有一条新线索待审核：陈先生 139****5678");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TrackWaitActivity.class.getName(), next.getComponent().getClassName());
        // Marking the reminder read is a server call made after the tap, so the stored flag is
        // awaited.
        await(() -> "1".equals(CrmServer.state().find("messages", "MSG_ID", "70001").get("IS_READ").getAsString()));
    }
}
