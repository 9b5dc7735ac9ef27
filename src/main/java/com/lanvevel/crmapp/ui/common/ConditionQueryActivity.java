/*
 * Screen for editing list filter criteria (province and city, order status, tracking plan status,
 * intent level) and sending them back over EventBus. initView copies any incoming
 * ConditionQueryBean into a separate working bean, pre-fills the views, and uses the intent flags
 * to decide which sections show. Picks from the address dialog, the radio group and dictionary
 * items arriving through onEvent all write into that working bean. Cancel resets the bean, and
 * confirm posts it and closes the screen.
 */
package com.lanvevel.crmapp.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConditionQueryActivity extends FonBaseTitleActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private LinearLayout cityLin;
    private TextView cityText;
    private TextView cancelText;
    private TextView okText;
    /**
     * Criteria passed in under the extra "bean"; initView reads it and never modifies it.
     */
    private ConditionQueryBean conditionQuery;
    private boolean isOrderList;
    private boolean isPlanStatus;
    private LinearLayout orderLin;
    private LinearLayout orderStatusCodeLin;
    private TextView orderStatusCodeText;
    private LinearLayout planLin;
    private LinearLayout planStatusLin;
    private TextView planStatusText;
    private LinearLayout intentLevelLin;
    private RadioGroup levelRadioGroup;
    private RadioButton level1Radio;
    private RadioButton level2Radio;
    private RadioButton level3Radio;
    private RadioButton level4Radio;
    private RadioButton level5Radio;
    private boolean isIntentLevel;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.condition_query_activity;
    }

    /**
     * Working copy that every edit goes into and that okText posts.
     */
    private ConditionQueryBean bean = new ConditionQueryBean();

    @Override
    protected void initView() {
        initToolbar(R.id.toolbar, "条件查询");
        conditionQuery = (ConditionQueryBean) getIntent().getSerializableExtra("bean");
        // The field is still false at this point, so a missing extra hides the matching section.
        isOrderList = getIntent().getBooleanExtra("isOrderList", isOrderList);
        isPlanStatus = getIntent().getBooleanExtra("isPlanStatus", isPlanStatus);
        isIntentLevel = getIntent().getBooleanExtra("isIntentLevel", isIntentLevel);
        cityLin = (LinearLayout)findViewById(R.id.cityLin);
        cityLin.setOnClickListener(this);
        cityText = (TextView)findViewById(R.id.cityText);
        cancelText = (TextView)findViewById(R.id.cancelText);
        okText = (TextView)findViewById(R.id.okText);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);

        orderLin = (LinearLayout)findViewById(R.id.orderLin);
        orderStatusCodeLin = (LinearLayout)findViewById(R.id.orderStatusCodeLin);
        orderStatusCodeLin.setOnClickListener(this);
        orderStatusCodeText = (TextView)findViewById(R.id.orderStatusCodeText);
        planLin = (LinearLayout)findViewById(R.id.planLin);
        planStatusLin = (LinearLayout)findViewById(R.id.planStatusLin);
        planStatusLin.setOnClickListener(this);
        planStatusText = (TextView)findViewById(R.id.planStatusText);

        intentLevelLin=(LinearLayout)findViewById(R.id.intentLevelLin);
        levelRadioGroup = (RadioGroup)findViewById(R.id.levelRadioGroup);
        // The listener is attached before the pre-fill below, so any setChecked call there also
        // runs onCheckedChanged.
        levelRadioGroup.setOnCheckedChangeListener(this);
        level1Radio = (RadioButton)findViewById(R.id.level1Radio);
        level2Radio = (RadioButton)findViewById(R.id.level2Radio);
        level3Radio = (RadioButton)findViewById(R.id.level3Radio);
        level4Radio = (RadioButton)findViewById(R.id.level4Radio);
        level5Radio = (RadioButton)findViewById(R.id.level5Radio);

        //初始回填
        if (conditionQuery!=null){
            bean.setProviceName(conditionQuery.getProviceName());//省
            bean.setProviceId(conditionQuery.getProviceId());//省
            bean.setCityName(conditionQuery.getCityName());//城市
            bean.setCityId(conditionQuery.getCityId());//城市
            bean.setOrderStatusCode(conditionQuery.getOrderStatusCode()); //订单状态
            bean.setOrderStatusName(conditionQuery.getOrderStatusName()); //订单状态
            bean.setPlanStatus(conditionQuery.getPlanStatus());//跟踪计划状态
            bean.setPlanStatusName(conditionQuery.getPlanStatusName());//跟踪计划状态
            cityText.setText(StringUtil.toValidateString(conditionQuery.getProviceName())+StringUtil.toValidateString(conditionQuery.getCityName()));
            orderStatusCodeText.setText(StringUtil.toValidateString(conditionQuery.getOrderStatusName()));
            planStatusText.setText(StringUtil.toValidateString(conditionQuery.getPlanStatusName()));

            //带入意向等级数据
            if(!StringUtil.isEmpty(conditionQuery.getIntentLevels())) {
                bean.setIntentLevels(conditionQuery.getIntentLevels());
                // Checks the radio that matches a stored level code. Because the group listener is
                // already set, checking it makes onCheckedChanged replace the copied code with the
                // TrackSelectorUtil.initailLevel result for that button. A code not listed here
                // checks nothing, and the copied value is kept.
                switch (conditionQuery.getIntentLevels()){
                    case "15191001":
                        level2Radio.setChecked(true);
                        break;
                    case "15191002":
                        level3Radio.setChecked(true);
                        break;
                    case "15191005":
                        level4Radio.setChecked(true);
                        break;
                    case "15191006":
                        level5Radio.setChecked(true);
                        break;
                    case "15191008":
                        level1Radio.setChecked(true);
                        break;

                }
            }else {
                bean.setIntentLevels("");
            }
        }else {
            // With no incoming criteria, the name and id fields start empty and intent levels
            // start null; the order status code and plan status code are not set here.
            bean.setProviceName("");//省
            bean.setProviceId("");//省
            bean.setCityName("");//城市
            bean.setCityId("");//城市
            bean.setOrderStatusName("");//订单状态name
            bean.setPlanStatusName("");//跟踪name

            bean.setIntentLevels(null);

            cityText.setText("");
            orderStatusCodeText.setText("");
            planStatusText.setText("");
            level1Radio.setChecked(false);
            level2Radio.setChecked(false);
            level3Radio.setChecked(false);
            level4Radio.setChecked(false);
            level5Radio.setChecked(false);
        }

        // Each section shows only when its intent flag was passed as true.
        if (isOrderList){
            orderLin.setVisibility(View.VISIBLE);
        }else {
            orderLin.setVisibility(View.GONE);
        }

        if (isPlanStatus){
            planLin.setVisibility(View.VISIBLE);
        }else {
            planLin.setVisibility(View.GONE);
        }

        if (isIntentLevel){
            intentLevelLin.setVisibility(View.VISIBLE);
        }else {
            intentLevelLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.cityLin:
                // The dialog callback stores names, and numeric ids as strings; a null province or
                // city clears that name and id pair, and the county is ignored.
                showAddressDialog2(cityText, CrmApp.sDictionaryBean, ((province, city, county) -> {
                    if (province!=null){
                        bean.setProviceName(province.name);
                        bean.setProviceId(String.valueOf(province.id));
                    }else {
                        bean.setProviceName("");
                        bean.setProviceId("");
                    }
                    if (city!=null){
                        bean.setCityName(city.name);
                        bean.setCityId(String.valueOf(city.id));
                    }else {
                        bean.setCityName("");
                        bean.setCityId("");
                    }
                }));

                break;
            // Clears every criterion but keeps the screen open. clearCheck fires onCheckedChanged
            // with no checked id, and its default branch sets intent levels to empty again.
            case R.id.cancelText:
                bean.setProviceName("");//省
                bean.setProviceId("");//省
                bean.setCityName("");//城市
                bean.setCityId("");//城市
                bean.setOrderStatusName("");//订单状态name
                bean.setOrderStatusCode("");//订单状态code
                bean.setPlanStatus("");//跟踪计划状态code
                bean.setPlanStatusName("");//跟踪计划状态name
                bean.setIntentLevels("");
                levelRadioGroup.clearCheck();

                cityText.setText("");
                orderStatusCodeText.setText("");
                planStatusText.setText("");
                break;

            case R.id.okText:
                // Subscribers for ConditionQueryBean receive this working instance itself, and the
                // screen then closes.
                EventBus.getDefault().post(bean);//发送数据条件
                finish();
                break;

            //订单状态
            case R.id.orderStatusCodeLin:
                // Opens a dictionary list by type key; the chosen item comes back through onEvent.
                IntentHelper.startSourceListActivity(context,"order_status");
                break;
            //跟踪计划状态
            case R.id.planStatusLin:
                IntentHelper.startSourceListActivity(context,"plan_status");
                break;

        }
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    /**
     * Routes a picked dictionary item by the first four characters of code_id: 2021 fills the plan
     * status, 4001 fills the order status, and any other prefix is ignored. A code_id shorter than
     * four characters throws StringIndexOutOfBoundsException, and a non-numeric prefix throws
     * NumberFormatException.
     */
    @Subscribe
    public void onEvent(DictionaryBean.Data dictionaryBean) {
        //code_id前四位为字典类型
        int basePlanStatus = Integer.parseInt(dictionaryBean.code_id.substring(0, 4));
        //跟踪计划状态
        if (basePlanStatus == 2021) {
            planStatusText.setText(dictionaryBean.code_cn_desc);
            bean.setPlanStatus(dictionaryBean.code_id);

            bean.setPlanStatusName(dictionaryBean.code_cn_desc);
        }
        //订单状态
        else if (basePlanStatus == 4001) {
            orderStatusCodeText.setText(dictionaryBean.code_cn_desc);
            bean.setOrderStatusCode(dictionaryBean.code_id);
            bean.setOrderStatusName(dictionaryBean.code_cn_desc);
        }

    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Maps each radio to the level code that TrackSelectorUtil.initailLevel builds from that
        // button's argument. The default branch covers no selection, as after clearCheck, and
        // stores an empty string.
        switch (checkedId) {
            case R.id.level1Radio:
                bean.setIntentLevels(TrackSelectorUtil.initailLevel(9));
                break;
            case R.id.level2Radio:
                bean.setIntentLevels(TrackSelectorUtil.initailLevel(2));
                break;
            case R.id.level3Radio:
                bean.setIntentLevels(TrackSelectorUtil.initailLevel(3));
                break;
            case R.id.level4Radio:
                bean.setIntentLevels(TrackSelectorUtil.initailLevel(6));
                break;
            case R.id.level5Radio:
                bean.setIntentLevels(TrackSelectorUtil.initailLevel(7));
                break;
            default:
                bean.setIntentLevels("");
                break;
        }

    }
}
