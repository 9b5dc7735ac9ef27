/*
 * Registers or edits a sales lead's details from a chat: name, sex, phone, intended car, expected
 * purchase date, region and remarks. Launch extras supply the chat user bean, channel and target
 * id. initEventAndData then asks the presenter for purchase times, any existing registration and
 * the province/city/area list, and the presenter answers through the show* callbacks. A loaded
 * registration is kept in mSneakRegisterBean, and every field listener compares against it to
 * switch the save button on or off. The car choice comes back from a separate picker screen
 * through onActivityResult. Saving validates the form, posts it as JSON, then refreshes the cached
 * chat user and finishes with the new nickname as the result.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding3.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.ClearableEditText;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.cartype.BrandsallBean;
import com.galnovex.cyximextendlib.core.bean.cartype.Carinfo_ConfigsdictBean;
import com.galnovex.cyximextendlib.core.bean.cartype.ColorsallBean;
import com.galnovex.cyximextendlib.core.bean.cartype.ModelsdictBean;
import com.galnovex.cyximextendlib.core.bean.cartype.SeriessdictBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;
import com.galnovex.cyximextendlib.core.bean.im.req.SneakRegisterReq;
import com.galnovex.cyximextendlib.ui.im.contract.SneakInfoRegistContract;
import com.galnovex.cyximextendlib.ui.im.presenter.SneakInfoRegistPresenter;
import com.galnovex.cyximextendlib.ui.im.view.ProvinceCityAreaPicker;
import com.galnovex.cyximextendlib.ui.im.view.YearMonthDayPicker;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import static com.galnovex.cyximextendlib.utils.JsonUtil.toValidateString;

/**
 * @description: 网销潜客登记页面
 */
public class SneakInfoRegistActivity extends BaseActivity<SneakInfoRegistPresenter> implements SneakInfoRegistContract.View {

    /**
     * Toolbar installed as the support action bar in initToolbar, with its own title view below.
     */
    @BindView(2131427408)
    Toolbar mToolbar;
    @BindView(2131427411)
    TextView mTitleTv;
    /**
     * Trimmed name is required by validationData and is sent as the lead's name and new chat
     * nickname.
     */
    @BindView(R2.id.et_user_name)
    ClearableEditText etUserName;//用户姓名---可清除
    /**
     * Optional on save, but any non-empty value must pass Judge.isMobile.
     */
    @BindView(R2.id.et_phone)
    ClearableEditText etPhone;//手机号---可清除
    //意向车型选择区域-清除功能
    @BindView(R2.id.et_intention_car)
    ClearableEditText etIntentionCar;//意向车型---可清除
    /**
     * The change listener maps rb_boy to "1" and any other id to "0"; postSaveInfo maps rb_girl to
     * "0" and any other id, including none checked, to "1".
     */
    @BindView(R2.id.rg_select_sex)
    RadioGroup rgSelectSex;//用户性别
    @BindView(R2.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R2.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R2.id.et_remarks)
    EditText etRemarks;
    @BindView(R2.id.btn_cancel)
    Button btnCancel;
    /**
     * Enabled and restyled only through setBtnSaveEnable.
     */
    @BindView(R2.id.btn_save)
    Button btnSave;

    @BindView(R2.id.rl_car_index)
    RelativeLayout rlCarIndex;
    @BindView(R2.id.rl_buycar_time)
    RelativeLayout rlBuyCarTime;
    @BindView(R2.id.rl_provinces)
    RelativeLayout rlProvinces;
    /**
     * Shows the label built from the car picker result; checkCar compares the same label against
     * the stored car name.
     */
    @BindView(R2.id.tv_car_select)
    TextView tvCarSelect;//选择车型
    /**
     * Holds the chosen purchase date as a formatted day string; postSaveInfo converts it back with
     * TimeUtils.getStringToDate2.
     */
    @BindView(R2.id.tv_buy_car_time)
    TextView tvBuyCarTime;//预计购车时间
    @BindView(R2.id.tv_provinces)
    TextView tvProvinces;//省市区选择
    @BindView(R2.id.iv_buycar_time)
    ImageView ivBuyCarTime;

