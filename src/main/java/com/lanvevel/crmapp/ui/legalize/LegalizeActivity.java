/*
 * Drives the screen where a user applies to switch to certified status. On start it shows a
 * loading layer and asks the presenter for the current application through checkLegalizeStatus,
 * and confirmLegalizeStatus fills the form and a LegalizeBody from the reply. Depending on the
 * status, the form is either locked or editable; when editable, the bank list is fetched next.
 * Area, bank, gender and referrer choices are written straight into that body as the user makes
 * them, and typed fields are copied in only after checkParameter accepts the form. The presenter's
 * toLegalize then sends the body, and legalizeResult closes the screen.
 */
package com.lanvevel.crmapp.ui.legalize;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBody;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.legalize.mvp.contract.LegalizeContract;
import com.lanvevel.crmapp.ui.legalize.mvp.model.LegalizeModel;
import com.lanvevel.crmapp.ui.legalize.mvp.presenter.LegalizePresenter;
import com.lanvevel.crmapp.utils.IDCardInfoExtractor;
import com.lanvevel.crmapp.utils.IdentityUtils;
import com.lanvevel.crmapp.utils.SingleOptionsPicker;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.lanvevel.crmapp.utils.dialog.CommonDialog;
import com.lanvevel.crmapp.utils.dialog.TurnDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the MVP view for the legalize contract and as its own click and radio-group listener, so
 * each widget's events arrive in the methods below.
 */
public class LegalizeActivity extends FonBaseTitleActivity implements View.OnClickListener, LegalizeContract.View, RadioGroup.OnCheckedChangeListener {

    private LinearLayout mLlArea, mLlBank, mLlReferer;
    private EditText mEtIdCard, mEtAddress, mEtBranch, mEtAccount;
    private TextView mTvLegalize, mTvArea, mTvBank, mTvReferer, mTvBorn;

    private LegalizeContract.Presenter mPresenter;
    private LegalizeBean mBean;
    private RadioButton sex1Radio;
    private RadioButton sex2Radio;
    private RadioButton sex3Radio;
    private EditText mEtName;

    /**
     * One request body kept for the whole screen; server values, picker results and typed input
     * all accumulate here until submit.
     */
    private LegalizeBody mParameter = new LegalizeBody();
    private List<BankBean> mBankList;
    /**
     * Employee id of the chosen referrer; an empty value is what makes checkParameter ask for
     * confirmation before submitting.
     */
    private String cerrifiedReferrer;
    private String birthDay;
    /**
     * Bank names in the same order as mBankList, so a picker index maps back to the matching
     * BankBean.
     */
    private List<String> mBankNameList = new ArrayList<>();
    private TextView mTvPhone;

