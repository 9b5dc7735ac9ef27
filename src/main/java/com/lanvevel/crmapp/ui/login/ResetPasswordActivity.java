/*
 * Changes the password of the user identified by CrmApp.sUserCode, who enters the current password
 * and the new one twice; the request goes through a presenter and the page closes on success.
 * initView picks one of two toolbar modes from the enter-type extra: in one, the back control is
 * hidden and a skip action routes the user onward instead. Three watchers, one per field, each
 * know the other two fields and recompute whether the reset button is enabled. resetPassword
 * validates the fields in a fixed order before calling the presenter, whose reply arrives in
 * getResetPwd.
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
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.login.mvp.contract.ResetPwdContract;
import com.lanvevel.crmapp.ui.login.mvp.model.ResetPwdModel;
import com.lanvevel.crmapp.ui.login.mvp.presenter.ResetPwdPresenter;
import com.lanvevel.crmapp.ui.login.parameter.ResetPwParameter;
import com.lanvevel.crmapp.ui.main.MainActivity;

import retrofit2.Response;

/**
 * 重置密码页
 *
 */
public class ResetPasswordActivity extends FonBaseTitleActivity implements View.OnClickListener, ResetPwdContract.View {

    private EditText mEtPwd;
    private EditText mEtNpw;
    private EditText mEtCpw;
    private TextView mTvReset;

    private ResetPwdContract.Presenter mPresenter;

    /**
     * isFirstLogin becomes the enter-type extra read in initView; single_role matters only when
     * that extra selects skip mode.
     */
    public static void jump(Context context,String isFirstLogin,String single_role){
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("intent_extra_enter_type",isFirstLogin);
        intent.putExtra("single_role",single_role);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(ResetPwdContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new ResetPwdPresenter(context,new ResetPwdModel(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reset_pw_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        String enter_type = getIntent().getStringExtra("intent_extra_enter_type");
        // Only the exact literal "10041001" enables skip mode; null or any other value gets the
        // plain toolbar with its back control.
        if ("10041001".equals(enter_type)) {
            initToolbar(R.id.reset_tb, "密码修改", "跳过", v -> {
                String single_role = getIntent().getStringExtra("single_role");
                // A single_role of exactly "2" opens position choice; any other value, including
                // null, goes to the main screen. finish follows either way, so this page does not
                // stay in the back stack.
                if ("2".equals(single_role)){
                    ChoosePositionActivity.jump(this);
                }else {
                    MainActivity.jump(this);
                }
                finish();
            });
            // INVISIBLE rather than GONE hides the back control but keeps its space in the toolbar
            // layout.
            toolbar.findViewById(R.id.baseBackLayout).setVisibility(View.INVISIBLE);
        } else {
            initToolbar(R.id.reset_tb, "密码修改");
        }
        mEtPwd = findViewById(R.id.reset_et_pwd);
        mEtNpw = findViewById(R.id.reset_et_new);
        mEtCpw = findViewById(R.id.reset_et_confirm);
        mTvReset = findViewById(R.id.reset_tv_reset);

        mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mEtNpw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mEtCpw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        mTvReset.setSelected(false);
        mTvReset.setClickable(false);
        mTvReset.setOnClickListener(this);

        // Each watcher is given the two fields it is not attached to, so all three texts are
        // checked whichever field changes.
        mEtPwd.addTextChangedListener(new MyTextWatcher(mEtNpw, mEtCpw));
        mEtNpw.addTextChangedListener(new MyTextWatcher(mEtPwd, mEtCpw));
        mEtCpw.addTextChangedListener(new MyTextWatcher(mEtPwd, mEtNpw));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reset_tv_reset) {
            resetPassword();
        }
    }


    private void resetPassword() {
        // Checks run old, new, confirm, then equality, and stop at the first failure, so one
        // message shows per tap; e.g. old "x" with new empty shows only the reset_new message.
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.makeText(this,R.string.reset_old);
            return;
        }
        String mpw = mEtNpw.getText().toString().trim();
        if (TextUtils.isEmpty(mpw)) {
            ToastUtil.makeText(this, R.string.reset_new);
            return;
        }
        String cpw = mEtCpw.getText().toString().trim();
        if (TextUtils.isEmpty(cpw)) {
            ToastUtil.makeText(this, R.string.reset_sure);
            return;
        }
        // Both values are already trimmed, so a trailing space in one field does not cause a
        // mismatch.
        if (!mpw.equals(cpw)){
            ToastUtil.makeText(this, "两次输入密码不一致");
            return;
        }
        // The old password goes second and the new one third; the confirm value is not sent since
        // it equals the new one at this point.
        mPresenter.getResetPwd(new ResetPwParameter(CrmApp.sUserCode, pwd, mpw));
    }

    @Override
    public void getResetPwd(Response<Void> o) {
        ToastUtil.makeText(this,"修改密码成功");
        finish();
    }

    private class MyTextWatcher implements TextWatcher {
        /**
         * The two fields other than the one this watcher listens to.
         */
        private EditText mEt1, mEt2;

        MyTextWatcher(EditText et1, EditText et2) {
            mEt1 = et1;
            mEt2 = et2;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setLoginStatus(mEt1, mEt2, s);
        }
    }

    /**
     * Enables the button only when all three trimmed texts are non-empty; clickable and selected
     * are set together so look and behaviour match.
     */
    private void setLoginStatus(EditText et1, EditText et2, Editable eb) {
        String s1 = et1.getText().toString().trim();
        String s2 = et2.getText().toString().trim();
        String s3 = eb.toString().trim();

        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3)) {
            mTvReset.setClickable(true);
            mTvReset.setSelected(true);
        } else {
            mTvReset.setClickable(false);
            mTvReset.setSelected(false);
        }
    }
}