    TimePickerView mTimePv;
    /**
     * Parsed from the picker's JSON extras in onActivityResult and replaced on every pick; brand
     * and series are always parsed, the deeper beans only when that level was chosen.
     */
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    /**
     * Both come from the launch extras; targetId keys the registration lookup and the Hawk cache
     * entry, and both are sent in the save request.
     */
    String imChanel, targetId;
    /**
     * Registration loaded from the server. It stays null until showSneakRigistInfoSuccess receives
     * data. While null, listeners enable save for any non-empty input; once set, they enable it
     * only when a value differs from the stored one.
     */
    SneakRegisterBean mSneakRegisterBean;
    /**
     * Chat user passed in at launch; supplies unionId, and after a save its nickname is replaced
     * and it is written back to Hawk.
     */
    ChatUserInfoDataBean mChatUserInfoDataBean;
    /**
     * Null until showAllCitySuccess; the region row reloads it instead of opening the picker while
     * it is empty.
     */
    List<ProvinceBean> mCityData;
    //潜客id
    String unionId = "";
    //预计购车时间
    String time;
    //意向品牌id
    String intentBrand = "";
    //意向车系id
    String intentSeries = "";
    //意向车型id
    String intentModel = "";
    //意向配置id
    String intentPackage = "";
    //意向车型颜色
    String intentColor = "";
    //用户姓名
    String userName = "";
    //用户地区
    String region = "";

    /**
     * Set in setTimePickerData from the days until the chosen date: under 7 gives "H", 7 to 14
     * "A", 15 to 29 "B", 30 or more "C".
     */
    private String mIntentLevel;//意向等级

