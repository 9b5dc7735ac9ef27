/*
 * Lets a user fill in a new lead. Typed text, radio choices, picker screens and EventBus replies
 * all write into one TrackCreateParams, which save validates and then hands to the presenter.
 * Fields can start from intent extras. When there are none, the intended model comes from a
 * network lookup and the channel from the first cached source entry. The dealer code is taken from
 * the logged-in user before the views are built, and once the presenter reports success the screen
 * posts refresh events and closes.
 */
package com.lanvevel.crmapp.ui.track;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.track.TrackCreateBean;
import com.lanvevel.crmapp.bean.track.params.TrackCreateParams;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;
import com.lanvevel.crmapp.ui.track.event.SourceEvent;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackCreateContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackCreateModel;
import com.lanvevel.crmapp.ui.track.mvp.presenter.TrackCreatePresenter;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 创建线索
 */
public class TrackCreateActivity extends MvpBaseTitleActivity<TrackCreateModel, TrackCreateContract.View, TrackCreatePresenter> implements TrackCreateContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView seatText, modelText, channelText, actionText;
    private EditText addressEdit, remarkEdit;

    /**
     * Single accumulator for every form value. Listeners and event handlers overwrite its fields
     * as the user edits, and checkParams reads it rather than the views, except for the location
     * check.
     */
    private TrackCreateParams createParams = new TrackCreateParams();

    /**
     * Raw extras copied from the launching intent in initView; only some of them are copied onward
     * into createParams.
     */
    private String customerName, mobilePhone, intentCarName, sex, region, brandId, carserialId, carTypeId, privinceId, cityId, regionId, isFrom;

    @Override
    protected TrackCreatePresenter createPresenter() {
        return new TrackCreatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.track_create_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // Without a user bean the dealer code stays unset, and checkParams later stops on the
        // region message.
        if (CrmApp.sUserBean != null) {
            createParams.dealerCode = CrmApp.sUserBean.getDealerCode();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "创建线索");
        EditText nameEdit = findViewById(R.id.nameEdit);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps customerName in step with every keystroke, storing an empty string rather
                // than null once the field is cleared.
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
        EditText phoneEdit = findViewById(R.id.phoneEdit);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    // Unlike the name, the phone number is trimmed, so spaces around it never
                    // reach the mobile format check.
                    createParams.mobilePhone = charSequence.toString().trim();
                } else {
                    createParams.mobilePhone = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        addressEdit = findViewById(R.id.addressEdit);
        remarkEdit = findViewById(R.id.remarkEdit);
        RadioGroup sexRadioGroup = findViewById(R.id.sexRadioGroup);
        // Both radio groups share this activity as their listener, and onCheckedChanged tells them
        // apart by button id.
        sexRadioGroup.setOnCheckedChangeListener(this);
        RadioGroup typeRadioGroup = findViewById(R.id.typeRadioGroup);
        typeRadioGroup.setOnCheckedChangeListener(this);
        seatText = findViewById(R.id.seatText);
        seatText.setOnClickListener(this);
        modelText = findViewById(R.id.modelText);
        modelText.setOnClickListener(this);
        channelText = findViewById(R.id.channelText);
        channelText.setOnClickListener(this);
        actionText = findViewById(R.id.actionText);
        actionText.setOnClickListener(this);
        findViewById(R.id.saveText).setOnClickListener(this);
        // Preselects the first cached channel entry so the channel check can pass without opening
        // the picker; a later SourceEvent replaces it.
        if (CrmApp.sourceBeanChannel != null) {
            channelText.setText(CrmApp.sourceBeanChannel.get(0).BASEDATA_NAME);
            createParams.clueSource = CrmApp.sourceBeanChannel.get(0).BASEDATA_ID;
        }

        Bundle bundle = getIntent().getExtras();
        // With extras, every prefilled field comes from them and no model lookup is made; without
        // extras, getIntentModel supplies the default model.
        if (bundle != null) {
            customerName = bundle.getString("customerName");
            mobilePhone = bundle.getString("mobilePhone");
            intentCarName = bundle.getString("intentCarName");
            sex = bundle.getString("sex");
            region = bundle.getString("region");
            brandId = bundle.getString("brandId");
            carserialId = bundle.getString("carserialId");
            carTypeId = bundle.getString("carTypeId");
            privinceId = bundle.getString("privinceId");
            cityId = bundle.getString("cityId");
            regionId = bundle.getString("regionId");
            isFrom = bundle.getString("isFrom");
            createParams.province = privinceId;
            createParams.city = cityId;
            createParams.district = regionId;

            // setText fires the name watcher, and the next line then stores the raw extra. For the
            // phone the order is reversed, so the watcher's trimmed value is the one kept.
            nameEdit.setText(customerName);
            createParams.customerName = customerName;
            createParams.mobilePhone = mobilePhone;
            phoneEdit.setText(mobilePhone);
            // Only "1" and "2" select the first two buttons; any other value, such as "0", falls
            // to the third option.
            switch (sex) {
                case "1":
                    RadioButton radioButton1 = findViewById(R.id.sex1Radio);
                    radioButton1.setChecked(true);
                    createParams.gender = TrackSelectorUtil.getSexId(1);
                    break;
                case "2":
                    RadioButton radioButton2 = findViewById(R.id.sex2Radio);
                    radioButton2.setChecked(true);
                    createParams.gender = TrackSelectorUtil.getSexId(2);
                    break;
                default:
                    RadioButton radioButton3 = findViewById(R.id.sex3Radio);
                    radioButton3.setChecked(true);
                    createParams.gender = TrackSelectorUtil.getSexId(3);
                    break;
            }
            // The region label is shown as given, while its ids came from the extras above;
            // checkParams only checks that this label is not blank.
            seatText.setText(region);
            modelText.setText(intentCarName);
            createParams.intentBrandId = brandId;
            createParams.intentModelId = carTypeId;
            createParams.intentSeriesId = carserialId;
        } else {
            getIntentModel();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.seatText:// 区域
                // The callback ignores its address argument and copies, as strings, the ids of
                // whichever of province, city and county are non-null. A level left null keeps the
                // id it had before, including an id from the extras.
                showAddressDialog(seatText, CrmApp.sDictionaryBean, address -> {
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
            case R.id.modelText:
                // No result is awaited here; createParams only changes when a CarModelBean arrives
                // on the EventBus.
                intent = new Intent(TrackCreateActivity.this, CarModelListActivity.class);
                startActivity(intent);
                break;
            // Reached from a tap on channelText, whose click listener is set in initView.
            case R.id.channelText:
                // This type code is the one onEvent(SourceEvent) matches to route the reply to the
                // channel field.
                IntentHelper.startSourceListActivity(context, "15740101");
                break;
            case R.id.actionText:
                // Any reply whose type is not the channel code is treated as the action, so this
                // code is never compared explicitly.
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
    public void onCheckedChanged(RadioGroup radioGroup, int buttonId) {
        // Sex buttons map positions 1 to 3, and customer-type buttons positions 1 to 4, through
        // TrackSelectorUtil; ids from neither group change nothing.
        switch (buttonId) {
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
        return true;
    }

    @Subscribe
    public void onEvent(SourceEvent event) {
        // Only the channel code fills clueSource; every other type fills clueSourceType and the
        // action label.
        if ("15740101".equals(event.type)) {
            createParams.clueSource = event.bean.BASEDATA_ID;
            channelText.setText(event.bean.BASEDATA_NAME);
        } else {
            createParams.clueSourceType = event.bean.BASEDATA_ID;
            actionText.setText(event.bean.BASEDATA_NAME);
        }
    }

    @Subscribe
    public void onEvent(CarModelBean bean) {
        // Overwrites all three intent ids together, so brand, model and series always come from
        // one bean, whether the earlier values came from extras, the lookup or a previous pick.
        createParams.intentBrandId = bean.BRAND_ID;
        createParams.intentModelId = bean.MODEL_ID;
        createParams.intentSeriesId = bean.SERIES_ID;
        modelText.setText(bean.SERIES_NAME);
    }

    private void getIntentModel() {
        XxBaseHttpObserver<List<CarModelBean>> observer = new XxBaseHttpObserver<List<CarModelBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String message, List<CarModelBean> beans) {
                // Takes the first entry only when the message is empty and the list is non-empty.
                // Otherwise the model stays blank and checkParams will ask for it.
                if (StringUtils.isEmpty(message) && beans.size() > 0) {
                    modelText.setText(beans.get(0).getSERIES_NAME());
                    createParams.intentBrandId = beans.get(0).BRAND_ID;
                    createParams.intentModelId = beans.get(0).MODEL_ID;
                    createParams.intentSeriesId = beans.get(0).SERIES_ID;
                }
            }

            @Override
            public void onFailed(String message) {
                hideLoadingLayout();
                ToastUtil.makeText(context, message);
            }
        };
        // Called only when no extras were supplied, so this lookup never competes with a prefilled
        // model.
        AppApi.api().getCarModel("", "10041001").compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    @Override
    public void saveSuccess(TrackCreateBean bean) {
        ToastUtil.makeText(context, "保存成功");
        // Both SampleEvents, one with a string code and one with int code 222, are posted before
        // finish, so subscribers registered elsewhere receive them as this screen closes.
        EventBus.getDefault().post(new SampleEvent("15631005"));
        EventBus.getDefault().post(new SampleEvent(222));
        finish();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows at a
     * time. For example, with a name and an invalid phone only the format message appears, even if
     * later fields are empty.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(createParams.customerName)) {
            ToastUtil.makeText(context, "用户名不能为空");
            return false;
        } else if (TextUtils.isEmpty(createParams.mobilePhone)) {
            ToastUtil.makeText(context, "手机号不能为空");
            return false;
        } else if (!RegexUtils.checkMobile(createParams.mobilePhone)) {
            ToastUtil.makeText(context, "手机号格式不正确");
            return false;
        } else if (TextUtils.isEmpty(createParams.gender)) {
            ToastUtil.makeText(context, "性别不能为空");
            return false;
        } else if (TextUtils.isEmpty(createParams.customerType)) {
            ToastUtil.makeText(context, "客户类型不能为空");
            return false;
        } else if (StringUtils.isEmpty(seatText.getText().toString().trim())) {
            ToastUtil.makeText(context, "所在地不能为空");
            return false;
        } else if (TextUtils.isEmpty(createParams.dealerCode)) {
            ToastUtil.makeText(context, "区域不能为空");
            return false;
        } else if (TextUtils.isEmpty(createParams.intentSeriesId)) {
            ToastUtil.makeText(context, "意向车型不能为空");
            return false;
        } else if (TextUtils.isEmpty(createParams.clueSource)) {
            ToastUtil.makeText(context, "用户渠道不能为空");
            return false;
        } else if (TextUtils.isEmpty(createParams.clueSourceType)) {
            ToastUtil.makeText(context, "用户行为不能为空");
            return false;
        } else {
            return true;
        }
    }

    private void save() {
        if (!checkParams()) {
            return;
        }

        // Address and remark are optional and are read from the views only at save time. An
        // emptied field leaves any value stored by an earlier save attempt in createParams.
        String address = addressEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(address)) {
            createParams.address = address;
        }
        String remark = remarkEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            createParams.remark = remark;
        }

        // The presenter sends the request; saveSuccess is the contract callback that ends this
        // screen on success.
        getPresenter().save(createParams);
    }
}