    /**
     * Starts this screen from any activity; no extras are passed, as the user id comes from
     * CrmApp.
     */
    public static void jump(Activity act) {
        Intent intent = new Intent(act, LegalizeActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter gets this activity as both its view and a second argument, together with a
        // fresh model.
        return new LegalizePresenter(this, new LegalizeModel(), this);
    }

    @Override
    public void setPresenter(LegalizeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.legalize_activity;
    }

    @Override
    protected void initView() {
        // The toolbar title is set before any views are looked up.
        initToolbar(R.id.authenticate_tb, "转认证申请");

        mEtIdCard = findViewById(R.id.legalize_et_id);
        mEtAddress = findViewById(R.id.legalize_et_address);
        mEtBranch = findViewById(R.id.legalize_et_branch);
        mEtAccount = findViewById(R.id.legalize_et_account);
        mLlArea = findViewById(R.id.legalize_ll_area);
        mLlBank = findViewById(R.id.legalize_ll_bank);
        mLlReferer = findViewById(R.id.legalize_ll_referer);
        mTvBorn = findViewById(R.id.legalize_tv_born);
        mTvArea = findViewById(R.id.legalize_tv_area);
        mTvBank = findViewById(R.id.legalize_tv_bank);
        mTvReferer = findViewById(R.id.legalize_tv_referer);
        sex1Radio = findViewById(R.id.sex1Radio);
        sex2Radio = findViewById(R.id.sex2Radio);
        sex3Radio = findViewById(R.id.sex3Radio);
        mTvLegalize = findViewById(R.id.legalize_tv_legalize);
        mEtName = findViewById(R.id.legalize_et_name);
        mTvPhone = findViewById(R.id.legalize_et_phone);

        RadioGroup sexRadioGroup = findViewById(R.id.sexRadioGroup);
        sexRadioGroup.setOnCheckedChangeListener(this);
        mLlArea.setOnClickListener(this);
        mLlBank.setOnClickListener(this);
        mLlReferer.setOnClickListener(this);
        mTvLegalize.setOnClickListener(this);

        mEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Birth date is derived only from an ID number that the validator accepts; invalid or
            // partial input leaves the previous date shown.
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    if (StringUtils.isEmpty(IdentityUtils.validateIDNum(s.toString().trim()).getError())) {
                        IDCardInfoExtractor idCardInfo = new IDCardInfoExtractor(s.toString().trim());
                        // Year, month and day from the extractor are joined with hyphens, so the
                        // parts 1990, 05 and 07 give 1990-05-07. The text is later read back from
                        // mTvBorn at submit.
                        birthDay = idCardInfo.getYear() +"-"+ idCardInfo.getMonth() +"-"+ idCardInfo.getDay();
                        mTvBorn.setText(birthDay);
                    }
                }
            }
        });

        // The loading layer stays up until confirmLegalizeStatus hides it for a locked status, or
        // until the bank list arrives otherwise. mPresenter must already be set through
        // setPresenter here.
        showLoadingLayout();
        mPresenter.checkLegalizeStatus(CrmApp.sUserId);

    }

    /**
     * Also fires when confirmLegalizeStatus checks a button in code, but that method then
     * overwrites the gender with the server's raw value.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.sex1Radio://男
                mParameter.setGender(TrackSelectorUtil.getSexId(1));
                break;
            case R.id.sex2Radio://女
                mParameter.setGender(TrackSelectorUtil.getSexId(2));
                break;
            case R.id.sex3Radio://保密
                mParameter.setGender(TrackSelectorUtil.getSexId(3));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.legalize_ll_area) {
            // A null level is skipped, so that level keeps the id loaded from the server. For
            // example, picking a new province without a county keeps the old county id in the
            // body.
            showAddressDialog(mTvArea, CrmApp.sDictionaryBean, (province, city, county) -> {
                if (province != null) {
                    mParameter.setProvince(String.valueOf(province.id));
                }
                if (city != null) {
                    mParameter.setCity(String.valueOf(city.id));
                }
                if (county != null) {
                    mParameter.setCounty(String.valueOf(county.id));
                }
            });
        } else if (id == R.id.legalize_ll_bank) {
            showBankList();
        } else if (id == R.id.legalize_ll_referer) {
            showTurnDialog();
        } else if (id == R.id.legalize_tv_legalize) {
            // When checkParameter returns false because only the referrer is missing, the request
            // is instead sent from its confirmation dialog.
            if (checkParameter()) {
                showLoadingLayout();
                mPresenter.toLegalize(mParameter);
            }
        }
    }

    private void showBankList() {
        // 银行列表未加载时不弹出
        if (mBankNameList.isEmpty()) {
            return;
        }
        // The first name is the initial selection. The callback's first index is a position in
        // mBankNameList.
        SingleOptionsPicker mSinglePicker = new SingleOptionsPicker<>(this, mBankNameList.get(0), mBankNameList, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String bank_name = mBankNameList.get(options1);
            // The loop does not stop at the first hit, so if two banks share a name the later
            // one's id is kept.
            for (BankBean bean : mBankList) {
                if (bank_name.equals(bean.getBANK_NAME())) {
                    mParameter.setOpeningBank(String.valueOf(bean.getBANK_ID()));
                }
            }
            mTvBank.setText(bank_name);
        });
        mSinglePicker.show();
    }

    @Override
    public void confirmLegalizeStatus(LegalizeBean bean) {
        mBean = bean;
        // Name, phone and birthday come from the server record; the birthday may be replaced once
        // the ID text watcher reacts to the setText below.
        mEtName.setText(mBean.getEmployeeName());
        mTvPhone.setText(mBean.getMobile());
        mTvBorn.setText(mBean.getBirthday());

        // Setting this text triggers the ID watcher, which recomputes the birthday when the stored
        // number validates.
        mEtIdCard.setText(mBean.getCertificateId());
        // Any null part is shown as empty text in the area.
        String seat = StringUtil.toValidateString(mBean.getProvinceName())
                + StringUtil.toValidateString(mBean.getCityName())
                + StringUtil.toValidateString(mBean.getCountyName());
        mTvArea.setText(seat);
        mEtAddress.setText(mBean.getAddress());
        mTvBank.setText(mBean.getOpeningBankName());
        mEtBranch.setText(mBean.getSubBranch());
        mEtAccount.setText(mBean.getBankAccount());
        mTvReferer.setText(mBean.getCerrifiedName());

        String genderType = mBean.getGender();
        if (!TextUtils.isEmpty(genderType)) {
            // Only the last character of the gender code is read. A code ending in 2 checks the
            // second button, and other digits check none.
            int at = Integer.parseInt(genderType.substring(genderType.length() - 1));
            switch (at) {
                //男
                case 1:
                    sex1Radio.setChecked(true);
                    break;
                //女
                case 2:
                    sex2Radio.setChecked(true);
                    break;
                //保密
                case 3:
                    sex3Radio.setChecked(true);
                    break;
            }
        }

        // The body starts as a copy of the server record, so unchanged fields are resent as they
        // were.
        mParameter.setBrokerId(mBean.getBrokerId());
        mParameter.setGender(mBean.getGender());
        mParameter.setEmployeeId(mBean.getEmployeeId());
        mParameter.setEmployeeNo(mBean.getEmployeeNo());
        mParameter.setEmployeeName(mBean.getEmployeeName());
        mParameter.setMobile(mBean.getMobile());
        mParameter.seteMail(mBean.geteMail());
        mParameter.setCertificateId(mBean.getCertificateId());
        cerrifiedReferrer = mBean.getCerrifiedReferrer();
        // A blank referrer from the server leaves the body's referrer untouched and
        // cerrifiedReferrer empty, which later triggers the confirmation dialog.
        if (!StringUtils.isEmpty(cerrifiedReferrer)) {
            mParameter.setCerifiedReferrer(cerrifiedReferrer);
        }
        mParameter.setOpeningBank(mBean.getOpeningBank());
        mParameter.setSubBranch(mBean.getSubBranch());
        mParameter.setBankAccount(mBean.getBankAccount());
        mParameter.setProvince(mBean.getProvince());
        mParameter.setCity(mBean.getCity());
        mParameter.setCounty(mBean.getCounty());
        mParameter.setAddress(mBean.getAddress());
        mParameter.setCertifiedStatus(mBean.getCertifiedStatus());

        /**
         * 转认证状态 申请中【19071001】
         * 已认证【19071002】
         * 其他状态可以提交申请
         */
        switch (mBean.getCertifiedStatus()) {
            // Every input and picker is locked while an application is pending, so nothing can be
            // edited or resubmitted.
            case "19071001":
                mEtIdCard.setFocusable(false);
                mEtIdCard.setFocusableInTouchMode(false);
                mEtAddress.setFocusable(false);

                mEtAddress.setFocusableInTouchMode(false);
                mLlArea.setClickable(false);
                mLlBank.setClickable(false);
                mEtBranch.setFocusable(false);
                mEtBranch.setFocusableInTouchMode(false);
                mEtAccount.setFocusable(false);
                mEtAccount.setFocusableInTouchMode(false);
                sex1Radio.setClickable(false);
                sex2Radio.setClickable(false);
                sex3Radio.setClickable(false);
                mLlReferer.setClickable(false);

                mTvLegalize.setText("认证申请中");
                mTvLegalize.setClickable(false);
                mTvLegalize.setSelected(false);
                hideLoadingLayout();
                break;
            // Only the submit button is disabled here; the inputs keep their default state.
            case "19071002":
                mTvLegalize.setText("已认证");
                mTvLegalize.setClickable(false);
                mTvLegalize.setSelected(false);
                hideLoadingLayout();
                break;
            case "19071003":
            default:
                //认证初始，可以申请认证
                mTvLegalize.setText("提交");
                mTvLegalize.setSelected(true);
                // Editable states keep the loading layer up and request banks; setBankNameList
                // hides it when they arrive.
                mPresenter.getBankList();
        }
    }

    @Override
    public void setBankNameList(List<BankBean> bankList) {
        // An empty reply leaves the name list empty, so the bank picker will not open, but loading
        // is still hidden.
        if (!bankList.isEmpty()) {
            mBankList = bankList;
            for (BankBean bean : mBankList) {
                mBankNameList.add(bean.getBANK_NAME());
            }
        }
        // Runs whether or not any banks came back, ending the load started in initView.
        hideLoadingLayout();
    }

    @Override
    public void setBrokerByPhone(BrokerBean bean) {

    }

    @Override
    public void legalizeResult(Response<ResponseJson<LegalizeBean>> response) {
        // The response is not inspected; any call to this method closes the screen and shows the
        // success toast.
        hideLoadingLayout();
        finish();
        ToastUtil.makeText(this, "提交申请成功");
    }

    /**
     * Checks fields in screen order and stops at the first gap with a toast, so only one message
     * appears per tap.
     */
    private boolean checkParameter() {
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCenter(this, "请输入姓名");
            return false;
        }
        String idCard = mEtIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showCenter(this, "请输入身份证号");
            return false;
        }
        // The validator runs a second time only to fetch the message for the toast.
        if (!StringUtils.isEmpty(IdentityUtils.validateIDNum(idCard).getError())) {
            ToastUtils.showCenter(this, IdentityUtils.validateIDNum(idCard).getError());
            return false;
        }
        String area = mTvArea.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            ToastUtils.showCenter(this, "请选择所在地区");
            return false;
        }
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showCenter(this, "请输入详细地址");
            return false;
        }
        // Unlike the other fields this text is not trimmed; it is filled by the bank picker or
        // from the server, not by typing.
        String bank = mTvBank.getText().toString();
        if (TextUtils.isEmpty(bank)) {
            ToastUtils.showCenter(this, "请选择开户行");
            return false;
        }
        String branch = mEtBranch.getText().toString().trim();
        if (TextUtils.isEmpty(branch)) {
            ToastUtils.showCenter(this, "请输入支行信息");
            return false;
        }
        String account = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showCenter(this, "请输入银行账号");
            return false;
        }
        // Typed values enter the body only after every check passes and before the referrer
        // prompt, so the dialog's OK handler sends the completed body.
        mParameter.setEmployeeName(name);
        mParameter.setCertificateId(idCard);
        mParameter.setAddress(address);
        mParameter.setSubBranch(branch);
        mParameter.setBankAccount(account);
        // Sends whatever date is displayed, whether from the server or derived from the ID number.
        mParameter.setBirthday(mTvBorn.getText().toString().trim());

        // When no referrer has been chosen, a confirmation dialog is shown. The dialog does not
        // block, so this method returns false and the OK button sends the request.
        if (StringUtils.isEmpty(cerrifiedReferrer)) {
            CommonDialog commonDialog = new CommonDialog(this, "是否确定不填写推荐人？");
            commonDialog.show();
            commonDialog.setOnOKListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();
                    showLoadingLayout();
                    mPresenter.toLegalize(mParameter);
                }
            });
            commonDialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();
                }
            });
            return false;
        }

        return true;
    }

    /**
     * Chooses a referrer through a lookup dialog whose result is exposed as its brokerBean field.
     */
    private void showTurnDialog() {
        TurnDialog dialog = new TurnDialog(context, "推荐人");
        dialog.setOkClick(v -> {
            // Tapping OK before a lookup only shows a toast, and the dialog stays open.
            if (dialog.brokerBean == null) {
                ToastUtil.makeText(context, "请先查询自由出行顾问");
                return;
            }
            // The referrer id is stored even when empty, but it reaches the body only if
            // non-empty, so an empty id still triggers the submit prompt.
            cerrifiedReferrer = dialog.brokerBean.getEmployeeId();
            if (!StringUtils.isEmpty(cerrifiedReferrer)) {
                mParameter.setCerifiedReferrer(cerrifiedReferrer);
            }
            // The broker id from the chosen referrer replaces the one loaded from the server.
            mParameter.setBrokerId(dialog.brokerBean.getBrokerId());
            mTvReferer.setText(dialog.brokerBean.getEmployeeName());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Required by the contract; this screen does not use user info.
     */
    @Override
    public void getUserInfo(UserBean userBean) {
        // 不做操作
    }

    /**
     * Required by the contract; this screen uploads no files.
     */
    @Override
    public void setFileUpload(Response<UserAvatarBean> data) {
        // 不做操作
    }


}
