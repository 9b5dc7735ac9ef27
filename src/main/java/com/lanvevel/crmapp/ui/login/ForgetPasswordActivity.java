/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code, types it,
 * and Next hands both trimmed values to ModifyPasswordActivity. The presenter is built in
 * initPresenter from a ForgetPwdModel and this view, and setPresenter stores the contract
 * presenter that onClick uses. The presenter reports the send result through getSmscodeForEditPwd
 * or getSmscodeForEditPwdFailed. The code button is locked while a request is pending and during a
 * 60-second countdown after a successful send. Next is enabled only while both fields hold
 * non-blank text.
 */
package com.lanvevel.crmapp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.login.mvp.contract.ForgetPwdContract;
import com.lanvevel.crmapp.ui.login.mvp.model.ForgetPwdModel;
import com.lanvevel.crmapp.ui.login.mvp.presenter.ForgetPwdPresenter;
import com.lanvevel.crmapp.utils.CountDownTimerSupport;
import com.lanvevel.crmapp.utils.OnCountDownTimerListener;
import com.galnovex.baselibrary.utils.ToastUtils;

public class ForgetPasswordActivity extends FonBaseTitleActivity implements ForgetPwdContract.View,View.OnClickListener {

    /**
     * Opens the screen from any Context with no extras.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvCode;
    private TextView tvNext;
    /**
     * Only setPresenter assigns this; onClick relies on it being set before the code button is
     * tapped.
     */
    private ForgetPwdContract.Presenter mPresenter;

    @Override
    public void setPresenter(ForgetPwdContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new ForgetPwdPresenter(context,new ForgetPwdModel(),this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.forget_pwd_activity;
    }


    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.reset_tb, "忘记密码");

        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvCode = findViewById(R.id.tv_code);
        tvNext = findViewById(R.id.tv_next);

        // Next stays disabled until both phone and code fields are non-blank after trimming. The
        // listener is set first, since setting it makes the view clickable.
        tvNext.setOnClickListener(this);
        tvNext.setSelected(false);
        tvNext.setClickable(false);

        mTvCode.setOnClickListener(this);

        //登录按钮的状态设置
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher passes the other field plus its own new text, so both fields are
                // checked on every edit.
                setLoginStatus(mEtCode, s);
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginStatus(mEtPhone,s);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // A blank or whitespace-only phone number only shows a toast; nothing is sent and
                // the button stays usable.
                if (StringUtil.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtils.showCenter(ForgetPasswordActivity.this, "请输入手机号码");
                    return;
                }
                showLoadingLayout();
                // Locked while the request is pending; it is unlocked on failure or when the
                // countdown ends.
                mTvCode.setClickable(false);
                mPresenter.getSmscodeForEditPwd(mEtPhone.getText().toString().trim());
                break;
            case R.id.tv_next:
                // The code is not verified here; the phone number and code are passed on as typed,
                // after trimming.
                ModifyPasswordActivity.jump(this, mEtPhone.getText().toString().trim(), mEtCode.getText().toString().trim());

                //忘记密码点击下一步。mEtCode.getText().toString().trim())-验证码
                break;
            default:break;
        }
    }

    /**
     * 根据手机号和验证密码的状态，设置登录按钮的状态
     * @param editText 对手机号和密码的引用者赋值一份，然后通过 CharSequence 和 editable 可以获取到对应的文本
     */
    private void setLoginStatus(EditText editText, Editable editable) {
        // Despite the names, phoneStr is the other field and passwordStr is the field just edited.
        // Phone "13800000000" with a code of "  " trims to empty, so Next stays disabled.
        String phoneStr = editText.getText().toString().trim();
        String passwordStr = editable.toString().trim();
        if (!TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(passwordStr)){
            tvNext.setClickable(true);
            tvNext.setSelected(true);
        }else {
            tvNext.setClickable(false);
            tvNext.setSelected(false);
        }
    }


    @Override
    public void getSmscodeForEditPwd(SmsCodeBean smsCodeBean) {
        hideLoadingLayout();
        // Counting starts only after the code was sent.
        countdown();
    }

    @Override
    public void getSmscodeForEditPwdFailed() {
        hideLoadingLayout();
        // After a failure the button is usable again at once, with no countdown.
        mTvCode.setClickable(true);
    }


    /**
     * A new timer is created on each successful send. It runs for 60000 ms and ticks every 1000
     * ms, showing the remaining whole seconds on the code button.
     */
    private void countdown() {
        CountDownTimerSupport timer = new CountDownTimerSupport();

        timer.setMillisInFuture(60000);

        timer.setCountDownInterval(1000);

        timer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59500 ms left shows "59s".
                mTvCode.setText(millisUntilFinished/1000 + "s");
                mTvCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Restores the button label and lets the user request another code.
                mTvCode.setText("获取验证码");
                mTvCode.setClickable(true);
            }
        });

        timer.start();
    }

}
