/*
 * Loads one customer record by the business id passed in the intent, copies its values into a
 * single update parameter object, fills the edit form from it, and sends that object back to the
 * presenter when the user saves. createParams is the state shared by every handler: the name
 * watcher, the radio listener, the region dialog callback and the two EventBus handlers for model
 * and consultant picks each write into it, and save() validates and submits it. The record
 * callback seeds createParams first and only then calls initUI, because initUI reads the dealer
 * code that was just copied. After a successful update the screen posts an event, routes back to a
 * list chosen by the caller and finishes.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.common.FollowConsultantTeamBean;
import com.lanvevel.crmapp.bean.submarine.PotenCusInfo;
import com.lanvevel.crmapp.bean.submarine.PotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;
import com.lanvevel.crmapp.bean.track.params.ClueIntentDTO;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;
import com.lanvevel.crmapp.ui.common.ConsultantTeamListActivity;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineEditContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineEditModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineEditPresenter;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.lanvevel.crmapp.utils.dialog.CommonDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubmarineEditActivity extends MvpBaseTitleActivity<SubmarineEditModel, SubmarineEditContract.View, SubmarineEditPresenter>
        implements SubmarineEditContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Read from the intent; used for the initial query and copied into createParams and into the
     * intent DTO built when a model is picked.
     */
    private String customerBusinessId;
    /**
     * Caller tag read from the intent; after a save, "list", "waitList" and "recordlist" each
     * reopen a different screen, and any other value, including null, just finishes.
     */
    private String isFrom;
    private String followConsultantNo;
    /**
     * Created with the activity so listeners can write into it before the record arrives;
     * queryPotenCusInfoSuccess then overwrites most of those fields with the record's values.
     */
    private UpdatePotenParameter createParams = new UpdatePotenParameter();
    private EditText nameEdit, addressEdit, remarkEdit;
    private TextView phoneText, seatText, channelText, actionText, modelText, tvFollowConsultantName, tvCreatedByName,
            tvCreatedByMobile, tvCreatedByPositionName, tvCreatedByOrgName;
    /**
     * Null until queryPotenCusInfoSuccess runs; onEvent(CarModelBean) reads its clue record id and
     * user id without a null check, so a model pick relies on the record having loaded.
     */
    private PotenCusInfo submarineDetailedBean;
    private ImageView iv_followConsultantName;
    private LinearLayout llFollowConsultantName;
    private LinearLayout modelLin;

    // 顾问信息
    private TextView tv_consultantName;
    private TextView tv_consultantPhone;
    private TextView tv_consultantOrgName;
    private TextView tv_activeCode;
    private TextView tv_activeSource;
    /**
     * Entry type from the intent, 0 when absent; updatePotenCusRecordSuccess uses it to choose
     * between the waiting and overdue screens and may decrement it before passing it on.
     */
    private int mType;

    @Override
    protected SubmarineEditPresenter createPresenter() {
        return new SubmarineEditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_edit_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        isFrom = getIntent().getStringExtra("isFrom");
        mType = getIntent().getIntExtra("intent_extra_enter_type", 0);

        // The result comes back through queryPotenCusInfoSuccess, which fills createParams and the
        // form.
        getPresenter().queryPotenCusInfoByCusBusinessId(customerBusinessId);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "客户信息编辑");
        modelLin = findViewById(R.id.modelLin);
        modelLin.setOnClickListener(this);

        tvFollowConsultantName = findViewById(R.id.tv_followConsultantName);
        tvCreatedByName = findViewById(R.id.tv_createdByName);
        tvCreatedByMobile = findViewById(R.id.tv_createdByMobile);
        tvCreatedByPositionName = findViewById(R.id.tv_createdByPositionName);
        tvCreatedByOrgName = findViewById(R.id.tv_createdByOrgName);

        llFollowConsultantName = findViewById(R.id.ll_followConsultantName);
        iv_followConsultantName = findViewById(R.id.iv_followConsultantName);
        // Maps the current role code to a number; a code outside the four cases keeps -1, which
        // matches no case below, so the icon keeps its layout visibility and the row gets no click
        // listener. For example "GHS" gives 3, making the row clickable, while "RZJJR" gives 2 and
        // hides the icon.
        int role = -1;
        switch (CrmApp.sCurrentRole) {
            case "GHS":
                role = 3;
                break;
            case "RZJJR":
                role = 2;
                break;
            case "ZCJJR":
                role = 0;
                break;
            case "GHSTDZ":
                role = 1;
                break;
        }
        // only role 3 may pick a different follow consultant
        switch (role) {
            case 0:
            case 1:
            case 2:
                iv_followConsultantName.setVisibility(View.GONE);
                break;
            case 3:
                iv_followConsultantName.setVisibility(View.VISIBLE);
                llFollowConsultantName.setOnClickListener(this);
                break;
        }
        nameEdit = findViewById(R.id.nameEdit);
        // Keeps createParams.customerName equal to the field on every change; clearing the field
        // stores an empty string, which checkParams then rejects. The setText in initUI also runs
        // this watcher, so the loaded name passes through here too.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // The phone is shown in a TextView, not an EditText, so the mobile number in createParams
        // only ever comes from the loaded record.
        phoneText = findViewById(R.id.phoneText);
        addressEdit = findViewById(R.id.addressEdit);
        remarkEdit = findViewById(R.id.remarkEdit);
        RadioGroup sexRadioGroup = findViewById(R.id.sexRadioGroup);
        // Both radio groups share onCheckedChanged, which tells them apart by the checked button
        // id alone.
        sexRadioGroup.setOnCheckedChangeListener(this);
        RadioGroup typeRadioGroup = findViewById(R.id.typeRadioGroup);
        typeRadioGroup.setOnCheckedChangeListener(this);
        seatText = findViewById(R.id.seatText);
        seatText.setOnClickListener(this);
        channelText = findViewById(R.id.channelText);
        actionText = findViewById(R.id.actionText);
        modelText = findViewById(R.id.modelText);
        findViewById(R.id.saveText).setOnClickListener(this);

        // 顾问信息
        tv_consultantName = findViewById(R.id.tv_consultantName);
        tv_consultantPhone = findViewById(R.id.tv_consultantPhone);
        tv_consultantOrgName = findViewById(R.id.tv_consultantOrgName);
        tv_activeCode = findViewById(R.id.tv_activeCode);
        tv_activeSource = findViewById(R.id.tv_activeSource);

        // Long-press copies the shown number; returning true consumes the press so no ordinary
        // click follows it.
        phoneText.setOnLongClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("text", phoneText.getText()));
            showToast("手机号已复制");
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The chosen team member comes back as a FollowConsultantTeamBean through onEvent, not
            // as an activity result.
            case R.id.ll_followConsultantName:
                //跳转到规划师组列表
                intent = new Intent(SubmarineEditActivity.this, ConsultantTeamListActivity.class);
                startActivity(intent);
                break;
            case R.id.modelLin:
                // The picked model returns through onEvent(CarModelBean); the extra is a fixed
                // query value passed unchanged to the list screen.
                intent = new Intent(this, CarModelListActivity.class);
                intent.putExtra("queryGacNioModel", "10041001");
                startActivity(intent);
                break;
            case R.id.saveText:
                save();
                break;
            case R.id.seatText:
                // Each level is written only when the callback passes it non-null, so a level left
                // null keeps its previous value both in createParams and in its new* field, which
                // save() later compares against the old* ids.
                showAddressDialog(seatText, CrmApp.sDictionaryBean, (province, city, county) -> {
                    // 省市区地址
                    if (null != province) {
                        createParams.province = String.valueOf(province.id);
                        newProvinceId = String.valueOf(province.id);
                    }
                    if (null != city) {
                        createParams.city = String.valueOf(city.id);
                        newCityId = String.valueOf(city.id);
                    }
                    if (null != county) {
                        createParams.district = String.valueOf(county.id);
                        newDistrictId = String.valueOf(county.id);
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Turns the button's position into a code through TrackSelectorUtil: positions 1 to 3 for
        // gender and 1 to 4 for customer type. Intent level buttons are never listened to, so
        // initailLevel only ever comes from the loaded record.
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
        }
    }

    @Subscribe
    public void onEvent(CarModelBean event) {
        ClueIntentDTO dto = new ClueIntentDTO();
        dto.customerBusinessId = customerBusinessId;
        dto.clueRecordId = submarineDetailedBean.getClueRecordId();
        dto.userId = submarineDetailedBean.getUserId();
        dto.dealerCode = CrmApp.sUserBean.getDealerCode();
        dto.intentBrandId = event.BRAND_ID;
        dto.intentModelId = event.MODEL_ID;
        dto.intentSeriesId = event.SERIES_ID;

        ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
        clueIntentDTOS.add(dto);
        createParams.intentDTO = clueIntentDTOS;
        modelText.setText(event.getSERIES_NAME());
    }

    @Override
    public void queryPotenCusInfoSuccess(PotenCusInfo bean) {
        submarineDetailedBean = bean;
        if (null != submarineDetailedBean) {
            // Without a logged-in user bean, dealerCode stays unset and checkParams stops the save
            // with its first message.
            if (null != CrmApp.sUserBean) {
                createParams.dealerCode = CrmApp.sUserBean.getDealerCode();
            }
            createParams.customerBusinessId = customerBusinessId;
            createParams.potentialCustomersId = bean.getPotentialCustomersId();

            // Trimmed so RegexUtils.checkMobile in checkParams sees no surrounding spaces; initUI
            // still shows the untrimmed value.
            createParams.mobilePhone = bean.getMobilePhone().trim();

            createParams.scene = bean.getScene();
            createParams.vehicularApplication = bean.getVehicularApplication();
            createParams.carFactor = bean.getCarFactor();
            createParams.carFeatures = bean.getCarFeatures();
            createParams.competingGoods = bean.getCompetingGoods();
            createParams.purchaseWay = bean.getPurchaseWay();

            createParams.phone = bean.getPhone();
            createParams.potenCusRemark = bean.getPotenCusRemark();

            createParams.gender = submarineDetailedBean.getGender();
            createParams.province = submarineDetailedBean.getProvince();
            createParams.city = submarineDetailedBean.getCity();
            createParams.district = submarineDetailedBean.getDistrict();
            createParams.address = submarineDetailedBean.getAddress();
            createParams.customerName = submarineDetailedBean.getCustomerName();
            createParams.customerType = submarineDetailedBean.getCustomerType();
            createParams.consultant = submarineDetailedBean.getConsultant();
            // The record's intent level is copied here and nowhere else, since the level buttons
            // are read-only.
            createParams.initailLevel = submarineDetailedBean.getIntentLevel();
            createParams.clueRecordId = submarineDetailedBean.getClueRecordId();
            createParams.clueSource = submarineDetailedBean.getClueSource();
            createParams.clueSourceType = submarineDetailedBean.getClueSourceType();

            createParams.userId = submarineDetailedBean.getUserId();

            // Snapshot of the record's region ids, compared in save() against any region picked in
            // the dialog.
            oldProvinceId = submarineDetailedBean.getProvince();
            oldCityId = submarineDetailedBean.getCity();
            oldDistrictId = submarineDetailedBean.getDistrict();

            // The follow consultant is taken only from the first creteMap entry; without one it
            // stays unset until the user picks a consultant.
            if (submarineDetailedBean.getCreteMap() != null && submarineDetailedBean.getCreteMap().size() > 0
                    && submarineDetailedBean.getCreteMap().get(0).getFollowConsultant() != null) {
                createParams.followConsultant = submarineDetailedBean.getCreteMap().get(0).getFollowConsultant();
            }
            // Runs after createParams is seeded, because the default intent DTO built there copies
            // createParams.dealerCode.
            initUI();
        }
    }

    private void initUI() {
        if (null != submarineDetailedBean) {
            nameEdit.setText(submarineDetailedBean.getCustomerName());
            phoneText.setText(submarineDetailedBean.getMobilePhone());

            String seat = StringUtil.toValidateString(submarineDetailedBean.getProvinceName()) + " " +
                    StringUtil.toValidateString(submarineDetailedBean.getCityName()) + " " +
                    StringUtil.toValidateString(submarineDetailedBean.getDistrictName());
            seatText.setText(seat);
            addressEdit.setText(submarineDetailedBean.getAddress());
            channelText.setText(submarineDetailedBean.getClueSourceName());
            actionText.setText(submarineDetailedBean.getClueSourceTypeName());   //用户行为
            remarkEdit.setText(submarineDetailedBean.getPotenCusRemark());
            tv_consultantName.setText(submarineDetailedBean.getConsultantName());
            tv_consultantPhone.setText(submarineDetailedBean.getConsultantPhone());
            tv_consultantOrgName.setText(submarineDetailedBean.getConsultantOrgName());
            tv_activeCode.setText(submarineDetailedBean.getActiveCode());
            tv_activeSource.setText(submarineDetailedBean.getActiveSource());
            // Builds the default one-entry intent list from the record so an unchanged model is
            // still sent on save; a later model pick replaces it.
            ClueIntentDTO dto = new ClueIntentDTO();
            dto.clueRecordId = submarineDetailedBean.getClueRecordId();
            dto.userId = submarineDetailedBean.getUserId();
            dto.dealerCode = createParams.dealerCode;
            dto.intentBrandId = submarineDetailedBean.getIntentBrandId();
            dto.intentModelId = submarineDetailedBean.getIntentModelId();
            dto.intentSeriesId = submarineDetailedBean.getIntentSeriesId();
            ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
            clueIntentDTOS.add(dto);
            createParams.intentDTO = clueIntentDTOS;

            modelText.setText(submarineDetailedBean.getIntentSeriesName());
            // The creator and follow consultant section is filled only from the first creteMap
            // entry, and stays blank when the list is empty or null.
            if (submarineDetailedBean.getCreteMap() != null && submarineDetailedBean.getCreteMap().size() > 0) {
                tvFollowConsultantName.setText(StringUtil.toValidateString(submarineDetailedBean.getCreteMap().get(0).getFollowConsultantName()));
                tvCreatedByName.setText(StringUtil.toValidateString(submarineDetailedBean.getCreteMap().get(0).getCreatedByName()));
                tvCreatedByMobile.setText(StringUtil.toValidateString(submarineDetailedBean.getCreteMap().get(0).getCreatedByMobile()));
                tvCreatedByPositionName.setText(StringUtil.toValidateString(submarineDetailedBean.getCreteMap().get(0).getCreatedByPositionName()));
                tvCreatedByOrgName.setText(StringUtil.toValidateString(submarineDetailedBean.getCreteMap().get(0).getCreatedByOrgName()));
            }

            // The last character of the gender code picks the button; a code ending in "2" checks
            // sex2Radio. setChecked then fires onCheckedChanged, which writes
            // TrackSelectorUtil.getSexId(2) back into createParams.gender. An ending outside 1 to
            // 3 checks nothing.
            String gender = submarineDetailedBean.getGender();
            if (!StringUtils.isEmpty(gender)) {
                int index = Integer.parseInt(gender.substring(gender.length() - 1));
                switch (index) {
                    case 1:
                        RadioButton radioButton1 = findViewById(R.id.sex1Radio);
                        radioButton1.setChecked(true);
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

            // Same last-digit rule for customer type with buttons 1 to 4, and checking a button
            // again rewrites createParams.customerType through onCheckedChanged.
            String customerType = submarineDetailedBean.getCustomerType();
            if (!StringUtils.isEmpty(customerType)) {
                int index2 = Integer.parseInt(customerType.substring(customerType.length() - 1));
                RadioButton customer1Radio = findViewById(R.id.customer1Radio);
                RadioButton customer2Radio = findViewById(R.id.customer2Radio);
                RadioButton customer3Radio = findViewById(R.id.customer3Radio);
                RadioButton customer4Radio = findViewById(R.id.customer4Radio);

                switch (index2) {
                    case 1:
                        customer1Radio.setChecked(true);
                        break;
                    case 2:
                        customer2Radio.setChecked(true);
                        break;
                    case 3:
                        customer3Radio.setChecked(true);
                        break;
                    case 4:
                        customer4Radio.setChecked(true);
                        break;
                }
            }

            // Every level button is disabled, so the level is display-only. The last digit maps as
            // follows: 8 to level 1, 0 or 1 to level 2, 2 or 3 to level 3, 5 to level 4, and 6 or
            // 7 to level 5. A code ending in 4 or 9 checks nothing, and a code ending in "3"
            // checks level3Radio.
            String levelType = submarineDetailedBean.getIntentLevel();
            if (!StringUtils.isEmpty(levelType)) {
                int index3 = Integer.parseInt(levelType.substring(levelType.length() - 1));
                RadioButton level1Radio = findViewById(R.id.level1Radio);
                RadioButton level2Radio = findViewById(R.id.level2Radio);
                RadioButton level3Radio = findViewById(R.id.level3Radio);
                RadioButton level4Radio = findViewById(R.id.level4Radio);
                RadioButton level5Radio = findViewById(R.id.level5Radio);
                level1Radio.setEnabled(false);
                level2Radio.setEnabled(false);
                level3Radio.setEnabled(false);
                level4Radio.setEnabled(false);
                level5Radio.setEnabled(false);
                switch (index3) {
                    case 8:
                        level1Radio.setChecked(true);
                        break;
                    case 0:
                        level2Radio.setChecked(true);
                        break;
                    case 1:
                        level2Radio.setChecked(true);
                        break;
                    case 7:
                        level5Radio.setChecked(true);
                        break;
                    case 3:
                        level3Radio.setChecked(true);
                        break;
                    case 5:
                        level4Radio.setChecked(true);
                        break;
                    case 2:
                        level3Radio.setChecked(true);
                        break;
                    case 6:
                        level5Radio.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears per
     * save attempt. Address, remark, region, follow consultant and intent model are not checked.
     */
    private boolean checkParams() {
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
        // Runs only after the emptiness check above, on the trimmed number copied from the record.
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
        if (TextUtils.isEmpty(createParams.initailLevel)) {
            ToastUtil.makeText(context, "意向级别不能为空");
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

    /**
     * Initialised to empty so the comparison in save() never sees null; the old values are
     * overwritten when the record loads.
     */
    private String oldProvinceId = "";  //初始省份Id
    private String oldCityId = "";  //初始城市Id
    private String oldDistrictId = "";  //初始区县Id

    /**
     * These stay empty until the region dialog returns a level, and an empty newProvinceId tells
     * save() that no region was picked.
     */
    private String newProvinceId = "";  //变更省份Id
    private String newCityId = "";  //变更城市Id
    private String newDistrictId = "";  //变更区县Id

    /**
     * The address and remark are copied only when non-empty, so clearing either field sends the
     * previously loaded value rather than an empty one.
     */
    private void save() {
        if (!checkParams()) {
            return;
        }
        String address = addressEdit.getText().toString();
        if (!TextUtils.isEmpty(address)) {
            createParams.address = address;
        }
        String remark = remarkEdit.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            createParams.potenCusRemark = remark;
        }

        // With no province picked the update goes straight out. When the three picked ids equal
        // the old ones it also goes straight out. Otherwise the user is asked whether to reassign
        // the planner. For example, old province 11 with new province 12 shows the dialog, while
        // re-picking 11, the same city and the same district does not.
        if (StringUtils.isEmpty(newProvinceId)) {
            getPresenter().updatePotenCusRecord(createParams);
        } else {
            if (StringUtils.toValidateString(oldProvinceId).equals(StringUtils.toValidateString(newProvinceId))
                    && StringUtils.toValidateString(oldCityId).equals(StringUtils.toValidateString(newCityId))
                    && StringUtils.toValidateString(oldDistrictId).equals(StringUtils.toValidateString(newDistrictId))
            ) {
                getPresenter().updatePotenCusRecord(createParams);
            } else {
                CommonDialog dialog = new CommonDialog(this, "您修改了省份城市，是否要重新分配规划师？", "是", "否");
                dialog.show();
                dialog.setOnOKListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The yes button sets the reassignment flag before submitting, while the
                        // no button submits without touching it.
                        createParams.isAllotPlanner = "1";
                        getPresenter().updatePotenCusRecord(createParams);
                    }
                });

                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        getPresenter().updatePotenCusRecord(createParams);
                    }
                });
            }
        }
    }

    @Override
    public void updatePotenCusRecordSuccess(PotenCusRecordBean bean) {
        // Posted to EventBus before leaving so subscribed screens can react to the update.
        EventBus.getDefault().post(new SampleEvent(997));
        ToastUtil.makeText(context, "客户信息编辑成功");
        if ("list".equals(isFrom)) {
            Intent intent = new Intent(this, SubmarineActivityList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if ("waitList".equals(isFrom)) {
            Intent intent;
            // An entry type of 4 or more returns to the waiting screen with the same type, while a
            // lower type goes to the overdue screen with the type reduced by one; for example,
            // mType 2 opens the overdue screen with 1.
            if (mType >= 4) {
                intent = new Intent(this, SubmarineWaitActivity.class);
            } else {
                intent = new Intent(this, SubmarineOverdueActivity.class);
                mType --;
            }
            intent.putExtra("intent_extra_enter_type", mType);
            // CLEAR_TOP brings an existing instance of the target screen forward and removes the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if ("recordlist".equals(isFrom)) {
            Intent intent = new Intent(this, SubmarineActivityReceiveRecordList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs for every caller tag, including an unknown one that starts no new screen.
        finish();
    }


    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(FollowConsultantTeamBean bean) {
        // A pick here overrides the follow consultant copied from creteMap in
        // queryPotenCusInfoSuccess, and the shown name changes at the same time.
        followConsultantNo = bean.getEmployeeNo();
        tvFollowConsultantName.setText(bean.getEmployeeName());
        createParams.followConsultant = followConsultantNo;
    }

    @Override
    public void addExceptionInfo(String error) {
        // Only shows the message; createParams is left as it was, so the user can correct the form
        // and save again.
        ToastUtils.showCenter(this, error);
    }
}
