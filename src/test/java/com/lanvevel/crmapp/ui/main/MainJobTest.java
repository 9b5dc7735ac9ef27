/*
 * Builds MainActivity directly after JobTestSupport.loginAs, as LoginActivity would open it. It
 * uses LoginJobTest.build, so LoginJobTest's static list tracks these screens and its tearDown
 * closes them. open also sets the position name and waits for the home tab, because the tab
 * fragments are added and tagged by button id after start-up. Tests click tab buttons, the "+" and
 * logout, then read the started intents from the activity's or the application's shadow.
 */
package com.lanvevel.crmapp.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.drive.TestDriveAddActivity;
import com.lanvevel.crmapp.ui.login.LoginActivity;
import com.lanvevel.crmapp.ui.login.LoginJobTest;
import com.lanvevel.crmapp.ui.submarine.SubmarineAddActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.clickText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity as LoginActivity opens it after a login: the start-up loads, the unread badge, the
 * tabs, the "+" by role, logout and the forced-offline logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    @After
    public void tearDown() {
        // A new instance is enough, because the list of built screens is static.
        new LoginJobTest().tearDown();
    }

    private MainActivity open(String user, String role) {
        loginAs(user, role);
        // The role code is stored as the position name before the screen reads it.
        CrmApp.sPositionName = role;
        MainActivity main = LoginJobTest.build(MainActivity.class, new Intent());
        await(() -> tab(main, R.id.main_rb_home) != null);
        return main;
    }

    private static Fragment tab(MainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
    }

    @Test
    public void theStartUpLoadsTheSessionDataAndTheUnreadBadge() {
        loginAs("zhangwei", "GHS");
        // Clearing these cached session fields proves that this start-up loads them again from the
        // server.
        CrmApp.sDictionaryBean = null;
        CrmApp.sourceBeanChannel = null;
        CrmApp.sourceBeanAction = null;
        CrmApp.sCommunityQrCodeBean = null;
        MainActivity main = LoginJobTest.build(MainActivity.class, new Intent());
        await(() -> CrmApp.sDictionaryBean != null && CrmApp.sourceBeanChannel != null
                && CrmApp.sourceBeanAction != null && CrmApp.sCommunityQrCodeBean != null);
        // The dictionary nests regions by province code, then city code.
        assertEquals("广州市", CrmApp.sDictionaryBean.region.get("440000").children.get("440100").region_name);
        assertEquals("汽车之家", CrmApp.sourceBeanChannel.get(0).BASEDATA_NAME);
        assertEquals("ZW0001", CrmApp.sCommunityQrCodeBean.getInviteCode());
        TextView badge = main.findViewById(R.id.main_tv_msg_point);
        // The badge appears once the unread counts have arrived.
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());   // two + three for a planner
    }

    // the tabs
    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        MainActivity main = open("zhangwei", "GHS");
        assertTrue(tab(main, R.id.main_rb_home) instanceof PlannerHomeFragment);

        // Each tab fragment is created on its first click and appears under its tag only then. The
        // tab left behind is hidden, not removed.
        main.findViewById(R.id.main_rb_msg).performClick();
        await(() -> tab(main, R.id.main_rb_msg) != null);
        assertTrue(tab(main, R.id.main_rb_msg) instanceof MsgGroupFragment);
        assertTrue(tab(main, R.id.main_rb_home).isHidden());

        main.findViewById(R.id.main_rb_spread).performClick();
        await(() -> tab(main, R.id.main_rb_spread) != null);
        assertTrue(tab(main, R.id.main_rb_spread) instanceof SpreadFragment);
        assertTrue(tab(main, R.id.main_rb_msg).isHidden());

        main.findViewById(R.id.main_rb_mine).performClick();
        await(() -> tab(main, R.id.main_rb_mine) != null);
        // The mine tab shows the user's name once the user info has loaded.
        awaitText(tab(main, R.id.main_rb_mine).getView(), "张伟");
        assertTrue(tab(main, R.id.main_rb_spread).isHidden());

        main.findViewById(R.id.main_rb_home).performClick();
        // Home already exists, so the wait is for it to be shown again, not created.
        await(() -> !tab(main, R.id.main_rb_home).isHidden());
        assertTrue(tab(main, R.id.main_rb_mine).isHidden());
    }

    // the "+" by role
    @Test
    public void plusOpensTheCustomerFormForBrokersAndTheChoiceForPlanners() {
        // For a registered broker, the "+" starts SubmarineAddActivity directly.
        MainActivity broker = open("lina", "ZCJJR");
        assertTrue(tab(broker, R.id.main_rb_home) instanceof HomeFragment);
        plus(broker);
        assertEquals(SubmarineAddActivity.class.getName(), shadowOf(broker).getNextStartedActivity().getComponent().getClassName());

        // A second MainActivity in the same test, as team leader, gets a popup of choices instead.
        MainActivity planner = open("lina", "GHSTDZ");
        plus(planner);
        // The popup is tracked by the application's shadow, not the activity's.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        clickText(popup.getContentView(), "一键录入试驾");
        Intent drive = shadowOf(planner).getNextStartedActivity();
        assertEquals(TestDriveAddActivity.class.getName(), drive.getComponent().getClassName());
        // The one-click choice marks the form with the isOneClickRecording extra.
        assertTrue(drive.getBooleanExtra("isOneClickRecording", false));
    }

    /** The "+" takes taps once the user, the dictionary and the home data have loaded. */
    private static void plus(MainActivity main) {
        View add = main.findViewById(R.id.main_iv_add);
        // Until the user, the dictionary and the home data load, the button is not clickable and a
        // click would do nothing.
        await(add::isClickable);
        add.performClick();
    }

    @Test
    public void logoutAndTheForcedLogoutReturnToTheLoginScreen() {
        MainActivity main = open("zhangwei", "GHS");
        main.findViewById(R.id.main_rb_mine).performClick();
        await(() -> tab(main, R.id.main_rb_mine) != null);
        // Logout in the mine tab starts LoginActivity with the logout extra set.
        tab(main, R.id.main_rb_mine).getView().findViewById(R.id.mine_tv_logout).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logout", false));

        // Being forced offline shows a toast and starts LoginActivity from the application
        // context. That is why the intent carries FLAG_ACTIVITY_NEW_TASK and is read from the
        // application's shadow.
        TUIKit.forceOffline();
        assertEquals("您的帐号已在其它终端登录", ShadowToast.getTextOfLatestToast());
        Intent forced = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(forced);
        assertEquals(LoginActivity.class.getName(), forced.getComponent().getClassName());
        assertTrue((forced.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // getBoolean defaults to true here, so false proves auto_login was actually stored as off.
        assertFalse(main.getSharedPreferences("userInfo", 0).getBoolean("auto_login", true));
    }
}
