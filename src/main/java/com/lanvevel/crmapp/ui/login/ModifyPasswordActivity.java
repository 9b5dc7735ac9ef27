/*
 * Lets the user set a new login password using a phone number and SMS code passed in by jump, then
 * returns to the login screen once the request succeeds. initView reads those extras, binds the
 * two password fields and the save button, and attaches watchers that enable save only when both
 * fields hold text. onClick checks that the fields match, then hands a parameter object to the
 * presenter built by initPresenter, which answers through getResetUserPsw. The phone and SMS code
 * are held from initView until the request and are sent unchanged.
 */
package com.lanvevel.crmapp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.user.ModifyPwdBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.login.mvp.contract.ModifyPwdContract;
import com.lanvevel.crmapp.ui.login.mvp.model.ModifyPwdModel;
import com.lanvevel.crmapp.ui.login.mvp.presenter.ModifyPwdPresenter;
import com.lanvevel.crmapp.ui.login.parameter.ModifyPwParameter;
import com.galnovex.baselibrary.utils.ToastUtils;

import retrofit2.Response;

/**
 * 修改登录密码页
 *
 */
public class ModifyPasswordActivity extends FonBaseTitleActivity implements ModifyPwdContract.View,
        View.OnClickListener {

    private EditText mEtNewPwd;
    private EditText mEtPwd;
    private TextView tvSave;
    private String phone;
    private String smsCode;
    private ModifyPwdContract.Presenter mPresenter;

    /**
     * Callers must supply both values, since these extras are the only source of phone and smsCode
     * for the request; a missing extra leaves that field null.
     */
    public static void jump(Context context, String phone,String smsCode) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("smsCode",smsCode);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(ModifyPwdContract.Presenter presenter) {
        // The only place mPresenter is assigned; onClick calls it, so this must have run before
        // save is tapped.
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new ModifyPwdPresenter(context,new ModifyPwdModel(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.modify_pwd_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.reset_tb,"修改登录密码");
        phone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");
        mEtNewPwd = findViewById(R.id.et_new_pwd);
        mEtPwd = findViewById(R.id.et_pwd);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this);
        // Save starts disabled, after the listener that would make it clickable. Only the text
        // watchers below re-enable it.
        tvSave.setSelected(false);
        tvSave.setClickable(false);

        // HideReturnsTransformationMethod shows the typed password characters in plain text rather
        // than masking them.
        mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher pairs the text just edited with the other field, so save tracks
                // both; e.g. new field "abc" while the confirm field holds only spaces trims to
                // empty and keeps save disabled.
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
                setLoginStatus(mEtNewPwd, s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // Both sides are trimmed first, so "abc " and "abc" count as equal; emptiness is not
            // checked here, relying on save being enabled only when both fields have text.
            if (!mEtNewPwd.getText().toString().trim().equals(mEtPwd.getText().toString().trim())){
                ToastUtils.showCenter(this, "两次输入的密码不一致");
                return;
            }
            showLoadingLayout();
            // The password comes from the second field; after the match check both fields hold the
            // same trimmed value.
            ModifyPwParameter param = new ModifyPwParameter(phone,mEtPwd.getText().toString().trim(),smsCode);
            mPresenter.getResetUserPsw(param);
        }
    }

    /**
     * Whitespace-only text counts as empty; selected drives the button's look and clickable gates
     * taps, so both are always set together.
     */
    private void setLoginStatus(EditText et1, Editable eb) {
        String s1 = et1.getText().toString().trim();
        String s2 = eb.toString().trim();

        if (!TextUtils.isEmpty(s1)&&!TextUtils.isEmpty(s2)) {
            tvSave.setClickable(true);
            tvSave.setSelected(true);
        } else {
            tvSave.setClickable(false);
            tvSave.setSelected(false);
        }
    }


    @Override
    public void getResetUserPsw(Response<ModifyPwdBean> o) {
        // Pairs with showLoadingLayout in onClick.
        hideLoadingLayout();
        ToastUtils.showCenter(this, "修改登录密码成功");
        Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
        // With CLEAR_TOP, activities above an existing LoginActivity are closed, and finish
        // removes this page too, so back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