    /**
     * Keys intentBrandId and intentSeriesId are written on every pick, intentModelId and
     * intentPackageId only at those depths; nothing is removed, so a later shallower pick leaves
     * earlier deeper ids in place.
     */
    private Map<String, String> intentmap = new HashMap<>();//保存所选车型的各级id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sneak_infor_regist;
    }

    @Override
    protected void onViewCreated() {
        // Reads the launch extras after the base class finishes its view setup.
        super.onViewCreated();
        getIntentData();
    }

    /**
     * Keys are "chatUserInfoData", "imChanel" and "targetId"; with no extras all three fields stay
     * null, and the registration lookup then receives a null targetId.
     */
    private void getIntentData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mChatUserInfoDataBean = (ChatUserInfoDataBean) mBundle.getSerializable("chatUserInfoData");
            imChanel = mBundle.getString("imChanel");
            targetId = mBundle.getString("targetId");
        }
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The built-in title is hidden because mTitleTv shows the screen title.
        actionBar.setDisplayShowTitleEnabled(false);
        StatusBarUtil.darkMode(this, true);
        mTitleTv.setText(StringUtils.getString(R.string.sneak_activity_title));
        // The navigation arrow behaves like the system back button.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initEventAndData() {
        // Without a chat bean, unionId keeps its initial empty string.
        if (mChatUserInfoDataBean != null) {
            unionId = mChatUserInfoDataBean.getUnionid();
        }
        // Loads are started before listeners are attached; results arrive later through the show*
        // callbacks.
        initData();
        initListener();
    }

    private void initData() {
        getExpectBuyCarTime();//获取当前预计购车时间
        getSneakRigistInfo();//获取当前潜客登记信息
        // The same load is retried from the region row if the list is still empty when tapped.
        getPresenter().loadAllCityData();//加载全部省市区
    }

    /**
     * 获取预计购车时间
     */
    private void getExpectBuyCarTime() {
        getPresenter().loadBuyCarTime();
    }

    /**
     * 获取当前潜客登记信息
     */
    private void getSneakRigistInfo() {
        getPresenter().loadSneakRigistInfo(targetId, unionId);
    }


    /**
     * Each listener sets the save button from its own field alone, so the button reflects only the
     * most recently changed input, not the form as a whole.
     */
    private void initListener() {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a loaded record, save is enabled only when the trimmed name differs from
                // the stored name; with none, only when the name is non-empty.
                if (!Judge.isEmpty(mSneakRegisterBean)) {
                    if (s.toString().trim().equals(mSneakRegisterBean.getName())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                } else {
                    if (Judge.isEmpty(s.toString().trim())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                }
            }
        });
        rgSelectSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String afterChangeSex;
                // Any id other than rb_boy counts as "0", matching the "0" for female used in
                // showSneakRigistInfoSuccess.
                if (R.id.rb_boy == checkedId) {
                    afterChangeSex = "1";
                } else {
                    afterChangeSex = "0";
                }

                // With no loaded record any sex change enables save, because sex alone is enough
                // to count as an edit.
                if (!Judge.isEmpty(mSneakRegisterBean)) {
                    if (afterChangeSex.equals(mSneakRegisterBean.getSex())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                } else {
                    setBtnSaveEnable(true);
                }
            }
        });
        //给输入手机号的输入框添加监听
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a record, an unchanged number disables save and a changed one enables it
                // only when Judge.isMobile accepts it; without a record, empty or invalid input
                // keeps save disabled.
                String phoneNum = s.toString().trim();
                if (!Judge.isEmpty(mSneakRegisterBean)) {
                    if (phoneNum.equals(mSneakRegisterBean.getPhone())) {
                        setBtnSaveEnable(false);
                    } else {
                        if (Judge.isMobile(phoneNum)) {
                            setBtnSaveEnable(true);
                        } else {
                            setBtnSaveEnable(false);
                        }
                    }
                } else {
                    if (Judge.isEmpty(phoneNum)) {
                        setBtnSaveEnable(false);
                    } else {
                        if (Judge.isMobile(phoneNum)) {
                            setBtnSaveEnable(true);
                        } else {
                            setBtnSaveEnable(false);
                        }
                    }
                }
            }
        });
        //添加输入框焦点监听
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFucus) {
                // Warns only when focus leaves a non-empty, invalid number; an empty phone is
                // allowed, as in validationData.
                if (!isFucus) {
                    //失去焦点
                    String phoneNum = etPhone.getEditableText().toString().trim();
                    if (!Judge.isEmpty(phoneNum) && !Judge.isMobile(phoneNum)) {
                        ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.sneak_please_input_phone_toast));
                    }
                }
            }
        });
        etIntentionCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text is compared with the stored interested model value; a record
                // without a car DTO enables save for any text.
                if (!Judge.isEmpty(mSneakRegisterBean)) {
                    if (mSneakRegisterBean.getCarModelDTO() != null
                            && s.toString().trim().equals(mSneakRegisterBean.getCarModelDTO().getInterestedModels())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                } else {
                    if (Judge.isEmpty(s.toString().trim())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                }
            }
        });
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name field: differ from the stored remark, or be non-empty when
                // there is no record.
                if (!Judge.isEmpty(mSneakRegisterBean)) {
                    if (s.toString().trim().equals(mSneakRegisterBean.getRemark())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                } else {
                    if (Judge.isEmpty(s.toString().trim())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                }
            }
        });
        // Validation runs first, and validationData calls postSaveInfo only when every check
        // passes.
        btnSave.setOnClickListener(v -> {
            //先进行数据校验
            validationData();
            //数据校验成功后发送服务器
        });
        //选择意向车型
        RxView.clicks(rlCarIndex)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(this.<Unit>bindToLifecycle())
                .subscribe(o -> {
                    // throttleFirst drops further taps within one second so the picker opens once,
                    // and bindToLifecycle ties the subscription to this activity. The implicit
                    // action is kept inside this app by setPackage, and request code 0 is the one
                    // onActivityResult accepts.
                    Intent intent = new Intent("com.galnovex.dms.cyx.intent.action.LikeCarTypeActivity");
                    intent.setPackage(getPackageName());
                    intent.putExtra("isto_model", true);
                    intent.putExtra("isto_color", false);
                    startActivityForResult(intent, 0);
                });
        //选择省市区
        rlProvinces.setOnClickListener(v -> {
            // Region is stored as "province-city-area", for example province P, city C and area A
            // give "P-C-A". With no city data the tap only starts a reload, so the user must tap
            // again once it arrives.
            if (!Judge.isEmpty(mCityData)) {
                ProvinceCityAreaPicker.getInstance(mActivity, mCityData).showPickerView().setOnItemPickerListener((province, city, area) -> {
                    region = province + "-" + city + "-" + area;
                    tvProvinces.setText(region);
                });
            } else {
                getPresenter().loadAllCityData();
            }
        });
        //选择预计购车时间
        rlBuyCarTime.setOnClickListener(v -> {
            // The chosen date goes to setTimePickerData, which checks it, derives the intent level
            // and updates the label.
            YearMonthDayPicker.getInstance(getActivity()).showPickerView().setOnItemPickerListener(this::setTimePickerData);
        });
    }

    /**
     * 修改按钮状态
     */
    private void setBtnSaveEnable(boolean isEnable) {
        // Background and enabled state always change together, so a grey button is never
        // clickable.
        if (isEnable) {
            btnSave.setBackgroundResource(R.drawable.shape_share_card);
            btnSave.setEnabled(true);
        } else {
            btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
            btnSave.setEnabled(false);
        }
    }

    //进行数据校验
    private void validationData() {
        // Only the name is mandatory; the phone is checked only when something was typed, and no
        // other field is validated here.
        String userName = etUserName.getText().toString().trim();
        if (Judge.isEmpty(userName)) {
            ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.sneak_please_input_name_toast));
            return;
        }
        String phoneNum = etPhone.getText().toString().trim();
        if (!Judge.isEmpty(phoneNum) && !Judge.isMobile(phoneNum)) {
            ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.sneak_please_input_phone_toast));
            return;
        }
        postSaveInfo();
    }

    /**
     * 提交保存服务器数据
     */
    private void postSaveInfo() {
        // userName and region are kept in fields; userName is reused in
        // showSaveSneakRegistInfoSuccess for the nickname and the Hawk cache.
        userName = etUserName.getText().toString().trim();
        String userSex = rgSelectSex.getCheckedRadioButtonId() == R.id.rb_girl ? "0" : "1";
        String phoneNum = etPhone.getText().toString().trim();
        String intentCar = etIntentionCar.getText().toString().trim();
        // An empty label sends time as ""; otherwise the day string is converted by
        // TimeUtils.getStringToDate2 and sent as its string form.
        String buyCarTime = tvBuyCarTime.getText().toString();
        region = tvProvinces.getText().toString().trim();
        if (TextUtils.isEmpty(buyCarTime)) {
            time = "";
        } else {
            time = String.valueOf(TimeUtils.getStringToDate2(buyCarTime));
        }
        String remarks = etRemarks.getText().toString().trim();
        // The DTO is built from the intent* ids left by onActivityResult or
        // showSneakRigistInfoSuccess, with an empty string as the second argument.
        SneakRegisterReq.CarModelDTO carModelDTO = new SneakRegisterReq.CarModelDTO(intentColor, "", intentModel, intentPackage, intentSeries);
        // Includes the user_token read from SPUtils; the whole request is serialized with Gson and
        // handed to the presenter as a JSON string.
        SneakRegisterReq paramsReq = new SneakRegisterReq(targetId, time, unionId, userName, userSex, phoneNum,
                remarks, imChanel, region,
                SPUtils.get("user_token"), carModelDTO);
        getPresenter().postSaveSneakRegistInfo(GsonUtils.toJson(paramsReq));
    }

    @Override
    public void showBuyCarTimeSuccess(List<ExpectBuyCarTimeBean> data) {

    }

    @Override
    public void showSneakRigistInfoSuccess(SneakRegisterBean data) {
        // A null result leaves the form blank and mSneakRegisterBean null, so the listeners keep
        // their new-record rules.
        if (data == null) {
            return;
        }
        // Stored before the setText calls below so that the text watchers they fire compare
        // against this record and leave save disabled.
        mSneakRegisterBean = data;
        etUserName.setText(data.getName());//1、用户昵称
        // The darker text colour is applied even when no expected time is present.
        tvBuyCarTime.setTextColor(StringUtils.getColor(R.color.black_17212E));
        etPhone.setText(data.getPhone());//3、手机号
        etRemarks.setText(data.getRemark());//5、备注信息
        tvProvinces.setText(data.getRegion());//7、归属地
        // Sex "0" checks the female button; any other value, null included, checks the male one.
        if ("0".equals(data.getSex())) {
            rbGirl.setChecked(true);
        } else {
            rbBoy.setChecked(true);//2、用户性别 0：女 1：男
        }
        // The expected time arrives as a numeric string, is parsed as a long and shown as a day
        // string; a non-numeric value would make Long.parseLong throw.
        if (!TextUtils.isEmpty(data.getExpectTime())) {
            tvBuyCarTime.setText(TimeUtils.getDateToDay(Long.parseLong(data.getExpectTime())));//8、预计购车时间
        }
        // Restores the car ids so an unchanged car is posted back; intentBrand is not filled from
        // the record.
        if (data.getCarModelDTO() != null) {
            etIntentionCar.setText(data.getCarModelDTO().getInterestedModels());//4、意向车型
            intentSeries = data.getCarModelDTO().getInterestedSeries();
            intentModel = data.getCarModelDTO().getInterestedModels();
            intentPackage = data.getCarModelDTO().getInterestedInColor();
            intentColor = data.getCarModelDTO().getInterestedColor();
            // The label is set only when the car name is non-empty, so tvCarSelect keeps its
            // layout text otherwise.
            String carName = data.getCarModelDTO().getCarName();
            if (!TextUtils.isEmpty(carName)){
                tvCarSelect.setText(carName);//6、意向车系(车系+车型+版本型号+颜色)
            }
        }
    }

    @Override
    public void showSaveSneakRegistInfoSuccess(String data) {
        //刷新本地数据，同步修改会话列表数据。
        if (!Judge.isEmpty(mChatUserInfoDataBean)) {
            mChatUserInfoDataBean.setNickname(userName);
            IMUserInfoBean imUser = new IMUserInfoBean(targetId, GsonUtils.toJson(mChatUserInfoDataBean));
            Hawk.put("IMUserInfo" + targetId, imUser);
        }
        // Returns the saved name to the caller under "nickName" with result code 60001.
        Intent intent = new Intent();
        intent.putExtra("nickName", userName);
        setResult(60001, intent);
        finish();
        ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.sneak_save_success_toast));
    }

    @Override
    public void showAllCitySuccess(List<ProvinceBean> data) {
        // Cached for the region picker opened from rlProvinces.
        mCityData = data;
    }

    /**
     * 处理选择的预计购车时间，并据此计算意向等级
     */
    private void setTimePickerData(Date date) {
        // The picked date is turned into a day string so it can be compared with today's day
        // string.
        String selectDate = TimeUtils.getDateToDay(date.getTime());
        //确保预计购车时间必须大于等于当前日期
        if (TimeUtils.compareDate(selectDate, TimeUtils.getCurrentDateToDay()) == -1) {
            //选择时间不可用
            ToastUtils.showToastShort(mActivity, StringUtils.getString(R.string.sneak_expect_buycar_noless_curr_date));
            return;
        }

        // Days from today to the chosen date; for example 20 days gives "B" and today gives 0, so
        // "H".
        long timeDiffe = TimeUtils.dateDiff(TimeUtils.getCurrentDateToDay(), selectDate);
        if (timeDiffe < 7) {
            mIntentLevel = "H";
        } else if (timeDiffe < 15 && timeDiffe >= 7) {
            mIntentLevel = "A";
        } else if (timeDiffe < 30 && timeDiffe >= 15) {
            mIntentLevel = "B";
        } else if (timeDiffe >= 30) {
            mIntentLevel = "C";
        }
        // With a record, save is enabled only when the chosen day differs from the stored expected
        // time; without one, any non-empty day enables it.
        if (mSneakRegisterBean != null) {
            if (selectDate.equals(mSneakRegisterBean.getExpectTime())) {
                setBtnSaveEnable(false);
            } else {
                setBtnSaveEnable(true);
            }
        } else {
            if (Judge.isEmpty(selectDate)) {
                setBtnSaveEnable(false);
            } else {
                setBtnSaveEnable(true);
            }
        }
        // The label is set only after the date passes the past-date check, so a rejected date
        // leaves the old value.
        tvBuyCarTime.setText(selectDate);
    }

    /**
     * 意向车型选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent anyIntentData) {
        super.onActivityResult(requestCode, resultCode, anyIntentData);
        // Ignores cancelled results and any request code other than the 0 used to open the car
        // picker.
        if (resultCode != RESULT_OK || requestCode != 0) {
            return;
        }
        // A non-empty "anyway" means an "any" option was chosen and is matched against localized
        // strings; otherwise "come" names the class of the deepest level picked.
        String anyway = anyIntentData.getStringExtra("anyway");
        String come = anyIntentData.getStringExtra("come");
        String brandsallJson = anyIntentData.getStringExtra("brandsallJson");//品牌
        String seriessdictJson = anyIntentData.getStringExtra("seriessdictJson");//车系
        // Brand and series JSON are parsed in every case, since each branch builds its label from
        // them.
        brandsallBean = GsonUtils.fromJson(brandsallJson, BrandsallBean.class);
        seriessdictBean = GsonUtils.fromJson(seriessdictJson, SeriessdictBean.class);
        intentBrand = String.valueOf(brandsallBean.getBrandId());
        intentSeries = String.valueOf(seriessdictBean.getSeriesId());
        intentmap.put("intentBrandId", String.valueOf(brandsallBean.getBrandId()));
        intentmap.put("intentSeriesId", String.valueOf(seriessdictBean.getSeriesId()));
        if (!TextUtils.isEmpty(anyway)) {//不为空说明选择了“任意”选项
            // Any model: only brand and series stay, the model, package and color ids are cleared,
            // and the label is "brand series".
            if (StringUtils.getString(R.string.sneak_any_models).equals(anyway)) {//任意车型
                intentModel = "";
                intentPackage = "";
                intentColor = "";
                //检测是否修改了车型
                checkCar(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()));
                tvCarSelect.setText(brandsallBean.getBrandName() + " " + seriessdictBean.getSeriesName());
            } else if (StringUtils.getString(R.string.sneak_any_config).equals(anyway)) {//任意配置
                //任意配置只要车型ID
                String modelsdictJson = anyIntentData.getStringExtra("modelsdictJson");//车型
                modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                intentModel = String.valueOf(modelsdictBean.getModelId());
                intentPackage = "";
                intentColor = "";
                //检测是否修改了车型
                checkCar(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()));
                tvCarSelect.setText(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()));
            } else if (StringUtils.getString(R.string.sneak_any_color).equals(anyway)) {//任意颜色
                //任意颜色需要车型ID和配置ID
                String modelsdictJson = anyIntentData.getStringExtra("modelsdictJson");//车型
                modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                String configsdictJson = anyIntentData.getStringExtra("configsdictJson");//配置
                configsdictBean = GsonUtils.fromJson(configsdictJson, Carinfo_ConfigsdictBean.class);
                intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                intentModel = String.valueOf(modelsdictBean.getModelId());
                intentPackage = String.valueOf(configsdictBean.getPackageId());
                intentColor = "";
                //检测是否修改了车型
                checkCar(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()) + " " + toValidateString(configsdictBean.getConfigName()));
                tvCarSelect.setText(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()) + " " + toValidateString(configsdictBean.getConfigName()));
            }
        } else {
            // A model pick keeps only the model id below series, clearing package and color.
            if (("ModelsdictBean").equals(come)) {//选到了车型
                String modelsdictJson = anyIntentData.getStringExtra("modelsdictJson");//车型
                modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                intentModel = String.valueOf(modelsdictBean.getModelId());
                intentPackage = "";
                intentColor = "";
                //检测是否修改了车型
                checkCar(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()));
                tvCarSelect.setText(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()));
            } else if (("Carinfo_ConfigsdictBean").equals(come)) {//选到了配置
                String modelsdictJson = anyIntentData.getStringExtra("modelsdictJson");//车型
                modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                String configsdictJson = anyIntentData.getStringExtra("configsdictJson");//配置
                configsdictBean = GsonUtils.fromJson(configsdictJson, Carinfo_ConfigsdictBean.class);
                intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                intentModel = String.valueOf(modelsdictBean.getModelId());
                intentPackage = String.valueOf(configsdictBean.getPackageId());
                intentColor = "";
                //检测是否修改了车型
                checkCar(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()) + " " + toValidateString(configsdictBean.getConfigName()));
                tvCarSelect.setText(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()) + " " + toValidateString(configsdictBean.getConfigName()));
            } else if (("ColorsallBean").equals(come)) {//选到了颜色
                String modelsdictJson = anyIntentData.getStringExtra("modelsdictJson");//车型
                modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                String configsdictJson = anyIntentData.getStringExtra("configsdictJson");//配置
                configsdictBean = GsonUtils.fromJson(configsdictJson, Carinfo_ConfigsdictBean.class);
                intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                String colorsallpojoJson = anyIntentData.getStringExtra("colorsallpojoJson");//颜色
                colorsallBean = GsonUtils.fromJson(colorsallpojoJson, ColorsallBean.class);
                intentModel = String.valueOf(modelsdictBean.getModelId());
                intentPackage = String.valueOf(configsdictBean.getPackageId());
                intentColor = String.valueOf(colorsallBean.getColorId());
                //检测是否修改了车型
                checkCar(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " +
                        toValidateString(modelsdictBean.getModelName()) + " " + toValidateString(configsdictBean.getConfigName()) + " " + toValidateString(colorsallBean.getColorName()));
                tvCarSelect.setText(toValidateString(brandsallBean.getBrandName()) + " " + toValidateString(seriessdictBean.getSeriesName()) + " " + toValidateString(modelsdictBean.getModelName()) + " " +
                        toValidateString(configsdictBean.getConfigName()) + " " + toValidateString(colorsallBean.getColorName()));
            }
        }
    }

    /**
     * 修改车型检测
     */
    private void checkCar(String currCar) {
        // The built label is compared with the stored car name. For example, "BrandX SeriesY"
        // against a stored "BrandX SeriesY" disables save, while any difference or a missing car
        // DTO enables it. With no record, any non-empty label enables save.
        if (!Judge.isEmpty(mSneakRegisterBean)) {
            if (mSneakRegisterBean.getCarModelDTO() != null
                    && currCar.equals(mSneakRegisterBean.getCarModelDTO().getCarName())) {
                setBtnSaveEnable(false);
            } else {
                setBtnSaveEnable(true);
            }
        } else {
            if (Judge.isEmpty(currCar)) {
                setBtnSaveEnable(false);
            } else {
                setBtnSaveEnable(true);
            }
        }
    }
}
