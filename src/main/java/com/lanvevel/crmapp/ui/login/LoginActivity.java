/*
 * Drives the login screen, which offers password login, SMS-code login, and a graphic verification
 * code row that appears after a failed login. initView wires the views and restores the remember
 * and agree states from the presenter. It keeps the login button enabled only while both fields of
 * the active mode hold text, then starts an app version check. A tap on login builds a
 * LoginParameter according to the mode held in type and hands it to the presenter. The presenter
 * answers through the LoginContract.View callbacks: toLogin stores the session and asks for
 * positions, then setPositionInfo and choosePosition pick the next screen and finish this one.
 */
package com.lanvevel.crmapp.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StatusBarUtil;
import com.app.kent.base.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.user.LoginUserBean;
import com.lanvevel.crmapp.bean.user.PositionBean;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.bean.user.UpdateVersionBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.fon_base.FonBaseActivity;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.login.mvp.contract.LoginContract;
import com.lanvevel.crmapp.ui.login.mvp.model.LoginModel;
import com.lanvevel.crmapp.ui.login.mvp.presenter.LoginPresenter;
import com.lanvevel.crmapp.ui.login.parameter.LoginParameter;
import com.lanvevel.crmapp.ui.main.MainActivity;
import com.lanvevel.crmapp.ui.tencent.signature.GenerateTestUserSig;
import com.lanvevel.crmapp.ui.webview.CustomWebviewAT;
import com.lanvevel.crmapp.utils.CountDownTimerSupport;
import com.lanvevel.crmapp.utils.OnCountDownTimerListener;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.VersionUtil;
import com.lanvevel.crmapp.utils.dialog.ForceVersionUpdateDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;

import java.util.List;
import java.util.Random;

public class LoginActivity extends FonBaseActivity implements LoginContract.View, View.OnClickListener {

    private EditText mEtNum;
    private EditText mEtPwd;
    private ImageView mIvEye;
    private TextView mTvRemember;
    private TextView mTvLogin;
    private EditText mEtCode;
    private ImageView mIvCode;
    private RelativeLayout relCode;
    private TextView mTvForget;
    private TextView mTvAgree;

    private RelativeLayout relPwd;
    private RelativeLayout relSms;

    private LinearLayout linPwd;
    private LinearLayout linSms;

    private TextView tvPwd, tvSms;
    private View viewPwd, viewSms;
    private EditText mEtPhone;
    private EditText mEtSms;
    private TextView tvCode;

    /**
     * Whether the account and password are saved on login; starts as the negation of the
     * presenter's getRememberUser and is flipped by the remember checkbox.
     */
    private boolean mIsRemember;
    /**
     * Login is refused while this is false; starts as the negation of the presenter's
     * getRememberAgree.
     */
    private boolean mIsAgree;
    /**
     * The first-login flag from the logged-in user, compared with "10041001" to decide whether a
     * password reset screen comes next.
     */
    private String mIsFirstLogin;

    private LoginContract.Presenter mPresenter;
    private TextView mTvPrivacyAgreement;

    /**
     * Number embedded in the last graphic code image URL and sent back with a type-4 login; stays
     * 0 until getCode runs.
     */
    private int random_num;
    /**
     * Login mode: 3 is password, 2 is SMS code, and 4 is set by getCode once the graphic code
     * image is loaded. Any value other than 3 or 2 takes the graphic-code branch in onClick.
     */
    private int type = 3;
    /**
     * Holds the update dialog built by versionUpdate; it stays null when no update is reported.
     */
    ForceVersionUpdateDialog dialog;

