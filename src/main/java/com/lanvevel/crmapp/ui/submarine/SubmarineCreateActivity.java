/*
 * Collects a new prospective customer's details on a form, validates them, and sends them through
 * the presenter's clueRecord2PotenCus call. All input gathers in the single createParams object.
 * Text watchers copy the name and phone, the radio groups set gender, customer type and initial
 * level, and the address dialog fills the region ids. EventBus events fill the behaviour source
 * and the intended model. If a TrackBean arrives in the intent, the form and createParams are
 * prefilled from it; otherwise the first car model from the server is the default. On success the
 * screen returns to the list named by isFrom and closes.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.submarine.TrackClue3PotenBean;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.bean.track.params.ClueIntentDTO;
import com.lanvevel.crmapp.bean.track.params.ClueRecord2PotenCus;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineCreateContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineCreateModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineCreatePresenter;
import com.lanvevel.crmapp.ui.track.TrackListActivity;
import com.lanvevel.crmapp.ui.track.TrackWaitActivity;
import com.lanvevel.crmapp.ui.track.event.SourceEvent;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Acts as the single click handler and the single checked-change handler for all three radio
 * groups, dispatching on view id.
 */
public class SubmarineCreateActivity extends FonBaseTitleActivity implements SubmarineCreateContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText remarkEdit;
    private TextView seatText;
    private TextView channelText;
    private TextView modelText;
    private TextView actionText;
    private LinearLayout modelLin;
    private LinearLayout actionLin;
    /**
     * Optional record passed as the "bean" extra; null means the form starts blank and a default
     * model is fetched instead.
     */
    private TrackBean trackBean;
    /**
     * Only "list" or "waitList" reopens a list screen after saving; any other value, including
     * null, just finishes.
     */
    private String isFrom;


    private SubmarineCreateContract.Presenter mPresenter;
    /**
     * Request body that every input path writes into; save sends exactly this object, so a field
     * not set here is not sent.
     */
    private ClueRecord2PotenCus createParams = new ClueRecord2PotenCus();


    @Override
    protected BasePresenter initPresenter() {
        return new SubmarineCreatePresenter(this, new SubmarineCreateModel(), this);
    }

    @Override
    public void setPresenter(SubmarineCreateContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_create_activity;
    }


    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        if (CrmApp.sUserBean != null) {
            createParams.dealerCode = CrmApp.sUserBean.getDealerCode();
        }
        // getSerializableExtra returns null when no "bean" extra was passed, which selects the
        // blank-form path in initUI.
        trackBean = (TrackBean) getIntent().getSerializableExtra("bean");
        isFrom = getIntent().getStringExtra("isFrom");
        if (trackBean != null) {
            if (CrmApp.sUserBean != null) {
                createParams.dealerCode = CrmApp.sUserBean.getDealerCode();
            }
            createParams.customerName = trackBean.getCUSTOMER_NAME();
            createParams.customerType = trackBean.getCUSTOMER_TYPE();
            createParams.gender = trackBean.getGENDER();
            createParams.address = trackBean.getADDRESS();
            createParams.province = trackBean.getPROVINCE_ID();
            createParams.city = trackBean.getCITY_ID();
            createParams.district = trackBean.getDISTRICT_ID();
            createParams.clueRecordId = trackBean.getCLUE_RECORD_ID();
            createParams.clueSourceType = trackBean.getCLUE_SOURCE_TYPE_ID();
            createParams.userId = trackBean.getUSER_ID();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "新增潜客");
        modelText = findViewById(R.id.modelText);
        actionLin = findViewById(R.id.actionLin);
        modelLin = findViewById(R.id.modelLin);
        actionLin.setOnClickListener(this);
        modelLin.setOnClickListener(this);
        nameEdit = findViewById(R.id.nameEdit);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps customerName in step with every keystroke; clearing the field stores "" so
                // checkParams rejects it.
                if (!TextUtils.isEmpty(s)) {
                    createParams.customerName = s.toString();
                } else {
                    createParams.customerName = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneEdit = findViewById(R.id.phoneEdit);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Unlike the name, the phone is trimmed before storing, so surrounding spaces
                    // do not fail the mobile format check.
                    createParams.mobilePhone = s.toString().trim();
                } else {
                    createParams.mobilePhone = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addressEdit = findViewById(R.id.addressEdit);
        remarkEdit = findViewById(R.id.remarkEdit);
        RadioGroup sexRadioGroup = findViewById(R.id.sexRadioGroup);
        sexRadioGroup.setOnCheckedChangeListener(this);
        RadioGroup typeRadioGroup = findViewById(R.id.typeRadioGroup);
        typeRadioGroup.setOnCheckedChangeListener(this);
        RadioGroup levelRadioGroup = findViewById(R.id.levelRadioGroup);
        levelRadioGroup.setOnCheckedChangeListener(this);
        seatText = findViewById(R.id.seatText);
        channelText = findViewById(R.id.channelText);
        actionText = findViewById(R.id.actionText);
        seatText.setOnClickListener(this);
        findViewById(R.id.saveText).setOnClickListener(this);

        // The first channel entry is the default; if the list is null, clueSource stays unset and
        // checkParams blocks saving. A non-null list must hold at least one entry.
        if (CrmApp.sourceBeanChannel != null) {
            channelText.setText(CrmApp.sourceBeanChannel.get(0).BASEDATA_NAME);
            createParams.clueSource = CrmApp.sourceBeanChannel.get(0).BASEDATA_ID;
        }
        // Runs after the watchers and radio listeners are attached, so its setText and setChecked
        // calls flow back into createParams through them.
        initUI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seatText:
                // The callback copies the ids of the inherited province, city and county
                // selections; a null level leaves the id already in createParams, such as one
                // taken from the TrackBean.
                showAddressDialog(seatText, CrmApp.sDictionaryBean, obj -> {
                    if (province != null) {
                        createParams.province = String.valueOf(province.id);
                    }
                    if (city != null) {
                        createParams.city = String.valueOf(city.id);
                    }
                    if (county != null) {
                        createParams.district = String.valueOf(county.id);
                    }
                });
                break;
            case R.id.saveText:
                save();
                break;
            case R.id.actionLin:
                // The chosen entry comes back as a SourceEvent, and onEvent(SourceEvent) accepts
                // only events carrying this same type code.
                IntentHelper.startSourceListActivity(context, "157402");
                break;
            case R.id.modelLin:
                // No activity result is read here; the model label and intentDTO change only in
                // onEvent(CarModelBean) or getIntentModel.
                Intent intent1 = new Intent(this, CarModelListActivity.class);
                intent1.putExtra("queryGacNioModel", "10041001");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Level buttons map to non-consecutive codes: level1Radio uses initailLevel(2),
        // level2Radio uses 3, level3Radio uses 6.
        switch (checkedId) {
            case R.id.sex1Radio:
                createParams.gender = TrackSelectorUtil.getSexId(1);
                break;
            case R.id.sex2Radio:
                createParams.gender = TrackSelectorUtil.getSexId(2);
                break;
            case R.id.sex3Radio:
                createParams.gender = TrackSelectorUtil.getSexId(3);
                break;
            case R.id.customer1Radio:
                createParams.customerType = TrackSelectorUtil.getCustomerId(1);
                break;
            case R.id.customer2Radio:
                createParams.customerType = TrackSelectorUtil.getCustomerId(2);
                break;
            case R.id.customer3Radio:
                createParams.customerType = TrackSelectorUtil.getCustomerId(3);
                break;
            case R.id.customer4Radio:
                createParams.customerType = TrackSelectorUtil.getCustomerId(4);
                break;

            case R.id.level1Radio:
                createParams.initailLevel = TrackSelectorUtil.initailLevel(2);
                break;
            case R.id.level2Radio:
                createParams.initailLevel = TrackSelectorUtil.initailLevel(3);
                break;
            case R.id.level3Radio:
                createParams.initailLevel = TrackSelectorUtil.initailLevel(6);
                break;
        }
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(SourceEvent event) {
        // Ignores source events of any other type, so other source pickers cannot overwrite the
        // behaviour source.
        if ("157402".equals(event.type)) {
            createParams.clueSourceType = event.bean.BASEDATA_ID;
            actionText.setText(event.bean.BASEDATA_NAME);
        }
    }

    @Subscribe
    public void onEvent(CarModelBean bean) {
        ClueIntentDTO clueIntentDTO = new ClueIntentDTO();
        if (trackBean != null) {
            clueIntentDTO.clueRecordId = trackBean.getCLUE_RECORD_ID();
            clueIntentDTO.userId = trackBean.getUSER_ID();
        }
        clueIntentDTO.dealerCode = createParams.dealerCode;
        clueIntentDTO.intentBrandId = bean.BRAND_ID;
        clueIntentDTO.intentModelId = bean.MODEL_ID;
        clueIntentDTO.intentSeriesId = bean.SERIES_ID;
        ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
        clueIntentDTOS.add(clueIntentDTO);
        createParams.intentDTO = clueIntentDTOS;
        modelText.setText(bean.SERIES_NAME);
    }

    private void initUI() {
        if (trackBean != null) {
            ClueIntentDTO clueIntentDTO = new ClueIntentDTO();
            clueIntentDTO.clueRecordId = trackBean.getCLUE_RECORD_ID();
            clueIntentDTO.userId = trackBean.getUSER_ID();
            clueIntentDTO.dealerCode = createParams.dealerCode;
            clueIntentDTO.intentBrandId = trackBean.getINTENT_BRAND_ID();
            clueIntentDTO.intentModelId = trackBean.getINTENT_MODEL_ID();
            clueIntentDTO.intentSeriesId = trackBean.getINTENT_SERIES_ID();
            ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
            clueIntentDTOS.add(clueIntentDTO);
            createParams.intentDTO = clueIntentDTOS;
            Log.d("AssignClueInfoDTO", trackBean.toString());
            nameEdit.setText(trackBean.getCUSTOMER_NAME());
            phoneEdit.setText(trackBean.getMOBILE_PHONE());
            // Joins the province, city and district names with spaces for display only; the ids
            // sent come from initDataBeforeView or the address dialog.
            String seatStr = trackBean.getPROVINCE() + " " + trackBean.getCITY() + " " + trackBean.getDISTRICT(); // 省市区
            seatText.setText(StringUtils.toValidateString(seatStr));
            addressEdit.setText(trackBean.getADDRESS());
            actionText.setText(trackBean.getCLUE_SOURCE_TYPE());
            modelText.setText(trackBean.getINTENT_SERIES());
            String sex = trackBean.getGENDER();
            if (!StringUtils.isEmpty(sex)) {
                // The last character of the gender code must be a digit, or Integer.parseInt
                // throws. A code ending in "2" checks sex2Radio, and onCheckedChanged then
                // overwrites createParams.gender with TrackSelectorUtil.getSexId(2).
                int i = Integer.parseInt(sex.substring(sex.length() - 1));
                switch (i) {
                    case 1:
                        RadioButton radioButton = findViewById(R.id.sex1Radio);
                        radioButton.setChecked(true);
                        break;
                    case 2:
                        RadioButton radioButton2 = findViewById(R.id.sex2Radio);
                        radioButton2.setChecked(true);
                        break;
                    case 3:
                        RadioButton radioButton3 = findViewById(R.id.sex3Radio);
                        radioButton3.setChecked(true);
                        break;
                }
            }
            String customerTypeStr = trackBean.getCUSTOMER_TYPE();
            if (!StringUtils.isEmpty(customerTypeStr)) {
                // Same last-digit rule as gender; digits 1 to 4 check a button, and any other
                // digit leaves the group unchecked and the TrackBean's customerType in place.
                int i = Integer.parseInt(customerTypeStr.substring(customerTypeStr.length() - 1));
                switch (i) {
                    case 1:
                        RadioButton radioButton = findViewById(R.id.customer1Radio);
                        radioButton.setChecked(true);
                        break;
                    case 2:
                        RadioButton radioButton2 = findViewById(R.id.customer2Radio);
                        radioButton2.setChecked(true);
                        break;
                    case 3:
                        RadioButton radioButton3 = findViewById(R.id.customer3Radio);
                        radioButton3.setChecked(true);
                        break;
                    case 4:
                        RadioButton radioButton4 = findViewById(R.id.customer4Radio);
                        radioButton4.setChecked(true);
                        break;
                }
            }

            RadioButton level1Radio = findViewById(R.id.level1Radio);
            RadioButton level2Radio = findViewById(R.id.level2Radio);
            RadioButton level3Radio = findViewById(R.id.level3Radio);
            String customerLevelStr = trackBean.getINTENT_LEVEL();
            if (!StringUtil.isEmpty(customerLevelStr)) {
                // Collapses the stored level onto three buttons. A level ending in 0 or 1 checks
                // level1Radio, 2 or 3 checks level2Radio, and 5 checks level3Radio. 4 or any other
                // digit leaves initailLevel empty, so checkParams asks for it.
                int i = Integer.parseInt(customerLevelStr.substring(customerLevelStr.length() - 1));
                switch (i) {
                    case 0:
                    case 1:
                        level1Radio.setChecked(true);
                        break;

                    case 2:
                    case 3:
                        level2Radio.setChecked(true);
                        break;

                    case 5:
                        level3Radio.setChecked(true);
                        break;
                }
            }

        } else {
            // Without a TrackBean, the intended model defaults to the first one the server
            // returns.
            getIntentModel();
        }
    }

    private boolean checkParams() {
        // Checks run in this order and stop at the first failure with its own toast. Location is
        // judged by the seatText label, not by the region ids.
        if (TextUtils.isEmpty(createParams.dealerCode)) {
            ToastUtil.makeText(context, "区域不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.customerName)) {
            ToastUtil.makeText(context, "用户名不能为空");
            return false;
        }

        if (TextUtils.isEmpty(createParams.mobilePhone)) {
            ToastUtil.makeText(context, "手机号不能为空");
            return false;
        }

        if (!RegexUtils.checkMobile(createParams.mobilePhone)) {
            ToastUtil.makeText(context, "手机号格式不正确");
            return false;
        }

        if (TextUtils.isEmpty(createParams.gender)) {
            ToastUtil.makeText(context, "性别不能为空");
            return false;
        }

        if (TextUtils.isEmpty(createParams.customerType)) {
            ToastUtil.makeText(context, "客户类型不能为空");
            return false;
        }
        if (StringUtils.isEmpty(seatText.getText().toString().trim())) {
            ToastUtil.makeText(context, "所在地不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.initailLevel)) {
            ToastUtil.makeText(context, "意向级别不能为空");
            return false;
        }

        // Tests the visible model label rather than intentDTO, so a label set by initUI or
        // getIntentModel counts as a chosen model.
        if (TextUtils.isEmpty(modelText.getText())) {
            ToastUtil.makeText(context, "意向车型不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.clueSource)) {
            ToastUtil.makeText(context, "用户渠道不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.clueSourceType)) {
            ToastUtil.makeText(context, "用户行为不能为空");
            return false;
        }
        return true;
    }


    private void save() {
        if (!checkParams()) {
            return;
        }
        // Only non-empty text overwrites, so leaving the field blank keeps an address taken from
        // the TrackBean.
        String address = addressEdit.getText().toString();
        if (!TextUtils.isEmpty(address)) {
            createParams.address = address;
        }

        String remark = remarkEdit.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            createParams.potenCusRemark = remark;
        }
        // Copies the inherited region selection again before sending; a null level keeps whatever
        // id createParams already holds.
        if (province != null) {
            createParams.province = String.valueOf(province.id);
        }
        if (city != null) {
            createParams.city = String.valueOf(city.id);
        }
        if (county != null) {
            createParams.district = String.valueOf(county.id);
        }
        mPresenter.clueRecord2PotenCus(createParams);
    }


    private void getIntentModel() {
        // Fills the default intended model from the response: only when msg is empty and the list
        // is non-empty, using the first entry for both the label and intentDTO.
        XxBaseHttpObserver<List<CarModelBean>> http = new XxBaseHttpObserver<List<CarModelBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String msg, List<CarModelBean> carModelBeans) {
                if (StringUtils.isEmpty(msg)) {
                    if (carModelBeans.size()>0){
                        modelText.setText(carModelBeans.get(0).getSERIES_NAME());
                        ClueIntentDTO clueIntentDTO = new ClueIntentDTO();
                        if (trackBean != null) {
                            clueIntentDTO.clueRecordId = trackBean.getCLUE_RECORD_ID();
                            clueIntentDTO.userId = trackBean.getUSER_ID();
                        }
                        clueIntentDTO.dealerCode = createParams.dealerCode;
                        clueIntentDTO.intentBrandId = carModelBeans.get(0).BRAND_ID;
                        clueIntentDTO.intentModelId = carModelBeans.get(0).MODEL_ID;
                        clueIntentDTO.intentSeriesId = carModelBeans.get(0).SERIES_ID;
                        ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
                        clueIntentDTOS.add(clueIntentDTO);
                        createParams.intentDTO = clueIntentDTOS;
                    }

                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request only hides the loading layout and shows the returned message;
                // the model label stays empty, so saving is blocked until one is picked.
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };

        // Queries models with an empty first argument and the same fixed code that onClick passes
        // to CarModelListActivity; both RxHelper transformers wrap the request before the observer
        // subscribes.
        AppApi.api().getCarModel("", "10041001")
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(http))
                .subscribe(http);
    }

    @Override
    public void clueRecord2PotenCusSuccess(Response<TrackClue3PotenBean> bean) {
        ToastUtil.makeText(context, "新增潜客保存成功");
        // Posts SampleEvent(997) so other EventBus subscribers can react to the new customer
        // before this screen closes.
        EventBus.getDefault().post(new SampleEvent(997));
        if ("list".equals(isFrom)) {
            Intent intent = new Intent(this, TrackListActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the list forward and removes
            // the activities above it instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if ("waitList".equals(isFrom)) {
            Intent intent = new Intent(this, TrackWaitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

}
