/*
 * Lets the user complete and edit an existing lead before saving it. initView copies the TrackBean
 * passed in the intent into one shared CommunityClueRecordParams and pre-fills the widgets from
 * it. After that, the name watcher, the radio groups, the address dialog callback and the EventBus
 * subscribers for the source, action and car model pickers each overwrite fields of that same
 * object. Saving runs checkParams, then asks the user to type the last four digits of the phone
 * number. Only on a match are the params handed to the presenter, which reports success through
 * updateCommunityClueRecord; that method toasts, posts an event and closes the screen.
 */
package com.lanvevel.crmapp.ui.track;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.bean.track.TrackInfoPerfectBean;
import com.lanvevel.crmapp.bean.track.params.CommunityClueRecordParams;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;
import com.lanvevel.crmapp.ui.track.event.SourceEvent;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackInfoPerfectContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackInfoPerfectModel;
import com.lanvevel.crmapp.ui.track.mvp.presenter.TrackInfoPerfectPresenter;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.lanvevel.crmapp.utils.dialog.TrackInfoPerfectDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 线索信息完善
 */
public class TrackInfoPerfectActivity extends MvpBaseTitleActivity<TrackInfoPerfectModel, TrackInfoPerfectContract.View, TrackInfoPerfectPresenter>
        implements TrackInfoPerfectContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The single request object. Every input handler writes into it and save sends this same
     * instance, so any field the user never touches keeps the value copied from the TrackBean.
     */
    private CommunityClueRecordParams createParams = new CommunityClueRecordParams();
    private EditText addressEdit, remarkEdit;
    private TextView seatText, channelText, actionText, modelText;
    private TrackBean trackBean;
    private String customerName;
    /**
     * The unmasked phone number, kept for the last-four-digits check in save; the screen only ever
     * displays the masked form.
     */
    private String mobilePhone;

    @Override
    protected TrackInfoPerfectPresenter createPresenter() {
        return new TrackInfoPerfectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.track_info_perfect_activity;

    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // Read from the "bean" extra and possibly null; initView relies on it being read first,
        // and with null it skips all prefilling, leaving the params empty.
        trackBean = (TrackBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "线索信息完善");
        EditText nameEdit = (EditText) findViewById(R.id.nameEdit);
        // Writes the name straight into createParams on every change, so checkParams always sees
        // the current text; empty text is stored as "". The nameEdit.setText call further down
        // also fires this watcher.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    createParams.customerName = charSequence.toString();
                } else {
                    createParams.customerName = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        TextView phoneText = (TextView) findViewById(R.id.phoneText);
        addressEdit = (EditText) findViewById(R.id.addressEdit);
        remarkEdit = (EditText) findViewById(R.id.remarkEdit);

        RadioGroup sexRadioGroup = findViewById(R.id.sexRadioGroup);
        // Both radio groups share one listener; onCheckedChanged tells them apart by the checked
        // button id alone.
        sexRadioGroup.setOnCheckedChangeListener(this);

        RadioGroup typeRadioGroup = findViewById(R.id.typeRadioGroup);
        typeRadioGroup.setOnCheckedChangeListener(this);

        seatText = (TextView) findViewById(R.id.seatText);
        seatText.setOnClickListener(this);
        modelText = (TextView) findViewById(R.id.modelText);
        modelText.setOnClickListener(this);
        channelText = (TextView) findViewById(R.id.channelText);
        channelText.setOnClickListener(this);
        actionText = (TextView) findViewById(R.id.actionText);
        actionText.setOnClickListener(this);
        findViewById(R.id.saveText).setOnClickListener(this);
        if (trackBean != null) {
            // Copies every stored field, including ids that have no widget on this screen
            // (clueRecordId, userId, quotedPrice), so they are sent back unchanged on save.
            createParams.clueRecordId = trackBean.getCLUE_RECORD_ID();
            createParams.userId = trackBean.getUSER_ID();
            createParams.customerName = trackBean.getCUSTOMER_NAME();
            createParams.gender = trackBean.getGENDER();
            createParams.customerType = trackBean.getCUSTOMER_TYPE();
            createParams.province = trackBean.getPROVINCE_ID();
            createParams.provinceName = trackBean.getPROVINCE();
            createParams.city = trackBean.getCITY_ID();
            createParams.cityName = trackBean.getCITY();
            createParams.district = trackBean.getDISTRICT_ID();
            createParams.districtName = trackBean.getDISTRICT();
            createParams.address = trackBean.getADDRESS();
            createParams.clueSource = trackBean.getCLUE_SOURCE_ID();
            createParams.clueSourceType = trackBean.getCLUE_SOURCE_TYPE_ID();
            createParams.remark = trackBean.getCLUE_REMARK();
            createParams.intentBrandId = trackBean.getINTENT_BRAND_ID();
            createParams.intentSeriesId = trackBean.getINTENT_SERIES_ID();
            createParams.intentModelId = trackBean.getINTENT_MODEL_ID();
            createParams.quotedPrice = trackBean.getQUOTED_PRICE();

            customerName = trackBean.getCUSTOMER_NAME();
            nameEdit.setText(customerName);
            mobilePhone = trackBean.getMOBILE_PHONE();
            // Shows the number through RegexUtils.mobileEncrypt, while the raw value stays in
            // mobilePhone.
            phoneText.setText(RegexUtils.mobileEncrypt(mobilePhone));
            // Joins the three location names with spaces; checkParams only tests this text for
            // emptiness, so any prefilled location passes.
            String seat = trackBean.getPROVINCE() + " " + trackBean.getCITY() + " " + trackBean.getDISTRICT();
            seatText.setText(seat);
            addressEdit.setText(trackBean.getADDRESS());
            modelText.setText(trackBean.getINTENT_SERIES());

            if (!StringUtils.isEmpty(trackBean.getCLUE_SOURCE())) {
                channelText.setText(trackBean.getCLUE_SOURCE());
            } else {
                //设置默认值
                if (CrmApp.sourceBeanChannel != null) {
                    // Falls back to the first channel in the app-wide list when the lead has no
                    // source; get(0) assumes that list is non-empty whenever it is non-null.
                    channelText.setText(CrmApp.sourceBeanChannel.get(0).BASEDATA_NAME);
                    createParams.clueSource = CrmApp.sourceBeanChannel.get(0).BASEDATA_ID;
                }
            }

            actionText.setText(trackBean.getCLUE_SOURCE_TYPE());
            remarkEdit.setText(trackBean.getCLUE_REMARK());

            String customerType = trackBean.getCUSTOMER_TYPE();
            if (!TextUtils.isEmpty(customerType)) {
                // Only the id's last character is used, parsed as a digit. An id ending in "3"
                // checks customer3Radio, digits outside 1 to 4 check nothing, and a non-digit
                // throws NumberFormatException. Checking a button fires onCheckedChanged, which
                // replaces customerType with TrackSelectorUtil.getCustomerId of that digit.
                int at = Integer.parseInt(customerType.substring(customerType.length() - 1));
                switch (at) {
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

            String gender = trackBean.getGENDER();
            if (!StringUtils.isEmpty(gender)) {
                // Same last-digit scheme as the customer type. Digits 1 to 3 check a sex radio,
                // which in turn rewrites createParams.gender through onCheckedChanged.
                int genderInt = Integer.parseInt(gender.substring(gender.length() - 1));
                switch (genderInt) {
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
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seatText:
                // The callback writes id and name for each level it receives; a null level keeps
                // whatever province, city or district was set before.
                showAddressDialog(seatText, CrmApp.sDictionaryBean, (province1, city1, county1) -> {
                    if (province1 != null) {
                        createParams.province = String.valueOf(province1.id);
                        createParams.provinceName = String.valueOf(province1.name);
                    }
                    if (city1 != null) {
                        createParams.city = String.valueOf(city1.id);
                        createParams.cityName = String.valueOf(city1.name);
                    }
                    if (county1 != null) {
                        createParams.district = String.valueOf(county1.id);
                        createParams.districtName = String.valueOf(county1.name);
                    }
                });
                break;
            case R.id.modelText:
                // The picker is started without a request code; its choice comes back as a
                // CarModelBean posted on EventBus and handled by onEvent(CarModelBean).
                Intent intent = new Intent(this, CarModelListActivity.class);
                startActivity(intent);
                break;
            case R.id.channelText:
                // The code string selects which list is shown and comes back as event.type, where
                // "15740101" is matched to route the result to the channel.
                IntentHelper.startSourceListActivity(context, "15740101");
                break;
            case R.id.actionText:
                IntentHelper.startSourceListActivity(context, "157402");
                break;
            case R.id.saveText:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps each button to a position number for TrackSelectorUtil; ids outside both groups
        // change nothing.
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
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusOpen() {
        // Turns on EventBus registration so the two @Subscribe methods receive the picker results.
        return true;
    }

    @Subscribe
    public void onEvent(SourceEvent event) {
        // Only the channel code is matched; every other event type, including the "157402" action
        // list, is treated as the action selection.
        if ("15740101".equals(event.type)) {
            //设置渠道
            createParams.clueSource = event.bean.BASEDATA_ID;
            channelText.setText(event.bean.BASEDATA_NAME);
        } else {
            //设置行为
            createParams.clueSourceType = event.bean.BASEDATA_ID;
            actionText.setText(event.bean.BASEDATA_NAME);
        }
    }

    @Subscribe
    public void onEvent(CarModelBean bean) {
        // Brand, model and series ids are replaced together so they always come from one chosen
        // car model; checkParams only tests the series id.
        createParams.intentBrandId = bean.BRAND_ID;
        createParams.intentModelId = bean.MODEL_ID;
        createParams.intentSeriesId = bean.SERIES_ID;
        modelText.setText(bean.SERIES_NAME);
    }

    /**
     * 更新线索记录
     */
    @Override
    public void updateCommunityClueRecord(TrackInfoPerfectBean bean) {
        // Called by the presenter after the update succeeds. SampleEvent 223 is posted for other
        // subscribers, and finish closes this screen.
        ToastUtil.makeText(context, "保存成功");
        EventBus.getDefault().post(new SampleEvent(223));
        finish();
    }


    private boolean checkParams() {
        // Checks run in the order the form is laid out. The first empty field shows its toast and
        // stops the rest, so at most one message appears per save attempt.
        if (TextUtils.isEmpty(createParams.customerName)) {
            ToastUtil.makeText(context, "用户名不能为空");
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
        // The location is judged by the displayed text rather than the params, because the dialog
        // callback may fill only some of the levels.
        if (StringUtils.isEmpty(seatText.getText().toString().trim())) {
            ToastUtil.makeText(context, "所在地不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.intentSeriesId)) {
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
        //参数检测
        if (!checkParams()) return;

        // Blank address or remark text leaves the earlier value in createParams, such as the one
        // copied from the TrackBean, instead of clearing it.
        String address = addressEdit.getText().toString();
        if (!TextUtils.isEmpty(address)) {
            createParams.address = address;
        }
        String remark = remarkEdit.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            createParams.remark = remark;
        }

        // The check needs exactly 11 characters. sub1 is the last four; for example, "13800001234"
        // gives "1234". A phone number of any other length, or a missing one, blocks saving with a
        // format toast.
        if (mobilePhone != null && mobilePhone.length() == 11) {
            String sub1 = mobilePhone.substring(7, 11);

            TrackInfoPerfectDialog dialog = new TrackInfoPerfectDialog(TrackInfoPerfectActivity.this);
            dialog.setMyClickListener(new TrackInfoPerfectDialog.MyClickListener() {
                @Override
                public void onClick(View v, String content) {
                    // The typed text must equal those four digits exactly. Only then is the
                    // request sent and the dialog dismissed; otherwise the dialog stays open for
                    // another try.
                    if (content.equals(sub1)) {
                        getPresenter().updateCommunityClueRecord(createParams);
                        dialog.dismiss();
                    } else {
                        ToastUtils.showCenter(TrackInfoPerfectActivity.this, "验证不通过，请重新输入");
                    }
                }
            });
            dialog.show();
        } else {
            ToastUtils.showCenter(TrackInfoPerfectActivity.this, "手机号码格式不正确");
        }
    }


}
