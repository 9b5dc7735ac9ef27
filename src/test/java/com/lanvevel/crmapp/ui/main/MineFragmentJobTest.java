/*
 * Tests the Mine tab by logging in a seeded user with a role code through loginAs, hosting
 * MineFragment in a plain FragmentActivity and clicking its entries by their visible text. Which
 * screen an entry opens is read from the intent Robolectric records as the host's next started
 * activity. The last test changes the user on the server, posts an event, waits for the header to
 * show the new name, then logs out and checks the login intent and the stored preference.
 */
package com.lanvevel.crmapp.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.about.AboutActivity;
import com.lanvevel.crmapp.ui.legalize.LegalizeActivity;
import com.lanvevel.crmapp.ui.legalize.MineProfileActivity;
import com.lanvevel.crmapp.ui.login.LoginActivity;
import com.lanvevel.crmapp.ui.mine.BrokerTeamOrgActivity;
import com.lanvevel.crmapp.ui.mine.CertificationTeamOrgActivity;
import com.lanvevel.crmapp.ui.mine.PlannerTeamOrgActivity;
import com.lanvevel.crmapp.ui.qr_code.CommunityRegisterActivity;
import com.lanvevel.crmapp.ui.qr_code.InviteRegisterActivity;
import com.lanvevel.crmapp.ui.qr_code.QrCodeActivity;
import com.lanvevel.crmapp.utils.SampleEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import crmserver.CrmServer;

import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab (MineFragment in the tab container, as MainActivity adds it): each entry opens its screen for the
 * roles it serves; a profile save refreshes the header; logout goes back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentJobTest {

    /**
     * Set by each mineTab call and read by open and the logout check, so a test must call mineTab
     * before either of them.
     */
    private Activity host;

    private View mineTab(String user, String role) {
        loginAs(user, role);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        // commitNow runs the transaction at once, so getView on the next lines is not null.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        host = a;
        return mine.getView();
    }

    /** Clicks the entry and returns the screen it starts. */
    private String open(View tab, String entry) {
        // viewWithText returns null when the entry is hidden or absent, so clicking such an entry
        // throws here and fails the test.
        viewWithText(tab, entry).performClick();
        // Each read removes the recorded intent, so every open call sees only what its own click
        // started; a click that starts nothing yields null and the next line throws.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void registeredBrokerReachesEveryMineScreen() {
        View tab = mineTab("lina", "ZCJJR");
        assertTrue(shows(tab, "李娜"));
        assertEquals(MineProfileActivity.class.getName(), open(tab, "我的资料"));
        assertEquals(LegalizeActivity.class.getName(), open(tab, "转认证申请"));
        assertEquals(BrokerTeamOrgActivity.class.getName(), open(tab, "团队组织"));
        assertEquals(QrCodeActivity.class.getName(), open(tab, "我的名片"));
        assertEquals(InviteRegisterActivity.class.getName(), open(tab, "邀请注册"));
        assertEquals(CommunityRegisterActivity.class.getName(), open(tab, "邀请社区注册"));
        assertEquals(AboutActivity.class.getName(), open(tab, "帮助"));
    }

    @Test
    public void teamAndCertificationEntriesFollowTheRole() {
        // The same user lina reaches different team screens by role: RZJJR opens
        // CertificationTeamOrgActivity and GHSTDZ opens PlannerTeamOrgActivity.
        assertEquals(CertificationTeamOrgActivity.class.getName(), open(mineTab("lina", "RZJJR"), "团队组织"));
        View planner = mineTab("zhangwei", "GHS");
        assertFalse(shows(planner, "转认证申请"));
        assertEquals(PlannerTeamOrgActivity.class.getName(), open(planner, "团队组织"));
        assertEquals(PlannerTeamOrgActivity.class.getName(), open(mineTab("lina", "GHSTDZ"), "团队组织"));
        // With no role, both the certification and team entries are hidden, while the profile
        // entry stays.
        View none = mineTab("zhaomin", null);
        assertFalse(shows(none, "转认证申请"));
        assertFalse(shows(none, "团队组织"));
        assertTrue(shows(none, "我的资料"));
    }

    @Test
    public void savedProfileRefreshesTheHeaderAndLogoutReturnsToLogin() {
        View tab = mineTab("lina", "ZCJJR");
        // Renames the user in the server's data only; the test expects the fragment to fetch the
        // user again after the SampleEvent with code 1007 and to show the new name, both in the
        // header and in CrmApp.sUserBean.
        CrmServer.state().find("users", "userCode", "lina").addProperty("employeeName", "李娜娜");
        EventBus.getDefault().post(new SampleEvent(1007));
        awaitText(tab, "李娜娜");
        assertEquals("李娜娜", CrmApp.sUserBean.getEmployeeName());

        tab.findViewById(R.id.mine_tv_logout).performClick();
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logout", false));
        // Uses true as the default, so the check fails if logout never wrote auto_login, rather
        // than passing on a missing key.
        assertFalse(host.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("auto_login", true));
    }
}
