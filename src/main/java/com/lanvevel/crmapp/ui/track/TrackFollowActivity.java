/*
 * Shows one sales clue for follow-up. On start it reads the TrackBean passed in the intent, then
 * asks the presenter for the clue detail, its contact history and its source channels, and the
 * contract callbacks fill the form and the two tabbed lists. The detail callback also decides,
 * from clue status, current role and consultant, whether the form is editable, read-only with only
 * a filing button, or read-only with no actions. Choices from radio groups, pickers and EventBus
 * events collect in one shared FollowClueRecord, which followClueRecord checks and sends after a
 * confirmation dialog. A plain save and a transfer to another consultant both end by posting a
 * SampleEvent and finishing.
 */
package com.lanvevel.crmapp.ui.track;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.utils.TimeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.submarine.ReasonListBean;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBean;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBeanList;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.bean.track.TrackDetailBean;
import com.lanvevel.crmapp.bean.track.TrackFollowClueBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.bean.track.params.ClueIntentDTO;
import com.lanvevel.crmapp.bean.track.params.FollowClueRecord;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;
import com.lanvevel.crmapp.ui.common.ReasonListActivity;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackFollowContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackFollowModel;
import com.lanvevel.crmapp.ui.track.mvp.presenter.TrackFollowPresenter;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.lanvevel.crmapp.utils.dialog.CommonDialog;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;
import com.lanvevel.crmapp.utils.dialog.TrackTurnDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener and radio-group listener, so onClick and onCheckedChanged
 * dispatch on view ids. The fields state and createParams are shared between these handlers, the
 * presenter callbacks and checkParams.
 */
