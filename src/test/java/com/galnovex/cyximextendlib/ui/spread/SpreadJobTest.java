/*
 * Exercises the promotion screens as zhangwei, logged in before each test, and checks both what
 * they show and what they change in CrmServer's state. Screens are built with Robolectric, either
 * directly or by hosting SpreadFragment in a bare FragmentActivity. Waits poll until the loaded
 * text or server rows appear. Server checks read tables such as chatMyPosters and chatCollects, so
 * the expected counts depend on the rows the server starts with.
 */
package com.galnovex.cyximextendlib.ui.spread;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovex.cyximextendlib.ChatLoginJobTest;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.ui.SpreadActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CarTypeActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CreatePosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MyPosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.google.gson.JsonElement;
import com.lanvevel.crmapp.JobTestSupport;
import com.lanvevel.crmapp.ui.main.SpreadFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import crmserver.CrmServer;

import static android.os.Looper.getMainLooper;
import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's 推广 tab and the library's promotion screens against the chat back end.
 */
@RunWith(RobolectricTestRunner.class)
public class SpreadJobTest {

    @Before
    public void logIn() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
    }

    /**
     * The rows of chatMyPosters whose userCode is zhangwei, in table order. Poster counts go
     * through this list so that other users' posters are not counted.
     */
    private static List<JsonElement> myPosters() {
        List<JsonElement> out = new java.util.ArrayList<>();
        for (JsonElement e : CrmServer.state().table("chatMyPosters")) {
            if ("zhangwei".equals(e.getAsJsonObject().get("userCode").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    @Test
    public void spreadTabListsActivitiesAndPosters() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view is in the decor view before the
        // waits begin.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SpreadFragment.newInstance()).commitNow();
        View root = host.getWindow().getDecorView();
        // The first activity title arriving shows the list has loaded; the other texts are then
        // checked without waiting.
        awaitText(root, "新能源试驾日");
        assertTrue(shows(root, "暑期家庭用车品鉴会"));
        assertTrue(shows(root, "线上活动"));
        assertTrue(shows(root, "海报"));
    }

    // an activity's page: only its own host is given the app data, and its script's share opens the dialog
    @Test
    public void activityPageGetsTheAppDataAndSharesFromItsScript() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SpreadFragment.newInstance()).commitNow();
        awaitText(host.getWindow().getDecorView(), "新能源试驾日");
        JobTestSupport.clickText(host.getWindow().getDecorView(), "新能源试驾日");
        // Tapping the activity starts WebViewActivity; its platDataUrl extra is the page URL the
        // WebView must load first.
        Intent open = shadowOf(host).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().visible().get();
        WebView web = page.findViewById(R.id.wv_web);
        String url = open.getStringExtra("platDataUrl");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // When a page from another host finishes, the last loaded URL stays unchanged, so no app
        // data is injected there.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://elsewhere.example/page.html");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Only when the activity's own page finishes does the client load a
        // javascript:getAppData(...) call.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:getAppData("));

        Throwable[] failed = new Throwable[1];
        // The share call is made from a separate thread, the way a page script's call reaches the
        // app off the main thread. Any throwable is kept in failed, because an exception on that
        // thread would not fail the test by itself.
        Thread bridge = new Thread(() -> {
            try {
                page.ShowCustomeShareDialog("{\"title\":\"新能源试驾日\",\"link\":\"" + url + "?activeId=902\",\"img_url\":\"\"}");
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        bridge.start();
        bridge.join();
        assertNull(failed[0]);
        // Idling the main looper runs the work the bridge call posted, so the share dialog exists
        // before it is read.
        shadowOf(getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing() && share.findViewById(R.id.ll_wechat) != null);
    }

    @Test
    public void headlineFavouriteToggles() {
        SpreadActivity activity = Robolectric.buildActivity(SpreadActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        awaitText(root, "一图看懂新款 SUV 的五大升级");
        RecyclerView list = activity.findViewById(R.id.cu_rv_recyclerview);
        // The first row's collect icon toggles the favourite of the headline with materielId 801.
        list.getChildAt(0).findViewById(R.id.iv_headline_item_collect).performClick();
        // After the first tap there is one chatCollects row with materielId 801, and after the
        // second there is none, so the second tap removes rather than adds.
        await(() -> CrmServer.state().filter("chatCollects", "materielId", "801").size() == 1);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        list.getChildAt(0).findViewById(R.id.iv_headline_item_collect).performClick();
        await(() -> CrmServer.state().filter("chatCollects", "materielId", "801").isEmpty());
    }

    @Test
    public void createdPosterIsBoundThenDeleted() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("imageUrl", "").putExtra("userName", "张伟").putExtra("userAccount", "zhangwei");
        CreatePosterActivity create = Robolectric.buildActivity(CreatePosterActivity.class, intent).setup().visible().get();
        // The upload takes zhangwei's posters from one to two; the new one, second in the table,
        // is stored under the server's cyx/file/ path.
        create.findViewById(R.id.cpa_ll_upload).performClick();
        await(() -> myPosters().size() == 2);
        assertTrue(myPosters().get(1).getAsJsonObject().get("imgUrl").getAsString().startsWith(CrmServer.baseUrl() + "cyx/file/"));
        // After the upload the screen starts MyPosterActivity, whose class name is checked before
        // it is built with that intent.
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(MyPosterActivity.class.getName(), next.getComponent().getClassName());

        MyPosterActivity mine = Robolectric.buildActivity(MyPosterActivity.class, next).setup().visible().get();
        // Waits until the pager is shown with two pages; deleting then leaves zhangwei one poster
        // on the server.
        await(() -> mine.findViewById(R.id.mpa_viewPager).isShown() && ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.mpa_viewPager)).getAdapter().getCount() == 2);
        mine.findViewById(R.id.mpa_ll_delete).performClick();
        await(() -> myPosters().size() == 1);
    }

    @Test
    public void carSeriesFollowTheChosenBrand() {
        CarTypeActivity activity = Robolectric.buildActivity(CarTypeActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // The default brand shows 星河 S7 and not 远航 Y6; choosing 远航 swaps the two.
        awaitText(root, "星河 S7");
        assertFalse(shows(root, "远航 Y6"));
        activity.findViewById(R.id.ctf_db_brand_select).performClick();
        // The search is limited to ctf_ll_layout, so the brand entry is found in the picker and
        // not elsewhere on screen.
        JobTestSupport.viewWithText(activity.findViewById(R.id.ctf_ll_layout), "远航").performClick();
        awaitText(root, "远航 Y6");
        assertFalse(shows(root, "星河 S7"));
    }

    // this month's marketing report adds up the broker's shares, visits, consultations and conversions
    @Test
    public void marketingReportSumsThisMonthsSpread() {
        MarketingReportActivity report = Robolectric.buildActivity(MarketingReportActivity.class).setup().visible().get();
        View root = report.getWindow().getDecorView();
        // Waiting on the share count covers the load; the other three figures are read right after
        // it without waiting.
        await(() -> "11".equals(((TextView) report.findViewById(R.id.rfa_tv_share)).getText().toString()));
        assertEquals("65", ((TextView) report.findViewById(R.id.rfa_tv_browse)).getText().toString());
        assertEquals("7", ((TextView) report.findViewById(R.id.rfa_tv_consult)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.rfa_tv_convert)).getText().toString());
        assertTrue(shows(root, "营销报表"));
    }
}