    public static void jump(Activity act) {
        Intent intent = new Intent(act, LoginActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        // A white status bar with dark icons keeps the status bar text readable on the light
        // screen.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        relPwd = (RelativeLayout) findViewById(R.id.rel_pwd);
        relSms= (RelativeLayout) findViewById(R.id.rel_sms);
        relPwd.setOnClickListener(this);
        relSms.setOnClickListener(this);

        linPwd = (LinearLayout) findViewById(R.id.lin_pwd);
        linSms= (LinearLayout) findViewById(R.id.lin_sms);
        viewPwd=findViewById(R.id.viewPwd);
        viewSms=findViewById(R.id.viewSms);
        tvPwd= (TextView) findViewById(R.id.tv_pwd);
        tvSms= (TextView) findViewById(R.id.tv_sms);

        mEtPhone= (EditText) findViewById(R.id.login_et_phone);
        mEtSms= (EditText) findViewById(R.id.login_et_sms);
        tvCode = (TextView) findViewById(R.id.tv_code_time);
        tvCode.setOnClickListener(this);

        mEtNum = (EditText) findViewById(R.id.login_et_num);
        mEtPwd = (EditText) findViewById(R.id.login_et_pwd);
        mIvEye = (ImageView) findViewById(R.id.login_iv_eye);
        mTvRemember = (TextView) findViewById(R.id.login_tv_remember);
        mTvLogin = (TextView) findViewById(R.id.login_tv_login);
        // Set before the clickable state below, since setting a listener makes the view clickable.
        mTvLogin.setOnClickListener(this);

        mTvPrivacyAgreement = findViewById(R.id.privacy_agreemen_text);
        mEtCode = (EditText) findViewById(R.id.login_et_code);
        mIvCode = (ImageView) findViewById(R.id.iv_code);
        mIvCode.setOnClickListener(this);
        relCode = (RelativeLayout) findViewById(R.id.rel_code);
        // The graphic code row starts hidden and is only shown by getLoginMsgError.
        relCode.setVisibility(View.GONE);

        mTvForget = (TextView) findViewById(R.id.login_tv_forget);
        mTvAgree = (TextView) findViewById(R.id.login_tv_agree);
        mTvPrivacyAgreement.setOnClickListener(this);

        // setCompoundDrawables uses the drawable's own bounds, so each checkbox icon gets explicit
        // 12dp square bounds; without them it would draw at zero size. Each TextView loads its own
        // instance.
        Drawable drawable = getDrawable(R.drawable.selector_cb);
        if (drawable != null) {
            drawable.setBounds(0, 0, SizeUtil.dp2px(this, 12), SizeUtil.dp2px(this, 12));
            mTvRemember.setCompoundDrawables(drawable, null, null, null);
        }
        Drawable drawable2 = getDrawable(R.drawable.selector_cb);
        if (drawable2 != null) {
            drawable2.setBounds(0, 0, SizeUtil.dp2px(this, 12), SizeUtil.dp2px(this, 12));
            mTvAgree.setCompoundDrawables(drawable2, null, null, null);
        }
        // mPresenter must already be set through setPresenter here, or this line throws. Each flag
        // is the negation of what the presenter returns, and the login button's initial enabled
        // state follows the remember flag.
        mIsRemember = !mPresenter.getRememberUser();
        mIsAgree = !mPresenter.getRememberAgree();
        if (mIsRemember) {
            mTvRemember.setSelected(true);
            mTvLogin.setSelected(true);
            mTvLogin.setClickable(true);
        } else {
            mTvRemember.setSelected(false);
            mTvLogin.setSelected(false);
            mTvLogin.setClickable(false);
        }
        if (mIsAgree) {
            mTvAgree.setSelected(true);
        } else {
            mTvAgree.setSelected(false);
        }

        mIvEye.setOnClickListener(this);
        mTvRemember.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);
        mTvForget.setOnClickListener(this);
        // Each watcher calls setLoginStatus with the other field of its pair and the text just
        // edited, so the button reflects both fields. For example, editing the number to "abc"
        // while the password is blank disables the button.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginStatus(mEtPwd, s);
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginStatus(mEtNum, s);
            }
        });


        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginStatus(mEtSms, s);
            }
        });

        mEtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginStatus(mEtPhone, s);
            }
        });


        //版本更新
        versionUpdate();

    }

    @Override
    public void onClick(View v) {
        // All clickable views in initView share this handler, dispatched by view id.
        switch (v.getId()) {
            case R.id.privacy_agreemen_text:
                CustomWebviewAT.launch(this, AppApi.pricavy_agreement_url);
                break;
            case R.id.iv_code://验证码
                getCode();
                break;
            case R.id.login_iv_eye://密码
                // A selected eye means the password is shown: HideReturnsTransformationMethod
                // displays plain text, and PasswordTransformationMethod masks it again.
                if (mIvEye.isSelected()) {
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvEye.setSelected(false);
                } else {
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEye.setSelected(true);
                }
                break;
            case R.id.login_tv_remember://记住密码
                // The flag is taken from the checkbox's toggled state; nothing is saved until the
                // next login tap.
                mIsRemember = !mTvRemember.isSelected();
                mTvRemember.setSelected(mIsRemember);
                break;
            case R.id.login_tv_agree://勾选协议
                mIsAgree = !mTvAgree.isSelected();
                mTvAgree.setSelected(mIsAgree);
                // Unlike remember, the agreement choice is saved or cleared at once through the
                // presenter.
                if (mIsAgree) {
                    setRememberAgree();
                } else {
                    mPresenter.clearRememberAgree();
                }
                break;
            case R.id.login_tv_forget://忘记密码
                ForgetPasswordActivity.jump(this);
                break;
            case R.id.login_tv_login://登录
                // The graphic code is required only while its row is visible, meaning after
                // getLoginMsgError.
                if (relCode.getVisibility() == View.VISIBLE && StringUtil.isEmpty(mEtCode.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "请输入图形验证码");
                    return;
                }

                // The remember choice is saved or cleared before the agreement check. A login that
                // is aborted for a missing agreement still updates the saved account.
                if (mIsRemember) {
                    setRememberUser();
                } else {
                    mPresenter.clearRememberUser();
                }
                if (!mIsAgree) {
                    ToastUtils.showCenter(this, "请先选择我已阅读同意《用户协议》与《隐私协议》");
                    return;
                }
                // The loading layout shown here is hidden again in toLogin.
                showLoadingLayout();

                LoginParameter param;
                // Type 3 sends account, password and "3". Type 2 sends phone, an empty string, the
                // SMS code and "2". Type 4 sends phone, the graphic code, random_num as text (for
                // example "42"), the SMS code and "2".
                if (type == 3) {

                    param = new LoginParameter(mEtNum.getText().toString().trim(), mEtPwd.getText().toString().trim(), "3");

                } else if (type == 2) {

                    param = new LoginParameter(mEtPhone.getText().toString().trim(), "", mEtSms.getText().toString().trim(), "2");

                } else {
                    param = new LoginParameter(mEtPhone.getText().toString().trim(), mEtCode.getText().toString().trim(),
                            random_num + "", mEtSms.getText().toString().trim(), "2");

                }
                mPresenter.toLogin(param);

                break;

            case R.id.tv_code_time:
                // An empty phone number stops the SMS request before the loading layout appears.
                if (StringUtil.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "请输入手机号");
                    return;
                }
                showLoadingLayout();
                // The button is disabled before the request. getSmsCodeFailed re-enables it, and
                // on success the countdown keeps it disabled.
                tvCode.setClickable(false);
                mPresenter.getSmsCode(mEtPhone.getText().toString().trim());

                break;
            case R.id.rel_pwd://密码登录
                type = 3;
                // Switching to password mode re-reads the saved remember flag and resets the
                // checkbox and button from it.
                mIsRemember = !mPresenter.getRememberUser();
                if (mIsRemember) {
                    mTvRemember.setSelected(true);
                    mTvLogin.setSelected(true);
                    mTvLogin.setClickable(true);
                } else {
                    mTvRemember.setSelected(false);
                    mTvLogin.setSelected(false);
                    mTvLogin.setClickable(false);
                }

                // Copying the phone into the account field fires mEtNum's watcher after the button
                // state above. setLoginStatus can then override it from the password field.
                if (!StringUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    mEtNum.setText(mEtPhone.getText().toString().trim());
                }

                linPwd.setVisibility(View.VISIBLE);
                linSms.setVisibility(View.GONE);
                relCode.setVisibility(View.GONE);

                tvPwd.setTextColor(getResources().getColor(R.color.color_07263b));
                tvSms.setTextColor(getResources().getColor(R.color.color_999));
                viewPwd.setVisibility(View.VISIBLE);
                viewSms.setVisibility(View.GONE);

                break;
            case R.id.rel_sms://验证码登录
                // Type returns to 2 even if getCode had set 4, so a plain SMS login follows until
                // another graphic code is loaded.
                type = 2;

                // Here the copy happens before the button is disabled below. The watcher's effect
                // on the button is therefore overwritten, and the button stays disabled until an
                // SMS field is edited.
                if (!StringUtils.isEmpty(mEtNum.getText().toString().trim())) {
                    mEtPhone.setText(mEtNum.getText().toString().trim());
                }

                mTvRemember.setSelected(false);
                mTvLogin.setSelected(false);
                mTvLogin.setClickable(false);

                linPwd.setVisibility(View.GONE);
                linSms.setVisibility(View.VISIBLE);
                relCode.setVisibility(View.GONE);
                tvPwd.setTextColor(getResources().getColor(R.color.color_999));
                tvSms.setTextColor(getResources().getColor(R.color.color_07263b));
                viewPwd.setVisibility(View.GONE);
                viewSms.setVisibility(View.VISIBLE);


                break;
        }
    }

    private void countdown() {
        //设置倒计时
        CountDownTimerSupport mCountDownTimerSupport = new CountDownTimerSupport();
        // 60000 ms at 1000 ms ticks gives about 60 ticks. A tick with 59000 ms left shows "59s",
        // and onFinish restores the label and clickability.
        mCountDownTimerSupport.setMillisInFuture(60000);
        mCountDownTimerSupport.setCountDownInterval(1000);
        mCountDownTimerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText((millisUntilFinished / 1000) + "s");
                tvCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
            }
        });
        mCountDownTimerSupport.start();
    }

    private void setRememberUser() {
        String num = mEtNum.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        // Account and password are joined with the literal "dividing_line" into one string. For
        // example, "1380" and "pw" become "1380dividing_linepw".
        String user = num + "dividing_line" + pwd;
        mPresenter.setRememberUser(user);
    }

    private void setRememberAgree() {
        mPresenter.setRememberAgree("true");
    }

    private void setLoginStatus(EditText editText, Editable editable) {
        // Both texts are trimmed, so whitespace-only input counts as empty and keeps the button
        // disabled.
        String txt = editText.getText().toString().trim();
        String editable_txt = editable.toString().trim();
        if (TextUtils.isEmpty(txt) || TextUtils.isEmpty(editable_txt)) {
            mTvLogin.setClickable(false);
            mTvLogin.setSelected(false);
        } else {
            mTvLogin.setClickable(true);
            mTvLogin.setSelected(true);
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter gets the model and this activity as its view.
        return new LoginPresenter(context, new LoginModel(), this);
    }

    @Override
    public void toLogin(LoginUserBean bean) {
        hideLoadingLayout();
        // A null bean only hides the loading layout; the user stays on this screen.
        if (bean == null) {
            return;
        }

        String token = bean.getJwt();
        // The token is stored before the user check, so it is set even when getRData returns null.
        AppApi.setToken(token);
        UserBean user = bean.getRData();
        if (user == null) {
            return;
        }

        // The session is kept in static CrmApp fields that the later screens read.
        CrmApp.sUserBean = user;
        CrmApp.sUserId = user.getEmployeeId();
        CrmApp.sUserCode = user.getUserCode();
        mIsFirstLogin = user.getIsFirstLogin();

        GenerateTestUserSig.genTestUserSig(user.getUserSig());

        // The TUIKit login is asynchronous, and the position request below does not wait for it.
        // Its error callback posts an empty Runnable, so a failure changes nothing on screen.
        TUIKit.login(user.getIdentifier(), user.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                //保存自动登录标记
                SharedPreferences sharedPreferences = LoginActivity.this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("auto_login", true);
                // commit writes the auto_login flag synchronously on the callback's thread.
                edit.commit();
            }
        });

        GalnoVexIMExtend.init(CrmApp.sAppContext, user.getEmployeeName(), "gqwlcrm", token);
        showLoadingLayout();
        // The loading layout stays visible until setPositionInfo hides it.
        mPresenter.getPositionInfo(user.getUserCode());
    }

    @Override
    public void getLoginMsgError(String msg) {
        //显示图形验证码布局
        relCode.setVisibility(View.VISIBLE);
        // Showing the graphic code row and loading an image switches type to 4, so the next login
        // tap sends the graphic code with random_num.
        getCode();

    }

    /**
     * 获取图形验证码
     */
    private void getCode() {
        // Type 4 routes the next login through the graphic-code branch. It also makes the type ==
        // 3 checks in setPositionInfo and choosePosition false.
        type = 4;
        // nextInt(100) returns 0 to 99, so random_num falls in 1 to 100. A draw of 41 gives 42 and
        // a URL ending in "/admin/code/42".
        random_num = new Random().nextInt(100) + 1;
        String url = AppApi.code_release + "/admin/code/" + random_num;
        // Glide loads the image into mIvCode. Tapping the image repeats the call with a new
        // number.
        Glide.with(this).load(url).into(mIvCode);
    }

    @Override
    public void setPositionInfo(List<PositionBean> s) {
        hideLoadingLayout();
        // s must be non-null. An empty list only shows a toast and leaves the user on this screen.
        if (!s.isEmpty()) {
            if (1 == s.size()) {
                // With exactly one position it becomes the current role without asking. The
                // loading layout stays up until choosePosition navigates away.
                showLoadingLayout();
                CrmApp.sIs2Role = false;
                PositionBean bean = s.get(0);
                CrmApp.sCurrentRole = bean.getPosition_code();
                CrmApp.sPositionName = bean.getPosition_name();
                mPresenter.choosePosition();
            } else {
                CrmApp.sIs2Role = true;
                // With several positions, a first-login password login goes to the reset screen
                // with "2", and any other case goes to position selection. Either way this
                // activity finishes.
                if ("10041001".equals(mIsFirstLogin) && type == 3) {
                    ResetPasswordActivity.jump(this, "10041001", "2");
                } else {
                    ChoosePositionActivity.jump(this);
                }
                finish();
            }
        } else {
            ToastUtils.showCenter(this, "暂无可使用移动端的职位权限");
        }
    }

    @Override
    public void choosePosition(Object object) {
        // The reset screen gets an empty second argument here, unlike the "2" passed in the
        // multi-position path.
        if ("10041001".equals(mIsFirstLogin) && type == 3) {
            ResetPasswordActivity.jump(this, "10041001", "");
        } else {
            MainActivity.jump(LoginActivity.this);
        }
        // Finishing removes the login screen from the back stack once the next screen is started.
        finish();
    }


    /*获取验证码*/
    @Override
    public void getSmsCode(SmsCodeBean smsCodeBean) {
        hideLoadingLayout();
        // The countdown starts only after the SMS code request succeeds.
        countdown();
    }

    @Override
    public void getSmsCodeFailed() {
        hideLoadingLayout();
        // tvCode is re-enabled on failure because the click handler disabled it before the
        // request.
        tvCode.setClickable(true);
    }


    @Override
    public void setNum(String num) {
        mEtNum.setText(num);
    }

    @Override
    public void setPwd(String pwd) {
        mEtPwd.setText(pwd);
    }

    @Override
    public void setAgree(String s) {
        // Only the checkbox's look changes here; mIsAgree keeps the value set in initView or by a
        // tap.
        if (StringUtil.isEmpty(s)) {
            mTvAgree.setSelected(false);
        } else {
            mTvAgree.setSelected(true);
        }
    }

    /**
     * 检查app版本
     */
    private void versionUpdate() {
        // On success, an update dialog is built only when getIsUpdate is 1 and getStatus is 0 or
        // 1, with that status passed in. Any other status leaves dialog unchanged.
        XxBaseHttpObserver<UpdateVersionBean> xxBaseHttpObserver = new FonBaseObserver<UpdateVersionBean>(context) {

            @Override
            public void onSucceedFon(String message, UpdateVersionBean data) {
                hideLoadingLayout();

                if (data != null) {
                    if (data.getIsUpdate() == 1) {
                        if (data.getStatus() == 0) {
                            dialog = new ForceVersionUpdateDialog(LoginActivity.this,data.getStatus(),data.getUrl(),data.getVersionDesc(),data.getVersion());
                        }
                        if (data.getStatus() == 1) {
                            dialog = new ForceVersionUpdateDialog(LoginActivity.this,data.getStatus(),data.getUrl(),data.getVersionDesc(),data.getVersion());
                        }
                    }
                }
            }
        };

        showLoadingLayout();
        // The check sends "0" and the current version name. The observer is composed in through
        // start_finish and also subscribes to the result.
        AppApi.api()
                .getCheckUpdateVersion("0", VersionUtil.getVersionName(LoginActivity.this))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(xxBaseHttpObserver))
                .subscribe(xxBaseHttpObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
