/*
 * Drives the launcher LoginActivity and the screens it leads to under Robolectric against the stub
 * CrmServer, as a user would. Tests type into fields with type, press only clickable views with
 * tap, and follow each intent the app sends by building the activity it names. Every test starts
 * the server, resets its state and clears the API token, so each case begins logged out. Every
 * activity is built through build, which records its controller in started; tearDown pauses, stops
 * and destroys each one. Each test then checks toasts, dialogs, the home fragment or the server's
 * stored users.
 */
package com.lanvevel.crmapp.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.main.HeadHomeFragment;
import com.lanvevel.crmapp.ui.main.HomeFragment;
import com.lanvevel.crmapp.ui.main.MainActivity;
import com.lanvevel.crmapp.ui.main.PlannerHomeFragment;
import com.lanvevel.crmapp.ui.webview.CustomWebviewAT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import crmserver.CrmServer;
import crmserver.CrmState;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.clickText;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check, the logins and the position choice, the password change and reset, and the privacy
 * agreement, from the launcher LoginActivity, as a user does them, against stubs/server: each ends on the
 * screen the app opens next (built from the intent it sent).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /** Every screen a test builds, closed after it (their bus and IM listeners go with them). */
    static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    /**
     * Resetting gives each test the server's initial data. The empty token leaves the app's calls
     * unauthenticated until a login sets one, which aCallWithoutTokenIsRefused relies on.
     */
    @Before
    public void setUp() {
        CrmServer.start();
        CrmServer.reset();
        AppApi.setToken("");
    }

    @After
    public void tearDown() {
        // Each screen is closed in the order it was built, and the list is cleared so that the
        // static field does not carry controllers into the next test.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
    }

    /**
     * Raises the server's first app version entry to 1.1 so the launch check finds a newer
     * version. The update dialog offers 升级到1.1版本 with its cancel icon gone, and its submit button
     * starts an ACTION_VIEW intent on an address ending in .apk.
     */
    @Test
    public void aNewerVersionOpensTheUpdateDialog() {
        CrmServer.state().obj("appVersions").getAsJsonObject("0").addProperty("version", "1.1");
        launch();
        // The dialog appears only after the version answer, so the test waits for it instead of
        // reading it at once.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searching from the submit view's root covers the whole dialog layout.
        View root = dialog.findViewById(R.id.tv_submit).getRootView();
        assertTrue(shows(root, "升级到1.1版本"));
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_submit).performClick();
        // The download intent is taken from the application's record of started activities.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith(".apk"));
    }

    // password login with one position, "remember me"
    @Test
    public void passwordLoginOpensTheHomeOfTheOnlyPositionAndRemembersTheUser() {
        LoginActivity login = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Ticking remember before the login is what makes the second launch below fill in the
        // account and password.
        tap(login, R.id.login_tv_remember);
        Activity main = logIn(login, "zhangwei", "Crm@2024");
        assertTrue(main instanceof MainActivity);
        assertTrue(home(main) instanceof PlannerHomeFragment);
        // Both the app's static role and the server's currentPositionCode become GHS, the only
        // position this user has.
        assertEquals("GHS", CrmApp.sCurrentRole);
        assertEquals("GHS", CrmState.str(CrmServer.state().find("users", "userCode", "zhangwei"), "currentPositionCode"));

        // The second launch fills the fields from the remembered user, and the agreement box also
        // comes back ticked.
        LoginActivity again = launch();
        assertEquals("zhangwei", text(again, R.id.login_et_num));
        assertEquals("Crm@2024", text(again, R.id.login_et_pwd));
        assertTrue(again.findViewById(R.id.login_tv_agree).isSelected());
    }

    // checks of the password login before any request
    @Test
    public void loginIsRefusedWithoutAccountOrAgreement() {
        // The login button starts unclickable and stays that way with only a password typed.
        // Because tap skips views that are not clickable, nothing is sent.
        LoginActivity login = launch();
        assertFalse(login.findViewById(R.id.login_tv_login).isClickable());
        type(login, R.id.login_et_pwd, "Crm@2024");
        assertFalse(login.findViewById(R.id.login_tv_login).isClickable());

        // With an account typed, the button becomes clickable, but with the agreement unticked the
        // press only shows a toast.
        type(login, R.id.login_et_num, "zhangwei");
        tap(login, R.id.login_tv_login);
        assertEquals("请先选择我已阅读同意《用户协议》与《隐私协议》", ShadowToast.getTextOfLatestToast());

        // Switching to SMS mode, an empty phone number is refused before the code request is made.
        tap(login, R.id.rel_sms);
        type(login, R.id.login_et_phone, "");
        tap(login, R.id.tv_code_time);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    // error paths of the password login and the position choice
    @Test
    public void theServersRefusalsAreShown() {
        // A wrong password ends in the server's error toast. zhaomin's correct password ends in a
        // refusal toast about positions, and no screen is started.
        LoginActivity login = launch();
        tap(login, R.id.login_tv_agree);
        type(login, R.id.login_et_num, "zhangwei");
        type(login, R.id.login_et_pwd, "wrong");
        tap(login, R.id.login_tv_login);
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.login_et_num, "zhaomin");
        type(login, R.id.login_et_pwd, "Crm@2024");
        tap(login, R.id.login_tv_login);
        await(() -> "暂无可使用移动端的职位权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // SMS-code login with several positions
    @Test
    public void smsLoginWithTheSentCodeThenChooseAPosition() {
        LoginActivity login = launch();
        tap(login, R.id.rel_sms);
        type(login, R.id.login_et_phone, "13800000002");
        tap(login, R.id.tv_code_time);
        // Waiting for the countdown text, which ends in s, ensures the code exists on the server
        // before it is read.
        await(() -> text(login, R.id.tv_code_time).endsWith("s"));
        // The code is read from the stub server's state under SMS_LOGIN for the same number the
        // app asked for.
        type(login, R.id.login_et_sms, CrmServer.state().smsCode(CrmState.SMS_LOGIN, "13800000002"));
        tap(login, R.id.login_tv_agree);
        tap(login, R.id.login_tv_login);

        Activity choose = follow(login);
        assertTrue(choose instanceof ChoosePositionActivity);
        View list = choose.findViewById(R.id.rv);
        awaitText(list, "规划师团队长");
        assertTrue(shows(list, "注册经纪人") && shows(list, "认证经纪人") && shows(list, "规划师"));
        clickText(list, "规划师团队长");
        Activity main = follow(choose);
        assertTrue(home(main) instanceof HeadHomeFragment);
        assertEquals("GHSTDZ", CrmState.str(CrmServer.state().find("users", "userCode", "lina"), "currentPositionCode"));
    }

    @Test
    public void afterTooManySmsCodesThePictureCodeIsAskedFor() {
        for (int i = 0; i < 6; i++) {
            CrmServer.state().issueSmsCode(CrmState.SMS_LOGIN, "13800000002");
        }
        LoginActivity login = launch();
        tap(login, R.id.rel_sms);
        type(login, R.id.login_et_phone, "13800000002");
        type(login, R.id.login_et_sms, CrmServer.state().smsCode(CrmState.SMS_LOGIN, "13800000002"));
        tap(login, R.id.login_tv_agree);
        tap(login, R.id.login_tv_login);
        await(() -> login.findViewById(R.id.rel_code).getVisibility() == View.VISIBLE);

        tap(login, R.id.login_tv_login);
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        // A one-element array lets the lambda store the code it finds, because a lambda can only
        // capture effectively final locals.
        String[] picture = new String[1];
        await(() -> (picture[0] = issuedPictureCode()) != null);   // the picture Glide loaded from the server
        type(login, R.id.login_et_code, picture[0]);
        tap(login, R.id.login_tv_login);
        assertTrue(follow(login) instanceof ChoosePositionActivity);
    }

    @Test
    public void firstLoginChangesTheInitialPasswordOrSkips() {
        Activity reset = logIn(launch(), "wangqiang", "Init@123");
        assertTrue(reset instanceof ResetPasswordActivity);
        type(reset, R.id.reset_et_pwd, "Init@123");
        type(reset, R.id.reset_et_new, "New@4567");
        type(reset, R.id.reset_et_confirm, "New@4568");
        tap(reset, R.id.reset_tv_reset);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.reset_et_confirm, "New@4567");
        tap(reset, R.id.reset_tv_reset);
        await(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("New@4567", CrmState.str(CrmServer.state().find("users", "userCode", "wangqiang"), "password"));

        // The intent the first reset screen received is reused, which opens the same screen again
        // for the skip path.
        Activity again = build(ResetPasswordActivity.class, reset.getIntent());
        clickText(again.getWindow().getDecorView(), "跳过");
        assertTrue(home(follow(again)) instanceof HomeFragment);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = launch();
        tap(login, R.id.login_tv_forget);
        Activity forget = follow(login);
        assertFalse(forget.findViewById(R.id.tv_next).isClickable());
        type(forget, R.id.et_phone, "13800000001");
        tap(forget, R.id.tv_code);
        await(() -> text(forget, R.id.tv_code).endsWith("s"));
        type(forget, R.id.et_code, CrmServer.state().smsCode(CrmState.SMS_EDIT_PWD, "13800000001"));
        tap(forget, R.id.tv_next);

        Activity modify = follow(forget);
        assertFalse(modify.findViewById(R.id.tv_save).isClickable());
        type(modify, R.id.et_new_pwd, "Fresh@2025");
        type(modify, R.id.et_pwd, "Fresh@2026");
        tap(modify, R.id.tv_save);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_pwd, "Fresh@2025");
        tap(modify, R.id.tv_save);
        await(modify::isFinishing);
        assertEquals("修改登录密码成功", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(modify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Fresh@2025", CrmState.str(CrmServer.state().find("users", "userCode", "zhangwei"), "password"));
    }

    @Test
    public void thePrivacyAgreementOpensInTheWebPage() {
        LoginActivity login = launch();
        tap(login, R.id.privacy_agreemen_text);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(CustomWebviewAT.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains(AppApi.pricavy_agreement_url));
    }

    // the token rule every job rests on
    @Test
    public void aCallWithoutTokenIsRefused() {
        // Runs right after setUp cleared the token. blockingFirst waits for the first item of the
        // RxJava stream, and that answer carries the error 登录已失效，请重新登录.
        ResponseJson<UserBean> answer = AppApi.api().getUserInfo("10001").blockingFirst();
        assertFalse(answer.isSuccess());
        assertEquals("登录已失效，请重新登录", answer.getErrMsg());
    }

    /** The launcher as the host starts it, after its version check answered. */
    private static LoginActivity launch() {
        // A null intent is used because the launcher needs no extras. The hidden loading layout
        // marks the version check as answered, so each test starts with no request pending.
        LoginActivity login = build(LoginActivity.class, null);
        await(() -> login.findViewById(com.app.kent.base.R.id.loadingLayout).getVisibility() != View.VISIBLE);
        return login;
    }

    /** Types the account and password, ticks the agreement, presses login and returns the screen it opens. */
    private static Activity logIn(LoginActivity login, String account, String password) {
        type(login, R.id.login_et_num, account);
        type(login, R.id.login_et_pwd, password);
        tap(login, R.id.login_tv_agree);
        tap(login, R.id.login_tv_login);
        return follow(login);
    }

    /** Waits until the activity starts another and builds that one from the intent it sent. */
    static Activity follow(Activity from) {
        // peek leaves the intent in the queue and the next line removes it, so a later follow on
        // the same activity waits for a newer start.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity a = build(c, next);
            // Runs what the new screen posted during setup before the screen is returned.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /**
     * The controller is recorded before the screen is returned, so tearDown closes it even when
     * the test fails afterwards.
     */
    public static <T extends Activity> T build(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The home fragment MainActivity added for the role. */
    static Fragment home(Activity main) {
        // The fragment is looked up by the string form of the main_rb_home id used as its tag; a
        // null result means no fragment carries that tag.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_rb_home));
    }

    /** A finger tap: only a clickable view reacts. */
    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // A view that is not clickable gets no forced click, so tests can press a disabled button
        // and then assert that nothing happened.
        if (v.isClickable()) {
            v.performClick();
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The picture code the server issued for the random number the screen asked for (1 to 100). */
    private static String issuedPictureCode() {
        // The test does not know which number the screen used, so it tries each of 1 to 100 and
        // returns the first that has a stored code. Null means the screen has not asked for a
        // picture yet, and await polls again.
        for (int i = 1; i <= 100; i++) {
            String code = CrmServer.state().graphCode(String.valueOf(i));
            if (code != null) {
                return code;
            }
        }
        return null;
    }
}
