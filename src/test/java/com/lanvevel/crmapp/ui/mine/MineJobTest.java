/*
 * Opens the Mine tab's screens one at a time with explicit intents after JobTestSupport.loginAs,
 * then reads their texts from the window's decor view. start holds the lock of CrmServer.state()
 * while setup runs, so server work synchronised on that object waits until the screen is resumed
 * and visible. Tests expand sections, switch the ViewPager pages and check the members listed.
 * Others read invite codes, check the QR images and share from a long press.
 */
package com.lanvevel.crmapp.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.about.AboutActivity;
import com.lanvevel.crmapp.ui.qr_code.CommunityRegisterActivity;
import com.lanvevel.crmapp.ui.qr_code.InviteRegisterActivity;
import com.lanvevel.crmapp.ui.qr_code.QrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import crmserver.CrmServer;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * My team (fission, organisation tree, nurturing relationships), the business-card and invitation QR codes
 * (shared from a long press) and help, through the screens as the Mine tab starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    /**
     * Starts the screen; the server answers once it is shown and laid out, as on a device (the QR screens take
     * a snapshot of the laid-out image view when the answer comes).
     */
    private static <T extends Activity> View start(Class<T> screen) {
        // The explicit intent names the screen, as the Mine tab's start would.
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
        // The lock is held only during setup; answers synchronised on the state go ahead once
        // setup returns.
        synchronized (CrmServer.state()) {
            c.setup();
        }
        return c.get().getWindow().getDecorView();
    }

    /** Clicks the view with the id in the same row as the text (an arrow beside its label). */
    private static void clickBeside(View root, String text, int id) {
        // Starts from the label's parent.
        View row = (View) viewWithText(root, text).getParent();
        // Climbs until an ancestor contains the id, so the arrow may sit any number of levels
        // above the label.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
    }

    @Test
    public void certifiedBrokerSeesFissionOrganisationAndNurturing() {
        loginAs("lina", "RZJJR");
        View root = start(CertificationTeamOrgActivity.class);
        // The fission count appears once the team answer arrives.
        awaitText(root, "（3）");
        assertTrue(shows(root, "（2）"));
        // Members stay hidden until the direct-fission arrow expands them.
        assertFalse(shows(root, "王强"));
        // The top section ll_top is hidden for this role.
        assertEquals(View.GONE, root.findViewById(R.id.ll_top).getVisibility());
        root.findViewById(R.id.iv_directFission).performClick();
        awaitText(root, "王强");
        assertTrue(shows(root, "注册推荐人：李娜"));

        ViewPager pager = root.findViewById(R.id.viewPager);
        // The second page is the organisation tree; expanding the store lists its members,
        // including the user as "我".
        pager.setCurrentItem(1);
        awaitText(root, "天河旗舰店");
        assertTrue(shows(root, "天河一组"));
        clickBeside(root, "天河旗舰店", R.id.ib_select);
        awaitText(root, "我");
        assertTrue(shows(root, "陈晨"));

        // The third page holds the nurturing relationships; tapping the group row shows the direct
        // nurturing group and its count.
        pager.setCurrentItem(2);
        awaitText(root, "直接育成人员");
        root.findViewById(R.id.rel_breeding_group).performClick();
        awaitText(root, "直接育成组");
        assertNotNull(((View) viewWithText(root, "直接育成组").getParent()).findViewById(R.id.tv_directBreedingNum));
        await(() -> "（1）".contentEquals(((TextView) root.findViewById(R.id.tv_directBreedingNum)).getText()));
        // Expanding direct nurturing lists that member with their referrer and leaves out others.
        root.findViewById(R.id.iv_directBreeding).performClick();
        awaitText(root, "王强（认证经纪人）");
        assertTrue(shows(root, "认证推荐人：李娜"));
        assertFalse(shows(root, "陈晨（认证经纪人）"));
    }

    @Test
    public void registeredBrokerAndPlannerSeeTheirTeams() {
        loginAs("lina", "ZCJJR");
        View broker = start(BrokerTeamOrgActivity.class);
        // The registered broker's screen shows broker fission; the indirect arrow lists members
        // referred through another member.
        awaitText(broker, "（3）");
        assertTrue(shows(broker, "经纪人裂变"));
        broker.findViewById(R.id.iv_indirectFission).performClick();
        awaitText(broker, "吴敏");
        assertTrue(shows(broker, "注册推荐人：王强"));

        // Logging in again switches the session before the planner screen starts.
        loginAs("zhangwei", "GHS");
        View planner = start(PlannerTeamOrgActivity.class);
        awaitText(planner, "天河旗舰店");
        clickBeside(planner, "天河旗舰店", R.id.ib_select);
        awaitText(planner, "张伟");
        assertTrue(shows(planner, "我"));
    }

    @Test
    public void qrCodesShowTheInviteCodeAndAreSharedFromALongPress() {
        loginAs("zhangwei", "GHS");
        View card = start(QrCodeActivity.class);
        // The code appearing means the answer arrived; the QR drawable is checked after it.
        awaitText(card, "ZW0001");
        ImageView qr = card.findViewById(R.id.qr_iv);
        assertNotNull(qr.getDrawable());
        // A long press opens the share dialog. Sharing shows a toast and dismisses the dialog.
        qr.performLongClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_weixin).performClick();
        await(() -> " 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(share.isShowing());

        // Both invitation screens show the same invite code as the card.
        View invite = start(InviteRegisterActivity.class);
        awaitText(invite, "邀请码：ZW0001");
        assertNotNull(((ImageView) invite.findViewById(R.id.invite_register_iv)).getDrawable());
        View community = start(CommunityRegisterActivity.class);
        awaitText(community, "邀请码：ZW0001");
    }

    @Test
    public void userWithoutInviteCodeGetsNoCodeAndHelpOpens() {
        // A null role logs in an account without an invite code.
        loginAs("zhaomin", null);
        View community = start(CommunityRegisterActivity.class);
        // Once loading has finished, the code field is still empty.
        await(() -> community.findViewById(com.app.kent.base.R.id.loadingLayout).getVisibility() != View.VISIBLE);
        assertEquals("", ((TextView) community.findViewById(R.id.invitation_code_text)).getText().toString());

        // The About screen shows help without waiting for the server.
        assertTrue(shows(start(AboutActivity.class), "帮助"));
    }
}
