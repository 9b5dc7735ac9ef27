/*
 * Presents a filter form for searching potential customers and hands the finished filter back to
 * the screen that opened it. The activity starts from an optional serialized ConditionQueryBean in
 * the "bean" extra and keeps a working copy in the bean field, which every click, radio and event
 * handler updates. List-style choices open a separate picker through IntentHelper, and the answers
 * come back on EventBus to the two onEvent handlers; the province and city come from an in-place
 * dialog, and the dates come from a date dialog that checks the begin/end order. Cancel blanks the
 * form in place. OK copies the two free-text fields, posts the bean on EventBus and closes the
 * screen.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.track.event.SourceEvent;
import com.lanvevel.crmapp.utils.CalendarUtil;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One onClick switch handles every tappable view by id, and onCheckedChanged keeps the
 * intent-level radio group in sync with the bean.
 */
public class SubmarineConditionQueryActivity extends FonBaseTitleActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private LinearLayout cityLin, orderStatusCodeLin, planStatusLin;
    /**
     * The date TextViews are both the display and the only record the date dialogs compare against
     * when they check begin/end order, so their text must stay in step with the matching bean
     * fields.
     */
    private TextView cityText,orderStatusCodeText, cancelText,okText,planStatusText,foundDateBeginText,foundDateEndText,clueSourceText,clueSourceTypeText,
        planActionDateBeginText,planActionDateEndText,factActionDateBeginText,factActionDateEndText,consultantAllotDateBeginText,consultantAllotDateEndText,orgNameText,consultantNameText;
    /**
     * Tapping one of these icons clears the matching date; see the Iv cases in onClick.
     */
    private ImageView foundDateBeginIv,planActionDateBeginIv,foundDateEndIv,planActionDateEndIv,factActionDateBeginIv,actActionDateEndIv,consultantAllotDateBeginIv,consultantAllotDateEndIv;
    /**
     * Tapping one of these rows opens the date dialog for the matching date field.
     */
    private RelativeLayout foundDateBeginLin,foundDateEndLin,planActionDateBeginLin,planActionDateEndLin,factActionDateEndLin,factActionDateBeginLin,consultantAllotDateBeginLin,consultantAllotDateEndLin;

    private RadioGroup levelRadioGroup; // 意向等级
    private RadioButton level1Radio;
    private RadioButton level2Radio;
    private RadioButton level3Radio;
    private RadioButton level4Radio;
    private RadioButton level5Radio;
    /**
     * These two fields are free text with no picker; their contents reach the bean only when OK is
     * pressed, not as the user types.
     */
    private EditText et_activeCode,et_activeSource;

    /**
     * The filter passed in by the caller. It is read once in initView and is null when the "bean"
     * extra is absent.
     */
    private ConditionQueryBean conditionQuery;

    /**
     * The working filter, created with each activity instance. Every handler writes into this one
     * object, and OK posts this same instance.
     */
    private ConditionQueryBean bean=new ConditionQueryBean();

    /**
     * No presenter: nothing on this screen loads data itself; every value comes from a dialog, a
     * picker reply or a text field.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_condition_query_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        actionFrom = getIntent().getIntExtra("ACTION_FROM", 0);
    }

    @Override
    protected void initView() {
        initToolbar(R.id.toolbar, "潜客查询条件");
        // The result may be null; the branch at the end of this method handles both cases.
        conditionQuery = (ConditionQueryBean) getIntent().getSerializableExtra("bean");
        cityLin = findViewById(R.id.cityLin);
        cityLin.setOnClickListener(this);
        cityText = findViewById(R.id.cityText);
        cancelText = findViewById(R.id.cancelText);
        okText = findViewById(R.id.okText);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
        orderStatusCodeLin = findViewById(R.id.orderStatusCodeLin);
        orderStatusCodeLin.setOnClickListener(this);
        orderStatusCodeText = findViewById(R.id.orderStatusCodeText);
        planStatusLin = findViewById(R.id.planStatusLin);
        planStatusLin.setOnClickListener(this);
        planStatusText = findViewById(R.id.planStatusText);
        levelRadioGroup = findViewById(R.id.levelRadioGroup);
        levelRadioGroup.setOnCheckedChangeListener(this);
        level1Radio = findViewById(R.id.level1Radio);
        level2Radio = findViewById(R.id.level2Radio);
        level3Radio = findViewById(R.id.level3Radio);
        level4Radio = findViewById(R.id.level4Radio);
        level5Radio = findViewById(R.id.level5Radio);

        clueSourceText=findViewById(R.id.clueSourceText);
        clueSourceText.setOnClickListener(this);

        orgNameText=findViewById(R.id.orgNameText);
        orgNameText.setOnClickListener(this);

        consultantNameText=findViewById(R.id.consultantNameText);
        consultantNameText.setOnClickListener(this);

        clueSourceTypeText=findViewById(R.id.clueSourceTypeText);
        clueSourceTypeText.setOnClickListener(this);
        et_activeSource=findViewById(R.id.et_activeSource);
        et_activeCode=findViewById(R.id.et_activeCode);

        // Each date field uses three views: a text that shows the value, a row that opens the date
        // dialog and an icon that clears the value.
        foundDateBeginText=findViewById(R.id.foundDateBeginText);
        foundDateBeginLin=findViewById(R.id.foundDateBeginLin);
        foundDateBeginLin.setOnClickListener(this);

        foundDateEndText=findViewById(R.id.foundDateEndText);
        foundDateEndLin=findViewById(R.id.foundDateEndLin);
        foundDateEndLin.setOnClickListener(this);

        foundDateBeginIv=findViewById(R.id.foundDateBeginIv);
        foundDateBeginIv.setOnClickListener(this);
        foundDateEndIv=findViewById(R.id.foundDateEndIv);
        foundDateEndIv.setOnClickListener(this);


        planActionDateBeginText=findViewById(R.id.planActionDateBeginText);
        planActionDateBeginLin=findViewById(R.id.planActionDateBeginLin);
        planActionDateBeginLin.setOnClickListener(this);

        planActionDateEndText=findViewById(R.id.planActionDateEndText);
        planActionDateEndLin=findViewById(R.id.planActionDateEndLin);
        planActionDateEndLin.setOnClickListener(this);


        planActionDateBeginIv=findViewById(R.id.planActionDateBeginIv);
        planActionDateBeginIv.setOnClickListener(this);
        planActionDateEndIv=findViewById(R.id.planActionDateEndIv);
        planActionDateEndIv.setOnClickListener(this);


        factActionDateBeginText=findViewById(R.id.factActionDateBeginText);
        factActionDateBeginLin=findViewById(R.id.factActionDateBeginLin);
        factActionDateBeginLin.setOnClickListener(this);


        factActionDateEndText=findViewById(R.id.factActionDateEndText);
        factActionDateEndLin=findViewById(R.id.factActionDateEndLin);
        factActionDateEndLin.setOnClickListener(this);


        factActionDateBeginIv=findViewById(R.id.factActionDateBeginIv);
        factActionDateBeginIv.setOnClickListener(this);
        actActionDateEndIv=findViewById(R.id.actActionDateEndIv);
        actActionDateEndIv.setOnClickListener(this);

        consultantAllotDateBeginText=findViewById(R.id.consultantAllotDateBeginText);
        consultantAllotDateBeginLin=findViewById(R.id.consultantAllotDateBeginLin);
        consultantAllotDateBeginLin.setOnClickListener(this);


        consultantAllotDateEndText=findViewById(R.id.consultantAllotDateEndText);
        consultantAllotDateEndLin=findViewById(R.id.consultantAllotDateEndLin);
        consultantAllotDateEndLin.setOnClickListener(this);


        consultantAllotDateBeginIv=findViewById(R.id.consultantAllotDateBeginIv);
        consultantAllotDateBeginIv.setOnClickListener(this);
        consultantAllotDateEndIv=findViewById(R.id.consultantAllotDateEndIv);
        consultantAllotDateEndIv.setOnClickListener(this);

        // Restores a previous filter so the user edits it rather than starting over; each value
        // goes into the bean and, where it has a view, into that view.
        if (conditionQuery != null) {
            bean.setProviceName(conditionQuery.getProviceName());
            bean.setProviceId(conditionQuery.getProviceId());
            bean.setCityName(conditionQuery.getCityName());
            bean.setCityId(conditionQuery.getCityId());
            bean.setOrderStatusCode(conditionQuery.getOrderStatusCode());
            bean.setOrderStatusName(conditionQuery.getOrderStatusName());
            bean.setPlanStatus(conditionQuery.getPlanStatus());
            bean.setPlanStatusName(conditionQuery.getPlanStatusName());
            bean.setClueSource(conditionQuery.getClueSource());
            bean.setClueSourceName(conditionQuery.getClueSourceName());
            bean.setClueSourceType(conditionQuery.getClueSourceType());
            bean.setClueSourceTypeName(conditionQuery.getClueSourceTypeName());
            bean.setActiveCode(conditionQuery.getActiveCode());
            bean.setActiveSource(conditionQuery.getActiveSource());
            bean.setFoundDateBegin(conditionQuery.getFoundDateBegin());
            bean.setFoundDateEnd(conditionQuery.getFoundDateEnd());
            bean.setPlanActionDateBegin(conditionQuery.getPlanActionDateBegin());
            bean.setPlanActionDateEnd(conditionQuery.getPlanActionDateEnd());
            bean.setFactActionDateBegin(conditionQuery.getFactActionDateBegin());
            bean.setFactActionDateEnd(conditionQuery.getFactActionDateEnd());
            bean.setConsultantAllotDateBegin(conditionQuery.getConsultantAllotDateBegin());
            bean.setConsultantAllotDateEnd(conditionQuery.getConsultantAllotDateEnd());
            // Org and consultant names are normalised with toValidateString before storing. Their
            // ids are copied from the incoming query as they are.
            bean.setOrgId(conditionQuery.getOrgId());
            bean.setConsultantId(conditionQuery.getConsultantId());
            bean.setOrgName(StringUtil.toValidateString(conditionQuery.getOrgName()));
            bean.setConsultantName(StringUtil.toValidateString(conditionQuery.getConsultantName()));

            // Province and city share one TextView and are joined with no separator, e.g. province
            // "X" and city "Y" display as "XY".
            cityText.setText(StringUtil.toValidateString(conditionQuery.getProviceName())+StringUtil.toValidateString(conditionQuery.getCityName()));
            orderStatusCodeText.setText(StringUtil.toValidateString(conditionQuery.getOrderStatusName()));
            planStatusText.setText(StringUtil.toValidateString(conditionQuery.getPlanStatusName()));
            clueSourceText.setText(StringUtil.toValidateString(conditionQuery.getClueSourceName()));
            clueSourceTypeText.setText(StringUtil.toValidateString(conditionQuery.getClueSourceTypeName()));
            et_activeSource.setText(StringUtil.toValidateString(conditionQuery.getActiveSource()));
            et_activeCode.setText(StringUtil.toValidateString(conditionQuery.getActiveCode()));
            foundDateBeginText.setText(StringUtil.toValidateString(conditionQuery.getFoundDateBegin()));
            foundDateEndText.setText(StringUtil.toValidateString(conditionQuery.getFoundDateEnd()));
            planActionDateBeginText.setText(StringUtil.toValidateString(conditionQuery.getPlanActionDateBegin()));
            planActionDateEndText.setText(StringUtil.toValidateString(conditionQuery.getPlanActionDateEnd()));
            factActionDateBeginText.setText(StringUtil.toValidateString(conditionQuery.getFactActionDateBegin()));
            factActionDateEndText.setText(StringUtil.toValidateString(conditionQuery.getFactActionDateEnd()));
            consultantAllotDateBeginText.setText(StringUtil.toValidateString(conditionQuery.getConsultantAllotDateBegin()));
            consultantAllotDateEndText.setText(StringUtil.toValidateString(conditionQuery.getConsultantAllotDateEnd()));

            orgNameText.setText(StringUtil.toValidateString(conditionQuery.getOrgName()));
            consultantNameText.setText(StringUtil.toValidateString(conditionQuery.getConsultantName()));

            // The level code is stored first and then matched against five fixed codes to check a
            // button. A code outside the five stays in the bean with no button checked.
            if (!StringUtil.isEmpty(conditionQuery.getIntentLevels())) {
                bean.setIntentLevels(conditionQuery.getIntentLevels());
                switch (conditionQuery.getIntentLevels()) {
                    case "15191008":
                        // The radio group's listener was attached earlier in this method, so
                        // checking a button here also runs onCheckedChanged, which overwrites the
                        // level just copied with TrackSelectorUtil.initailLevel for that button.
                        level1Radio.setChecked(true);
                        break;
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
                }
            } else {
                bean.setIntentLevels("");
            }
        } else {
            bean.setProviceName("");
            bean.setProviceId("");
            bean.setCityName("");
            bean.setCityId("");
            bean.setOrderStatusName("");
            bean.setPlanStatusName("");
            bean.setIntentLevels(null);

            cityText.setText("");
            orderStatusCodeText.setText("");
            planStatusText.setText("");

            // setChecked(false) on a button that is already unchecked changes nothing and fires no
            // listener, so these lines only ensure a blank start.
            level1Radio.setChecked(false);
            level2Radio.setChecked(false);
            level3Radio.setChecked(false);
            level4Radio.setChecked(false);
            level5Radio.setChecked(false);


            bean.setClueSource("");
            bean.setClueSourceName("");
            bean.setClueSourceType("");
            bean.setClueSourceTypeName("");
            bean.setActiveCode("");
            bean.setActiveSource("");
            bean.setFoundDateBegin("");
            bean.setFoundDateEnd("");
            bean.setPlanActionDateBegin("");
            bean.setPlanActionDateEnd("");
            bean.setFactActionDateBegin("");
            bean.setFactActionDateEnd("");
            bean.setConsultantAllotDateBegin("");
            bean.setConsultantAllotDateEnd("");

            clueSourceText.setText("");
            clueSourceTypeText.setText("");
            et_activeSource.setText("");
            et_activeCode.setText("");
            foundDateBeginText.setText("");
            foundDateEndText.setText("");
            planActionDateBeginText.setText("");
            planActionDateEndText.setText("");
            factActionDateBeginText.setText("");
            factActionDateEndText.setText("");
            consultantAllotDateBeginText.setText("");
            consultantAllotDateEndText.setText("");
        }
        // 组织机构和专属顾问只在来源为 10 时显示
        if(actionFrom!= 10){
            findViewById(R.id.ll_orgNameParent).setVisibility(View.GONE);
            findViewById(R.id.ll_consultantNameParent).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each clear icon acts only when its text is non-empty. It empties the text, restores
            // the "please choose a time" hint and blanks the bean field, so an empty field never
            // triggers a redundant update.
            case R.id.actActionDateEndIv:
                if(!StringUtils.isEmpty(factActionDateEndText.getText().toString())){
                    factActionDateEndText.setText("");
                    factActionDateEndText.setHint("请选择时间");
                    bean.setFactActionDateEnd("");
                }
                break;
            case R.id.cancelText:
                // Cancel resets every bean field and every view but neither posts nor closes; the
                // user still has to press OK for the cleared filter to reach the caller.
                bean.setProviceName("");
                bean.setProviceId("");
                bean.setCityName("");
                bean.setCityId("");
                bean.setOrderStatusName("");
                bean.setOrderStatusCode("");
                bean.setPlanStatus("");
                bean.setPlanStatusName("");
                bean.setIntentLevels("");
                bean.setClueSource("");
                bean.setClueSourceName("");
                bean.setClueSourceType("");
                bean.setClueSourceTypeName("");
                bean.setActiveCode("");
                bean.setActiveSource("");
                bean.setFoundDateBegin("");
                bean.setFoundDateEnd("");
                bean.setPlanActionDateBegin("");
                bean.setPlanActionDateEnd("");
                bean.setFactActionDateBegin("");
                bean.setFactActionDateEnd("");
                bean.setConsultantAllotDateBegin("");
                bean.setConsultantAllotDateEnd("");
                bean.setOrgId("");
                bean.setConsultantId("");
                bean.setOrgName("");
                bean.setConsultantName("");

                // clearCheck fires onCheckedChanged with id -1, whose default branch sets the
                // level to "" again, matching the line above.
                levelRadioGroup.clearCheck();

                cityText.setText("");
                orderStatusCodeText.setText("");
                planStatusText.setText("");
                clueSourceText.setText("");
                clueSourceTypeText.setText("");
                et_activeSource.setText("");
                et_activeCode.setText("");
                foundDateBeginText.setText("");
                foundDateEndText.setText("");
                planActionDateBeginText.setText("");
                planActionDateEndText.setText("");
                factActionDateBeginText.setText("");
                factActionDateEndText.setText("");
                consultantAllotDateBeginText.setText("");
                consultantAllotDateEndText.setText("");
                orgNameText.setText("");
                consultantNameText.setText("");
                break;
            case R.id.cityLin:
                // The dialog is handed cityText to display the choice; the callback then reads the
                // province and city fields and copies each one's name and numeric id, as a String,
                // into the bean, or blanks both values when that part is null.
                showAddressDialog2(cityText, CrmApp.sDictionaryBean, obj -> {
                    if(province!=null){
                        bean.setProviceName(province.name);
                        bean.setProviceId(String.valueOf(province.id));
                    }else {
                        bean.setProviceName("");
                        bean.setProviceId("");
                    }
                    if(city!=null){
                        bean.setCityName(city.name);
                        bean.setCityId(String.valueOf(city.id));
                    }else {
                        bean.setCityName("");
                        bean.setCityId("");
                    }

                });
                break;
            case R.id.clueSourceText:
                // Opens the picker keyed by this type string. The choice returns as a SourceEvent
                // carrying the same type, which onEvent(SourceEvent) uses to route it to the
                // clue-source fields.
                IntentHelper.startSourceListActivity(context, "15740101");
                break;
            case R.id.clueSourceTypeText:
                // Same pattern as the clue source, with its own type key; onEvent routes the reply
                // to the clue-source-type fields.
                IntentHelper.startSourceListActivity(context, "157402");
                break;
            case R.id.consultantAllotDateBeginIv:
                if(!StringUtils.isEmpty(consultantAllotDateBeginText.getText().toString())){
                    consultantAllotDateBeginText.setText("");
                    consultantAllotDateBeginText.setHint("请选择时间");
                    bean.setConsultantAllotDateBegin("");
                }
                break;
            case R.id.consultantAllotDateBeginLin:
                 // The chosen Date is formatted with TimeUtil.date2String. If an end date is
                 // already shown, a negative compareDate(newBegin, end) rejects the pick with a
                 // toast and keeps the old begin; zero or positive accepts it. With no end date
                 // the pick is always accepted.
                 showDateDialog((date, view) -> {
                     String dateStr=TimeUtil.date2String(date);
                     if(!StringUtils.isEmpty(consultantAllotDateEndText.getText().toString())){
                         if(CalendarUtil.compareDate(dateStr,consultantAllotDateEndText.getText().toString())<0){
                             ToastUtils.showCenter(context,"截止时间不能小于开始时间，请重新选择！");
                             return;
                         }else {
                             consultantAllotDateBeginText.setText(dateStr);
                             bean.setConsultantAllotDateBegin(dateStr);
                         }
                     }else {
                         consultantAllotDateBeginText.setText(dateStr);
                         bean.setConsultantAllotDateBegin(dateStr);
                     }
                 });
                break;
            case R.id.consultantAllotDateEndIv:
                if(!StringUtils.isEmpty(consultantAllotDateEndText.getText().toString())){
                    consultantAllotDateEndText.setText("");
                    consultantAllotDateEndText.setHint("请选择时间");
                    bean.setConsultantAllotDateEnd("");
                }
                break;
            case R.id.consultantAllotDateEndLin:
                // Mirror of the begin check with the arguments reversed: compareDate(currentBegin,
                // newEnd) below zero rejects the new end and keeps the old value, and a result of
                // zero (the same day) is accepted.
                showDateDialog((date, view) -> {
                    String dateStr=TimeUtil.date2String(date);
                    if(!StringUtils.isEmpty(consultantAllotDateBeginText.getText().toString())){
                        if(CalendarUtil.compareDate(consultantAllotDateBeginText.getText().toString(),dateStr)<0){
                            ToastUtils.showCenter(context,"截止时间不能小于开始时间，请重新选择！");
                            return;
                        }else {
                            consultantAllotDateEndText.setText(dateStr);
                            bean.setConsultantAllotDateEnd(dateStr);
                        }
                    }else {
                        consultantAllotDateEndText.setText(dateStr);
                        bean.setConsultantAllotDateEnd(dateStr);
                    }
                });
                break;
            case R.id.consultantNameText:
                // The consultant list is requested for the org id now in the bean, which is empty
                // until an org is chosen; choosing an org later clears the consultant (see
                // onEvent).
                IntentHelper.startSourceListActivity(context, "source_consultant_name",bean.getOrgId());
                break;
            case R.id.factActionDateBeginIv:
                if(!StringUtils.isEmpty(factActionDateBeginText.getText().toString())){
                    factActionDateBeginText.setText("");
                    factActionDateBeginText.setHint("请选择时间");
                    bean.setFactActionDateBegin("");
                }
                break;
            case R.id.factActionDateBeginLin:
                // Same begin-date rule as the consultant-allot begin date, applied to the
                // fact-action date pair.
                showDateDialog((date, view) -> {
                    String dateStr=TimeUtil.date2String(date);
                    if(!StringUtils.isEmpty(factActionDateEndText.getText().toString())){
                        if(CalendarUtil.compareDate(dateStr,factActionDateEndText.getText().toString())<0){
                            ToastUtils.showCenter(context,"截止时间不能小于开始时间，请重新选择！");
                            return;
                        }else {
                            factActionDateBeginText.setText(dateStr);
                            bean.setFactActionDateBegin(dateStr);
                        }
                    }else {
                        factActionDateBeginText.setText(dateStr);
                        bean.setFactActionDateBegin(dateStr);
                    }
                });
                break;
            case R.id.factActionDateEndLin:
                // Same end-date rule as the consultant-allot end date, applied to the fact-action
                // date pair.
                showDateDialog((date, view) -> {
                    String dateStr=TimeUtil.date2String(date);
                    if(!StringUtils.isEmpty(factActionDateBeginText.getText().toString())){
                        if(CalendarUtil.compareDate(factActionDateBeginText.getText().toString(),dateStr)<0){
                            ToastUtils.showCenter(context,"截止时间不能小于开始时间，请重新选择！");
                            return;
                        }else {
                            factActionDateEndText.setText(dateStr);
                            bean.setFactActionDateEnd(dateStr);
                        }
                    }else {
                        factActionDateEndText.setText(dateStr);
                        bean.setFactActionDateEnd(dateStr);
                    }
                });
                break;
            case R.id.foundDateBeginIv:
                if(!StringUtils.isEmpty(foundDateBeginText.getText().toString())){
                    foundDateBeginText.setText("");
                    foundDateBeginText.setHint("请选择时间");
                    bean.setFoundDateBegin("");
                }
                break;
            case R.id.foundDateBeginLin:
                // Same begin-date rule, applied to the found-date pair.
                showDateDialog((date, view) -> {
                    String dateStr=TimeUtil.date2String(date);
                    if(!StringUtils.isEmpty(foundDateEndText.getText().toString())){
                        if(CalendarUtil.compareDate(dateStr,foundDateEndText.getText().toString())<0){
                            ToastUtils.showCenter(context,"截止时间不能小于开始时间，请重新选择！");
                            return;
                        }else {
                            foundDateBeginText.setText(dateStr);
                            bean.setFoundDateBegin(dateStr);
                        }
                    }else {
                        foundDateBeginText.setText(dateStr);
                        bean.setFoundDateBegin(dateStr);
                    }
                });
                break;
            case R.id.foundDateEndIv:
                if(!StringUtils.isEmpty(foundDateEndText.getText().toString())){
                    foundDateEndText.setText("");
                    foundDateEndText.setHint("请选择时间");
                    bean.setFoundDateEnd("");
                }
                break;
            case R.id.foundDateEndLin:
                // Same end-date rule, applied to the found-date pair.
                showDateDialog((date, view) -> {
                    String dateStr=TimeUtil.date2String(date);
                    if(!StringUtils.isEmpty(foundDateBeginText.getText().toString())){
                        if(CalendarUtil.compareDate(foundDateBeginText.getText().toString(),dateStr)<0){
                            ToastUtils.showCenter(context,"截止时间不能小于开始时间，请重新选择！");
                            return;
                        }else {
                            foundDateEndText.setText(dateStr);
                            bean.setFoundDateEnd(dateStr);
                        }
                    }else {
                        foundDateEndText.setText(dateStr);
                        bean.setFoundDateEnd(dateStr);
                    }
                });
                break;
            case R.id.okText:
                // Only non-blank, trimmed text is copied into the bean. If a field is left blank,
                // the matching value in the bean is cleared.
                if (!StringUtils.isEmpty(et_activeCode.getText().toString().trim())){
                    bean.setActiveCode(et_activeCode.getText().toString().trim());
                } else {
                    bean.setActiveCode("");
                }
                if (!StringUtils.isEmpty(et_activeSource.getText().toString().trim())){
                    bean.setActiveSource(et_activeSource.getText().toString().trim());
                } else {
                    bean.setActiveSource("");
                }

                // Posts the working bean object itself to every EventBus subscriber of
                // ConditionQueryBean, then closes the screen; nothing is returned through
                // setResult.
                EventBus.getDefault().post(bean);
                finish();
                break;
            case R.id.orderStatusCodeLin:
                // No result is read here; the chosen status arrives as a DictionaryBean.Data
                // event, and the handler below routes it by the first four digits of its code
                // rather than by this key.
                IntentHelper.startSourceListActivity(context, "order_status");
                break;
            case R.id.orgNameText:
                // The choice comes back as a SourceEvent with this type; besides setting the org,
                // that handler also clears any consultant already chosen.
                IntentHelper.startSourceListActivity(context, "source_org_name");
                break;
            case R.id.planActionDateBeginIv:
                if(!StringUtils.isEmpty(planActionDateBeginText.getText().toString())){
                    planActionDateBeginText.setText("");
                    planActionDateBeginText.setHint("请选择时间");
                    bean.setPlanActionDateBegin("");
                }
                break;
            case R.id.planActionDateBeginLin:
                // Same begin-date rule, applied to the plan-action date pair.
                showDateDialog((date, view) -> {
                    String dateStr=TimeUtil.date2String(date);
                    if(!StringUtils.isEmpty(planActionDateEndText.getText().toString())){
                        if(CalendarUtil.compareDate(dateStr,planActionDateEndText.getText().toString())<0){
                            ToastUtils.showCenter(context,"截止时间不能小于开始时间，请重新选择！");
                            return;
                        }else {
                            planActionDateBeginText.setText(dateStr);
                            bean.setPlanActionDateBegin(dateStr);
                        }
                    }else {
                        planActionDateBeginText.setText(dateStr);
                        bean.setPlanActionDateBegin(dateStr);
                    }
                });
                break;
            case R.id.planActionDateEndIv:
                if(!StringUtils.isEmpty(planActionDateEndText.getText().toString())){
                    planActionDateEndText.setText("");
                    planActionDateEndText.setHint("请选择时间");
                    bean.setPlanActionDateEnd("");
                }
                break;
            case R.id.planActionDateEndLin:
                // Same end-date rule, applied to the plan-action date pair.
                showDateDialog((date, view) -> {
                    String dateStr=TimeUtil.date2String(date);
                    if(!StringUtils.isEmpty(planActionDateBeginText.getText().toString())){
                        if(CalendarUtil.compareDate(planActionDateBeginText.getText().toString(),dateStr)<0){
                            ToastUtils.showCenter(context,"截止时间不能小于开始时间，请重新选择！");
                            return;
                        }else {
                            planActionDateEndText.setText(dateStr);
                            bean.setPlanActionDateEnd(dateStr);
                        }
                    }else {
                        planActionDateEndText.setText(dateStr);
                        bean.setPlanActionDateEnd(dateStr);
                    }
                });
                break;
            case R.id.planStatusLin:
                // As with order status, the reply reaches the DictionaryBean.Data handler and is
                // routed there by code prefix.
                IntentHelper.startSourceListActivity(context, "plan_status");
                break;
        }
    }

    @Override
    protected boolean isEventBusOpen() {
        // Answers true; the two @Subscribe handlers below are the only way picker results reach
        // this screen.
        return true;
    }

    @Subscribe
    public void onEvent(SourceEvent event) {
        if ("15740101".equals(event.type)) {
            clueSourceText.setText(event.bean.BASEDATA_NAME);
            bean.setClueSource(event.bean.BASEDATA_ID);
            bean.setClueSourceName(event.bean.BASEDATA_NAME);


        } else if ("157402".equals(event.type)) {
            clueSourceTypeText.setText(event.bean.BASEDATA_NAME);
            bean.setClueSourceType(event.bean.BASEDATA_ID);
            bean.setClueSourceTypeName(event.bean.BASEDATA_NAME);

        }else if ("source_org_name".equals(event.type)){//组织机构
            // Choosing an org resets the consultant in the bean and on screen, because the
            // consultant picker is filtered by org id and the old consultant may not belong to the
            // new org.
            orgNameText.setText(event.bean.BASEDATA_NAME);
            bean.setOrgId(event.bean.BASEDATA_ID);
            bean.setOrgName(event.bean.BASEDATA_NAME);
            bean.setConsultantId("");
            bean.setConsultantName("");

            consultantNameText.setText("");


        }else if ("source_consultant_name".equals(event.type)){//专属顾问
            consultantNameText.setText(event.bean.BASEDATA_NAME);
            bean.setConsultantId(event.bean.BASEDATA_ID);
            bean.setConsultantName(event.bean.BASEDATA_NAME);


        }
    }

    @Subscribe
    public void onEvent(DictionaryBean.Data dictionaryBean) {
        int parentCode = Integer.parseInt(dictionaryBean.code_id.substring(0, 4));
        switch (parentCode) {
            case 2021:
                planStatusText.setText(dictionaryBean.code_cn_desc);
                bean.setPlanStatus(dictionaryBean.code_id);
                bean.setPlanStatusName(dictionaryBean.code_cn_desc);
                break;
                case 4001:
                orderStatusCodeText.setText(dictionaryBean.code_cn_desc);
                bean.setOrderStatusCode(dictionaryBean.code_id);
                bean.setOrderStatusName(dictionaryBean.code_cn_desc);
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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
