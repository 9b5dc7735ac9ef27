package com.lanvevel.crmapp.ui.login;

import android.content.Context;
import android.os.Looper;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.bean.common.SourceBean;
import com.lanvevel.crmapp.bean.home.NewMsgCountBean;
import com.lanvevel.crmapp.bean.qr_code.CommunityQrCodeBean;
import com.lanvevel.crmapp.bean.user.LoginUserBean;
import com.lanvevel.crmapp.bean.user.ModifyPwdBean;
import com.lanvevel.crmapp.bean.user.PositionBean;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.bean.user.UpdateVersionBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.login.mvp.contract.ForgetPwdContract;
import com.lanvevel.crmapp.ui.login.mvp.contract.LoginContract;
import com.lanvevel.crmapp.ui.login.mvp.contract.ModifyPwdContract;
import com.lanvevel.crmapp.ui.login.mvp.contract.ResetPwdContract;
import com.lanvevel.crmapp.ui.login.mvp.model.ForgetPwdModel;
import com.lanvevel.crmapp.ui.login.mvp.model.LoginModel;
import com.lanvevel.crmapp.ui.login.mvp.model.ModifyPwdModel;
import com.lanvevel.crmapp.ui.login.mvp.model.ResetPwdModel;
import com.lanvevel.crmapp.ui.login.mvp.presenter.ForgetPwdPresenter;
import com.lanvevel.crmapp.ui.login.mvp.presenter.LoginPresenter;
import com.lanvevel.crmapp.ui.login.mvp.presenter.ModifyPwdPresenter;
import com.lanvevel.crmapp.ui.login.mvp.presenter.ResetPwdPresenter;
import com.lanvevel.crmapp.ui.login.parameter.LoginParameter;
import com.lanvevel.crmapp.ui.login.parameter.ModifyPwParameter;
import com.lanvevel.crmapp.ui.login.parameter.ResetPwParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import crmserver.CrmServer;
import crmserver.CrmState;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-11 (session, account, start-up data) through the app's own presenters, models and Api, against the
 * back end's stand-in (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private Context context;
    private RecordingLoginView view;
    private LoginPresenter presenter;

    @Before
    public void setUp() {
        CrmServer.start();
        CrmServer.reset();
        context = RuntimeEnvironment.getApplication();
        if (CrmApp.sAppContext == null) {
            CrmApp.sAppContext = context;
        }
        AppApi.setToken("");
        view = new RecordingLoginView();
        presenter = new LoginPresenter(context, new LoginModel(), view);
    }

    // job 1
    @Test
    public void versionCheckComparesWithTheServersLatestVersion() {
        UpdateVersionBean same = AppApi.api().getCheckUpdateVersion("0", "1.0").blockingFirst().getData();
        assertEquals(0, same.getIsUpdate());
        UpdateVersionBean older = AppApi.api().getCheckUpdateVersion("0", "0.9").blockingFirst().getData();
        assertEquals(1, older.getIsUpdate());
        assertEquals("1.0", older.getVersion());
        assertTrue(older.getUrl().endsWith(".apk"));
    }

    // jobs 2 and 6 (one position)
    @Test
    public void passwordLoginSetsTheTokenAndChoosesTheOnlyPosition() {
        loginWithPassword("zhangwei", "Crm@2024");
        assertTrue(view.login.getJwt().length() > 0);
        assertEquals("E0001", CrmApp.sUserBean.getEmployeeNo());

        presenter.getPositionInfo(CrmApp.sUserCode);
        await(() -> view.positions != null);
        assertEquals(1, view.positions.size());
        assertEquals("GHS", view.positions.get(0).getPosition_code());

        CrmApp.sCurrentRole = view.positions.get(0).getPosition_code();
        presenter.choosePosition();
        await(() -> view.positionChosen);
        assertEquals("GHS", CrmState.str(CrmServer.state().find("users", "userCode", "zhangwei"), "currentPositionCode"));
    }

    // job 6 (several positions)
    @Test
    public void aUserWithSeveralRolesGetsAllOfThem() {
        loginWithPassword("lina", "Crm@2024");
        presenter.getPositionInfo(CrmApp.sUserCode);
        await(() -> view.positions != null);
        List<String> codes = new ArrayList<>();
        for (PositionBean p : view.positions) {
            codes.add(p.getPosition_code());
        }
        assertEquals("[ZCJJR, RZJJR, GHS, GHSTDZ]", codes.toString());
    }

    // error path of job 2
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        presenter.toLogin(new LoginParameter("zhangwei", "wrong", "3"));
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(view.login);
    }

    // the token rule every job rests on
    @Test
    public void aCallWithoutTokenIsRefused() {
        ResponseJson<UserBean> answer = AppApi.api().getUserInfo("10001").blockingFirst();
        assertFalse(answer.isSuccess());
        assertEquals("登录已失效，请重新登录", answer.getErrMsg());
    }

    // jobs 3 and 4
    @Test
    public void smsLoginNeedsTheCodeTheServerSent() {
        presenter.getSmsCode("13800000002");
        await(() -> view.smsSent);
        String code = CrmServer.state().smsCode(CrmState.SMS_LOGIN, "13800000002");
        assertNotNull(code);

        presenter.toLogin(new LoginParameter("13800000002", "", "wrong1", "2"));
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("短信验证码错误或已失效", ShadowToast.getTextOfLatestToast());

        presenter.toLogin(new LoginParameter("13800000002", "", code, "2"));
        await(() -> view.login != null);
        assertEquals("lina", view.login.getRData().getUserCode());
    }

    // job 5
    @Test
    public void afterTooManySmsCodesThePictureCodeIsAskedFor() throws Exception {
        for (int i = 0; i < 6; i++) {
            AppApi.api().getSmsCode("13800000002").blockingFirst();
        }
        String sms = CrmServer.state().smsCode(CrmState.SMS_LOGIN, "13800000002");
        presenter.toLogin(new LoginParameter("13800000002", "", sms, "2"));
        await(() -> view.loginError != null);
        assertTrue(view.loginError.contains("发送手机验证码次数超过了5次"));

        // the picture LoginActivity loads with Glide from "<host>/admin/code/<random>" (the screen is not in the build yet)
        HttpURLConnection image = (HttpURLConnection) new URL(CrmServer.baseUrl() + "admin/code/37").openConnection();
        assertEquals(200, image.getResponseCode());
        String graphCode = CrmServer.state().graphCode("37");
        presenter.toLogin(new LoginParameter("13800000002", graphCode, "37", sms, "2"));
        await(() -> view.login != null);
        assertEquals("lina", view.login.getRData().getUserCode());
    }

    // job 7
    @Test
    public void firstLoginChangesTheInitialPassword() {
        loginWithPassword("wangqiang", "Init@123");
        assertEquals("10041001", view.login.getRData().getIsFirstLogin());

        final List<Response<Void>> done = new ArrayList<>();
        ResetPwdPresenter reset = new ResetPwdPresenter(context, new ResetPwdModel(), new ResetPwdContract.View() {
            @Override
            public void getResetPwd(Response<Void> bean) {
                done.add(bean);
            }

            @Override
            public void setPresenter(ResetPwdContract.Presenter presenter) {
            }
        });
        reset.getResetPwd(new ResetPwParameter(CrmApp.sUserCode, "Init@123", "New@4567"));
        await(() -> !done.isEmpty());

        view = new RecordingLoginView();
        presenter = new LoginPresenter(context, new LoginModel(), view);
        loginWithPassword("wangqiang", "New@4567");
        assertEquals("10041002", view.login.getRData().getIsFirstLogin());
    }

    // jobs 8 and 9
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        final List<SmsCodeBean> sent = new ArrayList<>();
        ForgetPwdPresenter forget = new ForgetPwdPresenter(context, new ForgetPwdModel(), new ForgetPwdContract.View() {
            @Override
            public void getSmscodeForEditPwd(SmsCodeBean bean) {
                sent.add(bean);
            }

            @Override
            public void setPresenter(ForgetPwdContract.Presenter presenter) {
            }
        });
        forget.getSmscodeForEditPwd("13800000001");
        await(() -> !sent.isEmpty());
        String code = CrmServer.state().smsCode(CrmState.SMS_EDIT_PWD, "13800000001");

        final List<Response<ModifyPwdBean>> done = new ArrayList<>();
        ModifyPwdPresenter modify = new ModifyPwdPresenter(context, new ModifyPwdModel(), new ModifyPwdContract.View() {
            @Override
            public void getResetUserPsw(Response<ModifyPwdBean> bean) {
                done.add(bean);
            }

            @Override
            public void setPresenter(ModifyPwdContract.Presenter presenter) {
            }
        });
        modify.getResetUserPsw(new ModifyPwParameter("13800000001", "Fresh@2025", code));
        await(() -> !done.isEmpty());

        loginWithPassword("zhangwei", "Fresh@2025");
        assertEquals("10001", view.login.getRData().getUserId());
    }

    // jobs 10 and 11
    @Test
    public void startUpDataComesFromTheServer() {
        loginWithPassword("zhangwei", "Crm@2024");

        ResponseJson<UserBean> user = AppApi.api().getUserInfo(CrmApp.sUserBean.getUserId()).blockingFirst();
        assertTrue(user.isSuccess());
        assertEquals("张伟", user.getData().getEmployeeName());

        DictionaryBean dict = AppApi.api().getDictionary().blockingFirst();
        assertEquals("男", dict.dict.get("1002").get(0).code_cn_desc);
        assertEquals("广州市", dict.region.get("440000").children.get("440100").region_name);

        ArrayList<SourceBean> channels = AppApi.api().getUserSourceList("15740101").blockingFirst().getData();
        assertEquals("汽车之家", channels.get(0).BASEDATA_NAME);
        ArrayList<SourceBean> actions = AppApi.api().getUserSourceList("157402").blockingFirst().getData();
        assertEquals("到店咨询", actions.get(0).BASEDATA_NAME);

        CommunityQrCodeBean qr = AppApi.api().queryCommunityQrCode().blockingFirst().getData();
        assertEquals("ZW0001", qr.getInviteCode());
        assertTrue(qr.getQrCode().endsWith("inviteCode=ZW0001"));

        NewMsgCountBean count = AppApi.api().getNewMsgCount().blockingFirst().getData();
        assertEquals("2", count.getTwo());
        assertEquals("1", count.getThree());
    }

    private void loginWithPassword(String account, String password) {
        presenter.toLogin(new LoginParameter(account, password, "3"));
        await(() -> view.login != null);
    }

    /** Runs the main looper until the condition holds (network calls run on Schedulers.io()), 5 s at most. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 5 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** What the login screen would do with each answer: keep it, and after a login set the token as LoginActivity does. */
    private static final class RecordingLoginView implements LoginContract.View {
        LoginUserBean login;
        String loginError;
        List<PositionBean> positions;
        boolean positionChosen;
        boolean smsSent;

        @Override
        public void toLogin(LoginUserBean bean) {
            AppApi.setToken(bean.getJwt());
            CrmApp.sUserBean = bean.getRData();
            CrmApp.sUserId = bean.getRData().getEmployeeId();
            CrmApp.sUserCode = bean.getRData().getUserCode();
            login = bean;
        }

        @Override
        public void getLoginMsgError(String loginMsg) {
            loginError = loginMsg;
        }

        @Override
        public void setPositionInfo(List<PositionBean> bean) {
            positions = bean;
        }

        @Override
        public void choosePosition(Object bean) {
            positionChosen = true;
        }

        @Override
        public void getSmsCode(SmsCodeBean bean) {
            smsSent = true;
        }

        @Override
        public void setNum(String num) {
        }

        @Override
        public void setPwd(String pwd) {
        }

        @Override
        public void setAgree(String isAgree) {
        }

        @Override
        public void setPresenter(LoginContract.Presenter presenter) {
        }
    }
}
