/*
 * Records one follow-up of a potential customer and submits it. The customer id from the launch
 * extras is sent to the presenter, and getFollowHistorySuccess copies the returned history into
 * the shared createParams request object and pre-checks a level radio. User input then updates
 * createParams as it happens, through the text watchers, the two radio groups, the date picker and
 * EventBus events that carry a chosen car model or lose reason. On save, checkParams validates and
 * rewrites createParams before the presenter posts it. The success callback then posts an event
 * and returns to the list the screen was opened from.
 */
package com.lanvevel.crmapp.ui.submarine;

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

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.submarine.FollowHistoryBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.NextActionDateByLevelBean;
import com.lanvevel.crmapp.bean.submarine.ReasonListBean;
import com.lanvevel.crmapp.bean.track.params.ClueIntentDTO;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;
import com.lanvevel.crmapp.ui.common.ReasonListActivity;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineFollowContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineFollowModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineFollowPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubmarineActivityFu extends MvpBaseTitleActivity<SubmarineFollowModel, SubmarineFollowContract.View, SubmarineFollowPresenter>
        implements SubmarineFollowContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Single request object shared by every callback; each handler writes its own fields and
     * save() sends the whole object, so whichever handler wrote a field last decides the value
     * sent.
     */
    private FollowPotenCusRecordParameter createParams = new FollowPotenCusRecordParameter();         //全部参数
    private EditText subFuEdit;                      //编辑框 scene
    private TextView modelText;                         //汽车意向选择框
    private TextView saveText;                          //保存操作按钮
    private TextView nextActionDateText;               //下次跟进时间
    private TextView nextActionDateStar;               //下次跟进时间  红色*
    private TextView resonText;                        //丢单原因框
    private EditText subRemarkEdit;                    //跟进备注框
    private LinearLayout modelLin;                      //意向选择按钮
    private LinearLayout resonLin;                      //丢单原因按钮
    private LinearLayout ll_nextActionDate;             //下次跟进时间
    private LinearLayout ll_date;             //下次跟进时间

    /**
     * Read from the launch extras and passed to the presenter to load the follow history.
     */
    private String mCustomerBusinessId;                   //客户id（门店客户id）
    private String actionId;                         //跟进id
    /**
     * Compared against "list" and "waitList" after a successful save to choose where to return;
     * any other value only finishes this screen.
     */
    private String isFrom;                         // 从哪个列表来
    /**
     * Entry type from the launch extras, handed on after saving to the waiting or overdue screen,
     * lowered by one for the overdue screen.
     */
    private int mType;

    /**
     * Writes the four extras that getLayoutId reads back under the same keys; a key spelled
     * differently in either place leaves the field null or 0.
     */
    public static void jump(Activity act, String customerBusinessId, String actionId, String isFrom, int type) {
        Intent intent = new Intent(act, SubmarineActivityFu.class);
        intent.putExtra("customerBusinessId", customerBusinessId);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("actionId", actionId);
        intent.putExtra("intent_extra_enter_type", type);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Extras are read inside this layout hook; mCustomerBusinessId must already be set when
        // initDataBeforeView passes it to the presenter.
        mCustomerBusinessId = getIntent().getStringExtra("customerBusinessId");
        actionId = getIntent().getStringExtra("actionId");
        isFrom = getIntent().getStringExtra("isFrom");
        mType = getIntent().getIntExtra("intent_extra_enter_type",0);
        return R.layout.submarine_fu_activity;
    }

    @Override
    protected SubmarineFollowPresenter createPresenter() {
        return new SubmarineFollowPresenter();
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // Until the answer reaches getFollowHistorySuccess, createParams holds only what the user
        // has entered.
        getPresenter().getFollowHistory(mCustomerBusinessId);  // 获取所有参数
    }

    @Override
    protected void initView() {
        initToolbar(R.id.toolbar, "潜客跟进");
        modelText = findViewById(R.id.modelText);                        //汽车意向选择
        resonLin = findViewById(R.id.resonLin);                        //丢单原因按钮
        resonText = findViewById(R.id.resonText);                        //丢单原因框
        modelLin = findViewById(R.id.modelLin);                        //意向选择按钮
        saveText = findViewById(R.id.saveText);                        //保存操作按钮
        saveText.setOnClickListener(this);
        resonLin.setOnClickListener(this);
        modelLin.setOnClickListener(this);

        subFuEdit = findViewById(R.id.sub_fu_et);                       //跟进情况编辑框
        nextActionDateText = findViewById(R.id.nextActionDateText);        //下次跟进时间
        nextActionDateStar = findViewById(R.id.nextActionDateStar);        //下次跟进时间  红色*
        ll_nextActionDate = findViewById(R.id.ll_nextActionDate);        //下次跟进时间
        ll_date = findViewById(R.id.ll_date);        //下次跟进时间
        ll_nextActionDate.setOnClickListener(this);
        // Mirrors the scene text into createParams on every change, storing "" when the box is
        // cleared so no stale text is sent.
        subFuEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    createParams.scene = s.toString();
                } else {
                    createParams.scene = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        subRemarkEdit = findViewById(R.id.sub_remark);                    //跟进备注框
        subRemarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    createParams.actionedRemark = s.toString();
                } else {
                    createParams.actionedRemark = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both groups share onCheckedChanged, which tells them apart only by the id of the checked
        // button.
        RadioGroup typeRadioGroup = (RadioGroup) findViewById(R.id.typeRadioGroup);
        typeRadioGroup.setOnCheckedChangeListener(this);         //跟进方式选择按钮
        RadioGroup levelRadioGroup = (RadioGroup) findViewById(R.id.levelRadioGroup);
        levelRadioGroup.setOnCheckedChangeListener(this);         //跟进级别选择按钮
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    /**
     * Replaces the whole intent list with one entry built from the posted model, so the
     * clueRecordId and userId set by getFollowHistorySuccess are not kept. dealerCode is copied
     * from createParams, so it is whatever the history callback had stored by then.
     */
    @Subscribe
    public void onEvent(CarModelBean bean) {
        ClueIntentDTO dto = new ClueIntentDTO();
        dto.dealerCode = createParams.dealerCode;
        dto.intentBrandId = bean.BRAND_ID;   //intentBrandId
        dto.intentModelId = bean.MODEL_ID;
        dto.intentSeriesId = bean.SERIES_ID;
        ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
        clueIntentDTOS.add(dto);
        createParams.intentDTO = clueIntentDTOS;
        modelText.setText(bean.SERIES_NAME);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_nextActionDate:         //精确到天
                // The picked date is stored in DEFAULT_SDF form for the request but shown as
                // year-month-day only, by formatting it, parsing it back to milliseconds and
                // formatting again.
                showDateDialog2((date, ll_nextActionDate) -> {
                    String dateString = TimeUtil.date2String(date, TimeUtil.DEFAULT_SDF);
                    createParams.nextActionDate = dateString;
                    if (!StringUtils.isEmpty(dateString)) {
                        String y_m_d = TimeUtil.yyyyMMDD(TimeUtil.string2Milliseconds(dateString, TimeUtil.DEFAULT_SDF));  //只取年月日
                        nextActionDateText.setText(y_m_d);
                    }
                });
                break;
            // Both pickers are opened with plain startActivity, not for a result; this class
            // changes modelText and resonText only in the history callback and the two onEvent
            // handlers.
            case R.id.modelLin:
                Intent intent = new Intent(this, CarModelListActivity.class);
                intent.putExtra("queryGacNioModel", "10041001");
                startActivity(intent);
                break;
            case R.id.resonLin:
                Intent intent_reason = new Intent(this, ReasonListActivity.class);
                startActivity(intent_reason);
                break;
            case R.id.saveText:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Level buttons write the same code into originalLevel and factIntentLevel. The first three
     * show the date row and ask the presenter for a suggested date, which
     * getNextActionDateByLevelSuccess then writes over any date picked earlier. The fourth hides
     * the date row and shows the lose-reason row, which also switches off the next-date check in
     * checkParams.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.level1Radio:
                resonLin.setVisibility(View.GONE);
                nextActionDateStar.setVisibility(View.VISIBLE);
                ll_date.setVisibility(View.VISIBLE);
                createParams.originalLevel = TrackSelectorUtil.initailLevel(2);
                createParams.factIntentLevel = TrackSelectorUtil.initailLevel(2);
                getPresenter().getNextActionDateByLevel(createParams.originalLevel);
                break;
            case R.id.level2Radio:
                resonLin.setVisibility(View.GONE);
                nextActionDateStar.setVisibility(View.VISIBLE);
                ll_date.setVisibility(View.VISIBLE);
                createParams.originalLevel = TrackSelectorUtil.initailLevel(3);
                createParams.factIntentLevel = TrackSelectorUtil.initailLevel(3);
                getPresenter().getNextActionDateByLevel(createParams.originalLevel);
                break;
            case R.id.level3Radio:
                resonLin.setVisibility(View.GONE);
                nextActionDateStar.setVisibility(View.VISIBLE);
                ll_date.setVisibility(View.VISIBLE);
                createParams.originalLevel = TrackSelectorUtil.initailLevel(6);
                createParams.factIntentLevel = TrackSelectorUtil.initailLevel(6);
                getPresenter().getNextActionDateByLevel(createParams.originalLevel);
                break;
            // No date request here; nextActionDate keeps its previous value unless checkParams
            // clears it for one of the two level codes it tests.
            case R.id.level4Radio:
                ll_date.setVisibility(View.GONE);
                resonLin.setVisibility(View.VISIBLE);
                createParams.originalLevel = TrackSelectorUtil.initailLevel(7);
                createParams.factIntentLevel = TrackSelectorUtil.initailLevel(7);
                break;
            ////////////////////// 客户跟进方式  ///////////////////////////
            case R.id.type1Radio:
                // Buttons one to four pass indexes 1 to 4, while type5Radio passes index 8.
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(1);
                break;
            case R.id.type2Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(2);
                break;
            case R.id.type3Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(3);
                break;
            case R.id.type4Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(4);
                break;
            case R.id.type5Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(8);
                break;
            default:
                break;
        }
    }

    /**
     * The bean's levels copied below last only if no radio's checked state changes at the end:
     * checking a level radio fires onCheckedChanged, which overwrites both levels from that
     * radio's mapping and requests a suggested date.
     */
    @Override
    public void getFollowHistorySuccess(FollowHistoryBean bean) {  //获取客户的基本信息
        if (bean != null) {
            if (CrmApp.sUserBean != null) {
                createParams.dealerCode = CrmApp.sUserBean.getDealerCode();
            }
            createParams.userId = bean.getUserId();      //userId（用户id）
            createParams.customerType = bean.getCustomerType();  //customerType潜客类型
            createParams.potentialCustomersId = bean.getPotentialCustomersId();  //潜客ID
            createParams.address = bean.getAddress();    //客户地址
            createParams.province = bean.getProvince();  //客户地址省
            createParams.city = bean.getCity();          //客户地址市
            createParams.district = bean.getDistrict();  //客户地址区
            createParams.customerBusinessId = bean.getCustomerBusinessId(); //customerBusinessId（门店客户id）
            createParams.ctCode = bean.getCtCode();      //ctCode证件类型
            createParams.certificateNo = bean.getCertificateNo();  //certificateNo证件编号
            createParams.customerName = bean.getCustomerName();  //customerName潜客姓名
            createParams.gender = bean.getGender();              //gender性别
            createParams.clueSource = bean.getClueSource();      //clueSource线索来源
            createParams.clueSourceType = bean.getClueSourceType(); //clueSourceType潜客来源
            createParams.consultant = bean.getConsultant();      //consultant
            createParams.oldActionId = bean.getOldActionId();
            // createParams.actionId comes only from the launch extra; when that is empty it is
            // left as it was.
            if (!StringUtils.isEmpty(actionId)) {
                createParams.actionId = actionId;                  //actionId (跟进id)
            }
            createParams.loseReason = bean.getLoseReason();  //当前准客户跟进流水中的跟进前的丢单原因
            // The follow-up time is stamped when the history loads, not when save is pressed, so a
            // screen left open sends the earlier time.
            createParams.factActionDate = TimeUtil.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));   //当前时间
            createParams.actionStatus = bean.getActionStatus();     //当前准客户跟进流水中的跟进状态
            createParams.actionType = bean.getActionType();         //actionType 最新的跟进流水中的插入类型
            createParams.consultantName = bean.getConsultantName();  //顾问姓名

            //当前准客户原始级别
            createParams.originalLevel = bean.getOriginalLevel();
            //当前准客户实际级别
            createParams.factIntentLevel = bean.getFactIntentLevel();
            //跟进方式
            createParams.factActionMode = bean.getFactActionMode();

            //clueIntentDTO
            ClueIntentDTO dto = new ClueIntentDTO();
            dto.clueRecordId = bean.getClueRecordId();   //clueRecordId
            dto.userId = bean.getUserId();   //userId
            dto.dealerCode = createParams.dealerCode;
            dto.intentBrandId = bean.getIntentBrandId();   //intentBrandId
            dto.intentModelId = bean.getIntentModelId();   //intentModelId
            dto.intentSeriesId = bean.getIntentSeriesId();   //intentSeriesId
            ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
            clueIntentDTOS.add(dto);
            createParams.intentDTO = clueIntentDTOS;

            modelText.setText(bean.getIntentSeriesName());

            // With an empty lose reason name, resonText keeps its layout text.
            if (!TextUtils.isEmpty(bean.getLoseReasonName())) {
                resonText.setText(bean.getLoseReasonName());
            }

            // 按意向级别末位数字选中对应级别
            String levelType = bean.getIntentLevel();
            if (!StringUtil.isEmpty(levelType)) {
                // Only the last character is parsed. For example, an intentLevel ending in 3
                // checks level2Radio, which sets both levels to initailLevel(3). Digits 0/1, 2/3,
                // 5 and 6/7 map to the four radios; 4, 8 and 9 check nothing and keep the bean's
                // levels.
                int levelTypeInt = Integer.parseInt(levelType.substring(levelType.length() - 1));
                switch (levelTypeInt) {
                    case 0:
                    case 1:
                        // Visibility is also set here because setChecked fires the listener only
                        // when the button was not already checked.
                        resonLin.setVisibility(View.GONE);
                        nextActionDateStar.setVisibility(View.VISIBLE);
                        RadioButton level1Radio = findViewById(R.id.level1Radio);
                        level1Radio.setChecked(true);
                        break;
                    case 2:
                    case 3:
                        resonLin.setVisibility(View.GONE);
                        nextActionDateStar.setVisibility(View.VISIBLE);
                        RadioButton level2Radio = findViewById(R.id.level2Radio);
                        level2Radio.setChecked(true);
                        break;
                    case 5:
                        resonLin.setVisibility(View.GONE);
                        nextActionDateStar.setVisibility(View.VISIBLE);
                        RadioButton level3Radio = findViewById(R.id.level3Radio);
                        level3Radio.setChecked(true);
                        break;
                    case 6:
                    case 7:
                        resonLin.setVisibility(View.VISIBLE);
                        nextActionDateStar.setVisibility(View.GONE);
                        RadioButton level4Radio = findViewById(R.id.level4Radio);
                        level4Radio.setChecked(true);
                        break;
                    default:
                        break;

                }
            }

        }
    }

    /**
     * Checks run in order and stop at the first failure, showing its toast. The method also
     * rewrites createParams: for either tested level code it clears nextActionDate and sets
     * loseType, otherwise it clears loseReason and loseType. These writes stay in place even when
     * false is returned.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(createParams.dealerCode)) {
            ToastUtil.makeText(context, "区域不能为空");
            return false;
        }

        if (TextUtils.isEmpty(createParams.factActionMode)) {
            ToastUtil.makeText(context, "跟进方式不能为空");
            return false;
        }

        if (TextUtils.isEmpty(createParams.originalLevel)) {
            ToastUtil.makeText(context, "跟进后级别不能为空");
            return false;
        }

        // The date is required only while resonLin is GONE; level4Radio and intentLevel digits 6
        // and 7 make it visible and lift this check.
        if (TextUtils.isEmpty(createParams.nextActionDate) && resonLin.getVisibility() == View.GONE) {
            ToastUtil.makeText(context, "下次跟进时间不能为空");
            return false;
        }

        // The level the radios set (originalLevel); nothing in this class assigns intentLevel.
        if (createParams.originalLevel.equals("15191006") || createParams.originalLevel.equals("15191007")) {
            createParams.nextActionDate = "";
            createParams.loseType = "15371001";
            // A reason from onEvent(ReasonListBean.DataBean) or from the history bean satisfies
            // this.
            if (TextUtils.isEmpty(createParams.loseReason)) {
                ToastUtil.makeText(context, "战败原因不能为空");
                return false;
            }
        } else {
            // Any other level drops a reason picked earlier, so no lose data is sent with it.
            createParams.loseReason = "";
            createParams.loseType = "";
        }
        return true;
    }

    /**
     * Sends only after checkParams passes; the result comes back in
     * getFollowPotenCusRecordSuccess.
     */
    private void save() {
        if (!checkParams()) {
            return;
        }
        getPresenter().getFollowPotenCusRecord(createParams);
    }

    /**
     * Posts SampleEvent(991) on the EventBus before navigating, then finishes this screen in every
     * case.
     */
    @Override
    public void getFollowPotenCusRecordSuccess(FollowPotenCusRecordBean bean) {
        ToastUtil.makeText(context, "潜客跟进成功");
        EventBus.getDefault().post(new SampleEvent(991));
        if ("list".equals(isFrom)) {
            Intent  intent = new Intent(this, SubmarineActivityList.class);
            // CLEAR_TOP closes the screens above an existing list instance in the task instead of
            // stacking a new list.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else if ("waitList".equals(isFrom)){
            Intent intent ;
            // From the waiting list, types 4 and above return to SubmarineWaitActivity unchanged,
            // and lower types go to SubmarineOverdueActivity lowered by one. For example, 5 is
            // sent as 5 and 3 is sent as 2.
            if (mType>=4){
                intent =new Intent(this,SubmarineWaitActivity.class);
            }else {
                intent =new Intent(this,SubmarineOverdueActivity.class);
                mType--;
            }
            intent.putExtra("intent_extra_enter_type",mType);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void getNextActionDateByLevelSuccess(NextActionDateByLevelBean bean) {
        // The suggested date is stored even when empty, but the label changes only for a non-empty
        // date, so the label can show an earlier date while the request holds none.
        createParams.nextActionDate = bean.getNextFollowDate();
        if (!StringUtils.isEmpty(bean.getNextFollowDate())) {
            String y_m_d = TimeUtil.yyyyMMDD(TimeUtil.string2Milliseconds(bean.getNextFollowDate(), TimeUtil.DEFAULT_SDF));
            nextActionDateText.setText(y_m_d);
        }
    }

    @Subscribe
    public void onEvent(ReasonListBean.DataBean bean) {
        createParams.loseReason = bean.getDEFEAT_REASON_ID();
        createParams.loseType = "15371001";
        resonText.setText(bean.getDR_DESC());
    }


    @Override
    public void addExceptionInfo(String error) {

    }
}