public class TrackFollowActivity extends MvpBaseTitleActivity<TrackFollowModel, TrackFollowContract.View, TrackFollowPresenter>
        implements TrackFollowContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Tab titles ("contact history", "clue source"). The tab listener compares the selected tab's
     * text with these exact strings, so renaming one here changes both the tab and the match.
     */
    private static final String[] tabNames = {"联系履历", "线索来源"};
    private LinearLayout recordLayout;
    private LinearLayout sourceLayout;
    private EditText nameEdit;
    private TextView phoneText;
    private ImageView phoneImg;
    private TextView timeText;
    private TextView createByText;
    private TextView seatText;
    private EditText addressEdit;
    private TextView brokerText;
    private TextView modelText;
    private TextView failedText;
    private TextView nextTimeText;
    private TextView filingText;
    private EditText remarkEdit;
    private LinearLayout moveFram;
    private FrameLayout framFiling;
    private FrameLayout savaFram;
    private LinearLayout followLayout;
    private LinearLayout bottomLayout;

    /**
     * Copied from CrmApp.sCurrentRole at start; checkRole compares it with "GHS".
     */
    private String role;//角色
    private TrackBean trackBean;
    private String clueRecordId;//线索id
    private String userId;
    /**
     * Taken from the intent's TrackBean and copied into createParams.oldActionId when the detail
     * loads.
     */
    private String oldActionId;//跟进id
    /**
     * Drives both checkRole and the filing button; "15631002" and "15631006" are the two values
     * the code treats specially. It is dereferenced without a null check, so the TrackBean must
     * carry it.
     */
    private String clueCurrentStatus;
    private String consultant;
    /**
     * Set by getClueDetailed. onEvent(CarModelBean) reads its dealer code, so the detail must be
     * loaded before a car model event arrives.
     */
    private TrackDetailBean trackDetailBean;
    /**
     * Holds the flag from the last chosen car model; only "10041001" shows the filing frame.
     */
    private String isGacNioSeries;
    /**
     * Also forced to 2 by checkRole in the read-only filing mode. The default 0 means no result
     * chosen yet, which skips both state-specific checks in checkParams.
     */
    private int state;//  1  跟进中  2 建档  3战败
    /**
     * Set only when the confirm dialog's OK is pressed. followClueRecordSuccess reads it to choose
     * between opening the filing screen and finishing.
     */
    private boolean isCreate;//是否建档
    /**
     * Passed through unchanged to IntentHelper.startSubmarineCreateActivity.
     */
    private String isFrom;
    private String newSeriesId;
    private String oldSeriesId;
    /**
     * Unmasked mobile number from the detail. The screen shows a masked form, while dial, SMS and
     * copy use this raw value; the call and SMS icons do nothing while it is empty.
     */
    private String mPhone;
    private String mContent;
    /**
     * Request body built up across the whole screen. Radio handlers, pickers, event handlers and
     * getClueDetailed write into it, and followClueRecord fills the text fields last before
     * sending. It lives as long as the activity, so earlier choices persist when another field
     * changes.
     */
    private FollowClueRecord createParams = new FollowClueRecord();

    @Override
    protected TrackFollowPresenter createPresenter() {
        return new TrackFollowPresenter();
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.track_follow_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        role = CrmApp.sCurrentRole;
        // The "bean" extra must be a TrackBean; the lines below dereference it without a null
        // check. This runs before initView, so the ids used by the three initial requests are
        // already set.
        trackBean = (TrackBean) getIntent().getSerializableExtra("bean");
        isFrom = getIntent().getStringExtra("isFrom");
        clueRecordId = trackBean.getCLUE_RECORD_ID();
        userId = trackBean.getUSER_ID();
        oldActionId = trackBean.getCLUE_ACTION_ID();
        clueCurrentStatus = trackBean.getCLUE_CURRENT_STATUS();
        oldSeriesId = trackBean.getINTENT_SERIES_ID();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "线索跟进");
        recordLayout = findViewById(R.id.recordLayout);
        sourceLayout = findViewById(R.id.sourceLayout);
        framFiling = findViewById(R.id.framFiling);
        moveFram = findViewById(R.id.moveFram);
        savaFram = findViewById(R.id.savaFram);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[1]));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The visibility of the two lists is switched by matching the tab text, not the
                // tab position.
                if (!TextUtils.isEmpty(tab.getText())) {
                    if (Objects.requireNonNull(tab.getText()).equals(tabNames[0])) {
                        recordLayout.setVisibility(View.VISIBLE);
                        sourceLayout.setVisibility(View.GONE);
                    }
                    if (tab.getText().equals(tabNames[1])) {
                        recordLayout.setVisibility(View.GONE);
                        sourceLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Save sends the follow-up record without filing (isMCreate false).
        findViewById(R.id.saveText).setOnClickListener(this);
        //线索跟进
        filingText = findViewById(R.id.filingText);
        filingText.setOnClickListener(this);
        nameEdit = findViewById(R.id.nameEdit);
        phoneText = findViewById(R.id.phoneText);
        phoneImg = findViewById(R.id.phoneImg);
        ImageView smsText = findViewById(R.id.smsText);
        timeText = findViewById(R.id.timeText);
        createByText = findViewById(R.id.createByText);
        phoneImg.setOnClickListener(this);
        smsText.setOnClickListener(this);

        seatText = findViewById(R.id.seatText);
        // The seat listener is attached here and then kept or removed by checkRole once the detail
        // loads. Until then the region picker responds in every mode.
        seatText.setOnClickListener(this);
        failedText = findViewById(R.id.failedText);
        failedText.setOnClickListener(this);
        nextTimeText = findViewById(R.id.nextTimeText);
        nextTimeText.setOnClickListener(this);
        modelText = findViewById(R.id.modelText);
        brokerText = findViewById(R.id.brokerText);
        addressEdit = findViewById(R.id.addressEdit);
        remarkEdit = findViewById(R.id.remarkEdit);
        findViewById(R.id.availText).setOnClickListener(this);
        findViewById(R.id.moveText).setOnClickListener(this);

        followLayout = findViewById(R.id.followLayout);
        bottomLayout = findViewById(R.id.bottomLayout);

        RadioGroup customerRadioGroup = findViewById(R.id.customerRadioGroup);
        customerRadioGroup.setOnCheckedChangeListener(this);
        RadioGroup followTypeRadioGroup = findViewById(R.id.followTypeRadioGroup);
        followTypeRadioGroup.setOnCheckedChangeListener(this);
        RadioGroup followStatusRadioGroup = findViewById(R.id.followStatusRadioGroup);
        followStatusRadioGroup.setOnCheckedChangeListener(this);
        RadioGroup sexRadioGroup = findViewById(R.id.sexRadioGroup);
        sexRadioGroup.setOnCheckedChangeListener(this);

        // A protection-time text containing "线索失效" (clue invalid) hides the call and SMS icons;
        // the masked number still shows.
        if (trackBean != null && !StringUtils.isEmpty(trackBean.getPROTECTION_TIME())) {
            if (trackBean.getPROTECTION_TIME().contains("线索失效")) {
                phoneImg.setVisibility(View.GONE);
                smsText.setVisibility(View.GONE);
            }
        }
        // The three requests are independent. Their results arrive through getClueDetailed,
        // getActionedDetailByIdSuccess and queryClueChannelRecordSuccess, in whatever order the
        // presenter delivers them.
        getClueDetailById();
        getActionedDetail();
        getChannelRecord();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.failedText://选择失败原因
                // No activity result is read here. The chosen reason is applied only in
                // onEvent(ReasonListBean.DataBean).
                Intent intent_reason = new Intent(this, ReasonListActivity.class);
                startActivity(intent_reason);
                break;
            case R.id.filingText:  //选择建档按钮
                // For status "15631006", filing opens the create screen directly without saving a
                // follow-up. For any other status it requires the follow-up result that sets state
                // 2, then saves with isMCreate true, and the create screen opens only from
                // followClueRecordSuccess.
                if (clueCurrentStatus.equals("15631006")) {
                    IntentHelper.startSubmarineCreateActivity(context, trackBean, isFrom);
                } else {
                    if (state != 2) {
                        ToastUtils.showCenter(this, "确认要建档则跟进结果需选择跟进成功");
                        return;
                    }
                    followClueRecord(true);
                }
                break;
            case R.id.modelText:
                // Only reachable in the editable mode, because checkRole attaches the modelText
                // listener only there; the chosen model is applied in onEvent(CarModelBean).
                Intent intent = new Intent(this, CarModelListActivity.class);
                startActivity(intent);
                break;
            case R.id.moveText:
                showTurnDialog();
                break;
            case R.id.nextTimeText:
                // The text view shows the date in TimeUtil's default pattern, while the request
                // stores it formatted with TimeUtil.DEFAULT_SDF. checkParams requires this value
                // when state is 1.
                showDateDialog((date, view) -> {
                    String dateString = TimeUtil.date2String(date);
                    nextTimeText.setText(dateString);
                    createParams.nextActionDate = TimeUtil.date2String(date, TimeUtil.DEFAULT_SDF);
                });
                break;
            case R.id.phoneImg:
                if (!TextUtils.isEmpty(mPhone)) {
                    PhoneDialog dialog = new PhoneDialog(this, mPhone);
                    dialog.showDialog();
                    dialog.setOnCallListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call. A failure to start it is caught and only logged,
                            // and the dialog is dismissed either way.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismissDialog();
                        }
                    });
                    dialog.setOnCopyPhoneListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the raw number, not the masked text shown on screen.
                            ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            copy.setText(mPhone); //将手机号复制到粘贴板
                            dialog.dismissDialog();
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissDialog();
                        }
                    });
                }
                break;
            case R.id.saveText:
                followClueRecord(false);
                break;
            case R.id.seatText:
                // The callback reads the inherited province, city and county selections and stores
                // their ids as strings. A part left null keeps the id loaded from the clue detail.
                // followClueRecord applies the same selections again on OK.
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
            case R.id.smsText:
                if (!TextUtils.isEmpty(mPhone)) {
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to mPhone.
                    // A failure to start it is caught and logged.
                    String action = Intent.ACTION_SENDTO;
                    Uri uri = Uri.parse("smsto:" + mPhone);
                    Intent it = new Intent(action, uri);
                    try {
                        startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One handler serves all four radio groups because every button id is distinct. Each case
        // stores the id TrackSelectorUtil returns for the button's position, and checking a button
        // from code also lands here.
        switch (checkedId) {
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
            case R.id.followType1Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(1);
                break;
            case R.id.followType2Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(2);
                break;
            case R.id.followType3Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(3);
                break;
            case R.id.followType4Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(4);
                break;
            // The fifth follow-type button passes 8, not 5, to getFactActionModelId.
            case R.id.followType5Radio:
                createParams.factActionMode = TrackSelectorUtil.getFactActionModelId(8);
                break;
            // The follow-result buttons also set state and swap the next-date row and the
            // failure-reason row to match what checkParams will demand: state 1 needs a next date,
            // state 3 a defeat reason, and state 2 neither.
            case R.id.followStatus1Radio:
                createParams.actionStatus = TrackSelectorUtil.actionStatus(2);
                findViewById(R.id.nextTimeLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.failedLayout).setVisibility(View.GONE);
                state = 1;
                break;
            case R.id.followStatus2Radio:
                createParams.actionStatus = TrackSelectorUtil.actionStatus(3);
                findViewById(R.id.nextTimeLayout).setVisibility(View.GONE);
                findViewById(R.id.failedLayout).setVisibility(View.GONE);
                state = 2;
                break;
            case R.id.followStatus3Radio:
                createParams.actionStatus = TrackSelectorUtil.actionStatus(4);
                findViewById(R.id.nextTimeLayout).setVisibility(View.GONE);
                findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
                state = 3;
                break;
            case R.id.sex1Radio:
                createParams.gender = TrackSelectorUtil.getSexId(1);
                break;
            case R.id.sex2Radio:
                createParams.gender = TrackSelectorUtil.getSexId(2);
                break;
            case R.id.sex3Radio:
                createParams.gender = TrackSelectorUtil.getSexId(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void followClueRecordSuccess(TrackFollowClueBean obj) {
        // With isCreate set, the filing screen is started on top and this one stays open. Without
        // it, a toast is shown and setFinish closes the screen.
        if (isCreate) {
            IntentHelper.startSubmarineCreateActivity(context, trackBean, isFrom);
        } else {
            ToastUtil.makeText(context, "线索跟进保存成功");
            setFinish();
        }
    }

    @Override
    public void getActionedDetailByIdSuccess(ArrayList<ActionDetailBean> obj) {
        // Clears earlier rows, so a retry from the empty view does not duplicate entries.
        if (recordLayout.getChildCount() > 0) {
            recordLayout.removeAllViews();
        }
        if (obj != null && obj.size() > 0) {
            for (final ActionDetailBean data : obj) {
                String dateString = "";
                String timeString = "";
                // FACT_ACTION_DATE is epoch milliseconds as a numeric string. It is formatted
                // twice, as yyyy-MM-dd and as HH:mm in the default locale, and left blank when
                // empty; Long.parseLong throws on non-numeric text.
                if (!TextUtils.isEmpty(data.FACT_ACTION_DATE)) {
                    dateString = TimeUtil.milliseconds2String(Long.parseLong(data.FACT_ACTION_DATE), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                    timeString = TimeUtil.milliseconds2String(Long.parseLong(data.FACT_ACTION_DATE), new SimpleDateFormat("HH:mm", Locale.getDefault()));
                }
                String recordString = "跟进记录：" + StringUtils.toShowText(data.SCENE);
                String contactString = "联络人：" + StringUtils.toShowText(data.CONSULTANT);
                String factActionModeString = "";
                if (!StringUtils.isEmpty(data.FACT_ACTION_MODE)) {
                    // Codes outside the eight listed leave the label empty, while a missing code
                    // shows "跟进方式：-".
                    switch (data.FACT_ACTION_MODE) {
                        case "15181001"://电话
                            factActionModeString = "跟进方式：电话";
                            break;
                        case "15181002"://微信
                            factActionModeString = "跟进方式：微信";
                            break;
                        case "15181003"://QQ
                            factActionModeString = "跟进方式：QQ";
                            break;
                        case "15181004"://E-mail
                            factActionModeString = "跟进方式：E-mail";
                            break;
                        case "15181005"://到店
                            factActionModeString = "跟进方式：到店";
                            break;
                        case "15181006"://外拓
                            factActionModeString = "跟进方式：外拓";
                            break;
                        case "15181007"://上门拜访
                            factActionModeString = "跟进方式：上门拜访";
                            break;
                        case "15181008"://其他
                            factActionModeString = "跟进方式：其他";
                            break;
                        default:
                            break;
                    }
                } else {
                    factActionModeString = "跟进方式：-";
                }
                View view = LayoutInflater.from(context).inflate(R.layout.track_detail_record_item, null);
                TextView dateText = view.findViewById(R.id.dateText);
                dateText.setText(dateString);
                TextView timeText = view.findViewById(R.id.timeText);
                timeText.setText(timeString);
                TextView recordText = view.findViewById(R.id.recordText);
                recordText.setText(recordString);
                TextView contactText = view.findViewById(R.id.contactText);
                contactText.setText(contactString);
                TextView factActionModeText = view.findViewById(R.id.factActionModeText);
                factActionModeText.setText(factActionModeString);
                // Example: with three records, the third has position 2, which equals size minus
                // one, so its connector line is hidden; the others show it.
                int position = obj.indexOf(data);
                if (position == obj.size() - 1) {
                    view.findViewById(R.id.item_sub_fur_line).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.item_sub_fur_line).setVisibility(View.VISIBLE);
                }
                //跟进状态展示
                int drawable;
                // ACTION_STATUS picks the status icon. Two codes share zhanbai, and unknown codes
                // fall back to jixu like "15171002". A switch on a null String throws, so each
                // record must carry a status.
                switch (data.ACTION_STATUS) {
                    case "15171002":
                        drawable = R.drawable.jixu;
                        break;
                    case "15171003":
                        drawable = R.drawable.chenggong;
                        break;
                    case "15171004":
                    case "15171005":
                        drawable = R.mipmap.zhanbai;
                        break;
                    default:
                        drawable = R.drawable.jixu;
                        break;
                }
                ImageView ivProgress = view.findViewById(R.id.item_sub_fur_iv_progress);
                ivProgress.setImageResource(drawable);
                recordLayout.addView(view);
            }
        } else {
            // With no records, a single empty view is added whose click repeats the request.
            recordLayout.addView(getEmptyView(v -> getActionedDetail()));
        }
    }

    @Override
    public void queryClueChannelRecordSuccess(ClueChannelRecordBeanList obj) {
        // Clears earlier rows so a retry does not duplicate them.
        if (sourceLayout.getChildCount() > 0) {
            sourceLayout.removeAllViews();
        }
        // Needs both the wrapper and a non-empty rows list; otherwise the retry empty view is
        // shown.
        if (obj != null && obj.rows != null && obj.rows.size() > 0) {
            for (ClueChannelRecordBean data : obj.rows) {
                String channelString = data.CLUE_SOURCE;
                String actionString = data.CLUE_SOURCE_TYPE;
                View view = LayoutInflater.from(context).inflate(R.layout.track_detail_from_item, null);
                // When RECEIVED_DATE is empty, the row's time text keeps whatever the layout gives
                // it.
                if (!TextUtils.isEmpty(data.RECEIVED_DATE)) {
                    String timeString = TimeUtil.milliseconds2String(Long.parseLong(data.RECEIVED_DATE));
                    TextView timeText = view.findViewById(R.id.timeText);
                    timeText.setText(timeString);
                }
                TextView channelText = view.findViewById(R.id.channelText);
                channelText.setText(channelString);
                TextView actionText = view.findViewById(R.id.actionText);
                actionText.setText(actionString);
                // As in the history list, only the last row hides its divider line.
                int indexOf = obj.rows.indexOf(data);
                if (indexOf == obj.rows.size() - 1) {
                    view.findViewById(R.id.item_clue_src_line).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.item_clue_src_line).setVisibility(View.VISIBLE);
                }
                sourceLayout.addView(view);
            }
        } else {
            sourceLayout.addView(getEmptyView(v -> getChannelRecord()));
        }
    }

    @Override
    public void assignClue2OtherSuccess(Object obj) {
        ToastUtil.makeText(context, "线索转移成功");
        setFinish();
    }

    @Override
    public void getClueDetailed(TrackDetailBean data) {
        // Fills the form, rebuilds the intent DTO, selects the radios, applies the role check, and
        // finally copies the server values into createParams.
        trackDetailBean = data;
        nameEdit.setText(trackDetailBean.getCustomerName());
        brokerText.setText(trackDetailBean.getConsultantName());
        createByText.setText(data.getClueFounder());
        mPhone = trackDetailBean.getMobilePhone();
        phoneText.setText(RegexUtils.mobileEncrypt(mPhone));

        if (!StringUtils.isEmpty(trackDetailBean.getClueCreatedDate())) {
            // The creation date is epoch milliseconds as a string; an empty value clears the time
            // text.
            long date = Long.parseLong(trackDetailBean.getClueCreatedDate());
            timeText.setText(TimeUtil.milliseconds2String(date));
        } else {
            timeText.setText("");
        }
        // Region names are joined with single spaces for display. The province, city and district
        // ids go to createParams separately below.
        String seat = trackDetailBean.getProvinceName() + " " + trackDetailBean.getCityName() + " " + trackDetailBean.getDistrictName();
        seatText.setText(seat);
        addressEdit.setText(trackDetailBean.getAddress());
        ClueIntentDTO dto = new ClueIntentDTO();
        dto.clueRecordId = clueRecordId;
        dto.userId = userId;
        dto.dealerCode = trackDetailBean.getDealerCode();
        ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
        clueIntentDTOS.add(dto);
        // The DTO is added to the list before its series fields are set. That works because the
        // list holds the same object, so the values set below are still sent.
        createParams.intentDTO = clueIntentDTOS;
        if (trackBean != null) {
            // Intent brand, model and series come from the TrackBean passed in, not from the
            // detail.
            modelText.setText(trackBean.getINTENT_SERIES());
            dto.intentBrandId = trackBean.getINTENT_BRAND_ID();
            dto.intentModelId = trackBean.getINTENT_MODEL_ID();
            dto.intentSeriesId = trackBean.getINTENT_SERIES_ID();
        }
        // Only "10041001" shows the filing frame; any other value hides it.
        if (trackDetailBean.getIsGacNioSeries().equals("10041001")) {
            framFiling.setVisibility(View.VISIBLE);
        } else if (trackDetailBean.getIsGacNioSeries().equals("10041002")) {
            framFiling.setVisibility(View.GONE);
        } else {
            framFiling.setVisibility(View.GONE);
        }
        // This gender may be replaced right after. Checking a sex radio below fires
        // onCheckedChanged, which stores TrackSelectorUtil.getSexId for that button.
        createParams.gender = data.getGender();

        String customerType = trackDetailBean.getCustomerType();
        if (!TextUtils.isEmpty(customerType)) {
            // The last character of the type code picks the radio: a code ending in "3" parses to
            // 3 and checks customer3Radio. A non-digit ending throws NumberFormatException, and a
            // digit outside 1 to 4 checks nothing. The listener fired here is overridden further
            // down.
            int at = Integer.parseInt(customerType.substring(customerType.length() - 1));
            switch (at) {
                case 1:
                    RadioButton customer1Radio = findViewById(R.id.customer1Radio);
                    customer1Radio.setChecked(true);
                    break;
                case 2:
                    RadioButton customer2Radio = findViewById(R.id.customer2Radio);
                    customer2Radio.setChecked(true);
                    break;
                case 3:
                    RadioButton customer3Radio = findViewById(R.id.customer3Radio);
                    customer3Radio.setChecked(true);
                    break;
                case 4:
                    RadioButton customer4Radio = findViewById(R.id.customer4Radio);
                    customer4Radio.setChecked(true);
                    break;
            }
        }

        String gender = trackDetailBean.getGender();
        if (!StringUtils.isEmpty(gender)) {
            // Same last-digit rule for gender. Unlike customer type, the id chosen by the radio
            // handler is what stays in createParams.
            int genderInt = Integer.parseInt(gender.substring(gender.length() - 1));
            switch (genderInt) {
                case 1:
                    RadioButton sex1Radio = findViewById(R.id.sex1Radio);
                    sex1Radio.setChecked(true);
                    break;
                case 2:
                    RadioButton sex2Radio = findViewById(R.id.sex2Radio);
                    sex2Radio.setChecked(true);
                    break;
                case 3:
                    RadioButton sex3Radio = findViewById(R.id.sex3Radio);
                    sex3Radio.setChecked(true);
                    break;
                default:
                    break;
            }
        }
        consultant = trackDetailBean.getConsultant();
        // checkRole compares against consultant, so it must run after this assignment.
        checkRole();
        createParams.dealerCode = trackDetailBean.getDealerCode();
        createParams.userId = trackDetailBean.getUserId();
        // Runs after the radio selection above, so the server's customer type wins over the id set
        // by the listener.
        createParams.customerType = trackDetailBean.getCustomerType();
        createParams.address = trackDetailBean.getAddress();
        createParams.province = trackDetailBean.getProvince();
        createParams.city = trackDetailBean.getCity();
        createParams.district = trackDetailBean.getDistrict();
        createParams.clueRecordId = trackDetailBean.getClueRecordId();
        createParams.clueSource = trackDetailBean.getClueSource();
        createParams.clueSourceType = trackDetailBean.getClueSourceType();
        createParams.oldActionId = oldActionId;
    }

    /**
     * Chooses one of three modes. The form is editable only when the status is "15631002", the
     * role is "GHS" and the logged-in employee number equals the clue's consultant. With the same
     * role and ownership and status "15631006", fields are read-only, move and save are hidden,
     * only the filing button remains and state is forced to 2. Any other combination hides the
     * bottom bar and the follow section.
     */
    private void checkRole() {//角色判断
        TextView textView = toolbar.findViewById(R.id.baseTitleText);
        RadioGroup customerRadioGroup = findViewById(R.id.customerRadioGroup);
        if (clueCurrentStatus.equals("15631002") && role.equals("GHS") && CrmApp.sUserBean.getEmployeeNo().equals(consultant)) {
            bottomLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.VISIBLE);
            textView.setText("线索跟进");
            seatText.setOnClickListener(this);
            addressEdit.setEnabled(true);
            modelText.setOnClickListener(this);
            // The buttons are enabled one by one because enabling the RadioGroup itself does not
            // change its children.
            for (int i = 0; i < customerRadioGroup.getChildCount(); i++) {
                customerRadioGroup.getChildAt(i).setEnabled(true);
            }
        } else if (clueCurrentStatus.equals("15631006") && role.equals("GHS") && CrmApp.sUserBean.getEmployeeNo().equals(consultant)) {
            bottomLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
            textView.setText("线索详情");
            seatText.setOnClickListener(null);
            addressEdit.setEnabled(false);
            modelText.setOnClickListener(null);
            for (int i = 0; i < customerRadioGroup.getChildCount(); i++) {
                customerRadioGroup.getChildAt(i).setEnabled(false);
            }
            moveFram.setVisibility(View.GONE);
            savaFram.setVisibility(View.GONE);
            filingText.setText("建档");
            state = 2;
        } else {
            bottomLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.GONE);
            textView.setText("线索详情");
            seatText.setOnClickListener(null);
            addressEdit.setEnabled(false);
            modelText.setOnClickListener(null);
            for (int i = 0; i < customerRadioGroup.getChildCount(); i++) {
                customerRadioGroup.getChildAt(i).setEnabled(false);
            }
        }
    }

    private boolean checkParams() {
        // Checks run in order and stop at the first failure with a toast: name, follow-up mode,
        // follow-up result, then the date or reason that state requires. Address, region and
        // remark are optional.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtil.makeText(context, "客户名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.factActionMode)) {
            ToastUtil.makeText(context, "跟进方式不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.actionStatus)) {
            ToastUtil.makeText(context, "跟进结果不能为空");
            return false;
        }

        if (state == 1) {
            if (TextUtils.isEmpty(createParams.nextActionDate)) {
                ToastUtil.makeText(context, "下次跟进时间不能为空");
                return false;
            }
        } else if (state == 3) {
            if (TextUtils.isEmpty(createParams.clueDefeatReason)) {
                ToastUtil.makeText(context, "失败原因不能为空");
                return false;
            }
        }
        return true;
    }

    private void followClueRecord(final boolean isMCreate) {
        // Validation uses the values present at click time, before the dialog; the text fields are
        // read only when OK is pressed.
        if (!checkParams()) {
            return;
        }
        mContent = getResources().getString(R.string.comfrim_content);
        final CommonDialog dialog = new CommonDialog(this, mContent);
        dialog.show();
        dialog.setOnOKListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressEdit.getText().toString();
                // An empty address keeps the address loaded from the detail, and an empty remark
                // sends none, so clearing either field does not clear the value sent.
                if (!TextUtils.isEmpty(address)) {
                    createParams.address = address;
                }
                String remark = remarkEdit.getText().toString();
                if (!TextUtils.isEmpty(remark)) {
                    // The remark is sent both as scene and as actionedRemark.
                    createParams.scene = remark;
                    createParams.actionedRemark = remark;
                }
                if (province != null) {
                    createParams.province = String.valueOf(province.id);
                }
                if (city != null) {
                    createParams.city = String.valueOf(city.id);
                }
                if (county != null) {
                    createParams.district = String.valueOf(county.id);
                }
                createParams.customerName = nameEdit.getText().toString().trim();
                // The action date is the moment OK is pressed, formatted with DEFAULT_SDF.
                createParams.factActionDate = TimeUtil.milliseconds2String(System.currentTimeMillis(), TimeUtil.DEFAULT_SDF);
                getPresenter().followClueRecord(createParams);
                // isCreate is set in the same click handler that starts the request, and
                // followClueRecordSuccess reads it.
                isCreate = isMCreate;
                dialog.dismiss();
            }
        });
    }

    private void getActionedDetail() {
        // Skips the request when userId is empty, leaving the history tab untouched. "15481001" is
        // passed through unchanged.
        if (!TextUtils.isEmpty(userId)) {
            getPresenter().getActionedDetailById(userId, "15481001");
        }
    }

    private void getChannelRecord() {
        if (!TextUtils.isEmpty(clueRecordId)) {
            getPresenter().queryClueChannelRecord(clueRecordId);
        }
    }

    private void getClueDetailById() {
        // Requests the detail even when clueRecordId is empty, unlike the two list requests.
        getPresenter().getClueDetailed(clueRecordId);
    }

    private void assignClue2Other(List<String> recordIds, String newConsultant) {
        // A null or empty id list shows a toast and sends nothing. newConsultant is the employee
        // number taken from the dialog's chosen broker.
        if (recordIds != null && recordIds.size() > 0) {
            AssignClueInfoDTO params = new AssignClueInfoDTO();
            params.clueRecordIds = recordIds;
            params.consultant = newConsultant;
            getPresenter().assignClue2Other(params);
        } else {
            ToastUtil.makeText(context, "线索ID不能为空");
        }
    }

    private void showTurnDialog() {
        TrackTurnDialog dialog = new TrackTurnDialog(context);
        dialog.setOkClick(v -> {
            // brokerBean is filled by the dialog itself. Pressing OK without it keeps the dialog
            // open with a toast; otherwise only this clue is transferred.
            if (dialog.brokerBean == null) {
                ToastUtil.makeText(context, "请先查询经纪人");
                return;
            }
            List<String> data = new ArrayList<>();
            data.add(clueRecordId);
            assignClue2Other(data, dialog.brokerBean.getEmployeeNo());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Subscribe
    public void onEvent(CarModelBean bean) {
        // Replaces createParams.intentDTO with a one-element list for the chosen model, discarding
        // the one built in getClueDetailed. It reads trackDetailBean, so the detail must be loaded
        // first.
        newSeriesId = bean.SERIES_ID;
        ClueIntentDTO dto = new ClueIntentDTO();
        dto.clueRecordId = clueRecordId;
        dto.userId = userId;
        dto.dealerCode = trackDetailBean.getDealerCode();
        dto.intentBrandId = bean.BRAND_ID;
        dto.intentModelId = bean.MODEL_ID;
        dto.intentSeriesId = bean.SERIES_ID;
        ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
        clueIntentDTOS.add(dto);
        createParams.intentDTO = clueIntentDTOS;
        modelText.setText(bean.SERIES_NAME);
        isGacNioSeries = bean.getIS_GAC_NIO_SERIES();

        if (isGacNioSeries.equals("10041001")) {
            framFiling.setVisibility(View.VISIBLE);
        } else if (isGacNioSeries.equals("10041002")) {
            framFiling.setVisibility(View.GONE);
        } else {
            framFiling.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(ReasonListBean.DataBean bean) {
        // Stores the reason id that checkParams requires for state 3 and shows the reason
        // description.
        createParams.clueDefeatReason = bean.getDEFEAT_REASON_ID();
        failedText.setText(bean.getDR_DESC());
    }

    private void setFinish() {
        // Posts a SampleEvent carrying 999 before finishing, so other subscribers can react to the
        // change.
        EventBus.getDefault().post(new SampleEvent(999));
        finish();
    }
}
