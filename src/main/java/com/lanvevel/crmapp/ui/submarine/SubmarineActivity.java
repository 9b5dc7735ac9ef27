/*
 * Shows a customer detail screen: a header with name, masked phone, city, filing date, remark and
 * status badges, a tabbed pager of sub-pages, and a row of action buttons whose visibility depends
 * on the current role and the entry source. getLayoutId copies the launch extras into fields, and
 * initView relies on those fields to build the pager, gate the buttons and request the data. The
 * presenter delivers the detail record to setSubmarineInfo. That method fills the header, keeps
 * the record in bean for the click handlers, and posts the user id and clue record id on EventBus.
 * A separate network call fetches test-drive records, and EventBus events with codes 997 or 991
 * reload the detail.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineInfoTestDriveBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.TestDriveAddActivity;
import com.lanvevel.crmapp.ui.submarine.fragment.SubmarinePagerAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarinePresenter;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.SampleUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户详情
 */
public class SubmarineActivity extends FonBaseTitleActivity implements SubmarineContract.View, View.OnClickListener {

    /**
     * Customer id passed to the presenter on the first load and on every reload triggered by an
     * event.
     */
    private String submarine_id;
    private String mClueId;
    private String mActionId;
    private String mPotentialId;
    private String testDriveItemId;

    /**
     * Reused builder for tab titles; setTabTextStyle clears it before each use, so one instance
     * serves every tab.
     */
    private SpannableStringBuilder mSsb = new SpannableStringBuilder();
    private SubmarineContract.Presenter mPresenter;
    /**
     * Enter type from the launch intent; 0 when the launching jump overload did not supply it. It
     * is forwarded to the follow-up, edit, receive and transfer screens.
     */
    private int mType;
    private String isIntenttionCustomer;

    private ImageView mIvIcon;
    private TextView mTvName;
    private TextView subTvBlind;//盲卷
    private ImageView subIvIntention;
    private TextView subTvExpired;
    private TextView mTvPhone;
    private TextView mTvCity;
    private TextView mTvDate;
    private TextView mTvRemark;
    private ImageView subIvGender;
    /**
     * Detail record from the last non-null setSubmarineInfo call; null until then, which is why
     * most click cases check it first.
     */
    private SubmarineDetailedBean bean;

    private TextView subTvTransfer;
    private String isFrom;//进入来源
    private String qufen;

    @Override
    public void setPresenter(SubmarineContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new SubmarinePresenter(this, new SubmarineModel(), this);
    }

    /**
     * Launch overload that adds the "qufen" extra but no enter type, so mType falls back to 0.
     */
    public static void jump(Activity act, String id, String mClueId, String mActionId, String userId, String is_intenttion_customer, String isFrom,
                            String mPotentialId, String qufen) {
        Intent intent = new Intent(act, SubmarineActivity.class);
        intent.putExtra("intent_extra_id", id);
        intent.putExtra("intent_clue_id", mClueId);
        intent.putExtra("intent_action_id", mActionId);
        intent.putExtra("intent_user_id", userId);
        intent.putExtra("intent_potential_sustomers_id", mPotentialId);
        intent.putExtra("IS_INTENTION_CUSTOMER", is_intenttion_customer);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("qufen", qufen);
        act.startActivity(intent);
    }

    /**
     * Launch overload that adds the enter type but no "qufen", leaving qufen null so the "1"
     * checks in initView fail.
     */
    public static void jump(Activity act, String id, String mClueId, String mActionId, String userId, String is_intenttion_customer, String isFrom,
                            String mPotentialId, int type) {
        Intent intent = new Intent(act, SubmarineActivity.class);
        intent.putExtra("intent_extra_id", id);
        intent.putExtra("intent_clue_id", mClueId);
        intent.putExtra("intent_action_id", mActionId);
        intent.putExtra("intent_user_id", userId);
        intent.putExtra("intent_potential_sustomers_id", mPotentialId);
        intent.putExtra("IS_INTENTION_CUSTOMER", is_intenttion_customer);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("intent_extra_enter_type", type);
        act.startActivity(intent);
    }

    /**
     * Launch overload with neither "qufen" nor the enter type.
     */
    public static void jump(Activity act, String id, String mClueId, String mActionId, String userId, String is_intenttion_customer, String isFrom,
                            String mPotentialId) {
        Intent intent = new Intent(act, SubmarineActivity.class);
        intent.putExtra("intent_extra_id", id);
        intent.putExtra("intent_clue_id", mClueId);
        intent.putExtra("intent_action_id", mActionId);
        intent.putExtra("intent_user_id", userId);
        intent.putExtra("intent_potential_sustomers_id", mPotentialId);
        intent.putExtra("IS_INTENTION_CUSTOMER", is_intenttion_customer);
        intent.putExtra("isFrom", isFrom);
        act.startActivity(intent);
    }


    /**
     * Reads the launch extras here so the fields are filled before initView uses them; a missing
     * string extra yields null.
     */
    @Override
    protected int getLayoutId() {
        submarine_id = getIntent().getStringExtra("intent_extra_id");
        mClueId = getIntent().getStringExtra("intent_clue_id");
        mActionId = getIntent().getStringExtra("intent_action_id");
        mPotentialId = getIntent().getStringExtra("intent_potential_sustomers_id");
        userId = getIntent().getStringExtra("intent_user_id");
        mType = getIntent().getIntExtra("intent_extra_enter_type", 0);
        isIntenttionCustomer = getIntent().getStringExtra("IS_INTENTION_CUSTOMER");
        isFrom = getIntent().getStringExtra("isFrom");
        qufen = getIntent().getStringExtra("qufen");
        return R.layout.submarine_activity;
    }

    /**
     * User id from the launch intent, used for the pager adapter and the test-drive query.
     */
    private String userId;

    @Override
    protected void initView() {
        initToolbar(R.id.sub_tb, "客户信息");

        TabLayout tab = findViewById(R.id.sub_tab);
        ViewPager vp = findViewById(R.id.sub_vp);
        mIvIcon = findViewById(R.id.sub_iv_avatar);
        mTvName = findViewById(R.id.sub_tv_name);
        subTvBlind = findViewById(R.id.sub_tv_blind);
        subIvIntention = findViewById(R.id.sub_tv_intention_customer);
        subTvExpired = findViewById(R.id.sub_tv_expired);
        mTvPhone = findViewById(R.id.sub_tv_phone);
        mTvCity = findViewById(R.id.sub_tv_city);
        TextView tvModify = findViewById(R.id.sub_tv_modify);
        mTvDate = findViewById(R.id.sub_tv_date);
        mTvRemark = findViewById(R.id.sub_tv_remark);
        subTvBlind.setOnClickListener(this);
        // The intention icon is shown from the launch extra before the detail arrives, only when
        // it equals the code 10041001.
        subIvIntention.setVisibility("10041001".equals(isIntenttionCustomer) ? View.VISIBLE : View.GONE);

        LinearLayout layout = findViewById(R.id.sub_ll_edit);
        TextView tvQuote = findViewById(R.id.sub_tv_quote);
        TextView tvTd = findViewById(R.id.sub_tv_td);
        TextView tvFu = findViewById(R.id.sub_tv_fu);
        TextView tvCo = findViewById(R.id.sub_tv_co);
        TextView tvReceive = findViewById(R.id.sub_tv_receive);

        subTvTransfer = findViewById(R.id.sub_tv_transfer);
        subTvTransfer.setOnClickListener(this);

        SubmarinePagerAdapter pagerAdapter = new SubmarinePagerAdapter(getSupportFragmentManager(), mClueId, userId, mPotentialId);
        vp.setAdapter(pagerAdapter);
        // Bold is applied on selection and normal style on unselection, so exactly the selected
        // tab title looks bold.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextStyle(tab, pagerAdapter, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(tab, pagerAdapter, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs take their titles from the adapter through this binding, and setTabTextStyle
        // re-reads the same titles by position.
        tab.setupWithViewPager(vp);

        //默认隐藏转交
        subTvTransfer.setVisibility(View.GONE);
        // Roles ZCJJR and GHSTDZ lose the test-drive and follow-up buttons. RZJJR and GHS lose
        // them when entered from "recordlist" or with qufen "1". Any other role keeps the layout's
        // own visibility.
        switch (CrmApp.sCurrentRole) {
            case "ZCJJR":
            case "GHSTDZ":
                tvTd.setVisibility(View.GONE);
                tvFu.setVisibility(View.GONE);
                break;
            case "RZJJR":
                if ("recordlist".equals(isFrom) || "1".equals(qufen)) {
                    tvTd.setVisibility(View.GONE);
                    tvFu.setVisibility(View.GONE);
                } else {
                    tvTd.setVisibility(View.VISIBLE);
                    tvFu.setVisibility(View.VISIBLE);
                }
                break;
            case "GHS"://只有GHS 并且是从待跟进列表过来的才显示 转交按钮
                if ("recordlist".equals(isFrom) || "1".equals(qufen)) {
                    tvTd.setVisibility(View.GONE);
                    tvFu.setVisibility(View.GONE);
                } else {
                    tvTd.setVisibility(View.VISIBLE);
                    tvFu.setVisibility(View.VISIBLE);
                }

                // Only GHS can see the transfer button, and only when entered from "waitList" or
                // "list"; it was hidden just above for everyone else.
                if ("waitList".equals(isFrom) || "list".equals(isFrom)) {
                    subTvTransfer.setVisibility(View.VISIBLE);
                }
                break;
        }

        tvModify.setOnClickListener(this);
        tvQuote.setOnClickListener(this);
        tvTd.setOnClickListener(this);
        tvFu.setOnClickListener(this);
        tvCo.setOnClickListener(this);
        tvReceive.setOnClickListener(this);

        // The loading layout stays up until setSubmarineInfo hides it, which it does even when the
        // data is null.
        showLoadingLayout();

        mPresenter.getSubmarineInfo(submarine_id);
        // This request runs in parallel with the presenter call; its result only sets
        // testDriveItemId and does not touch the header.
        queryTestDriveInfo(userId);
    }

    /**
     * Replaces the tab text with a copy of the adapter title spanning its full length in the given
     * style. For example, a four-character title gets a StyleSpan over 0 to 4.
     */
    private void setTabTextStyle(TabLayout.Tab tab, SubmarinePagerAdapter pagerAdapter, int bold) {
        CharSequence title = pagerAdapter.getPageTitle(tab.getPosition());
        mSsb.clear();
        mSsb.append(title);
        mSsb.setSpan(new StyleSpan(bold), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(mSsb);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sub_tv_td:
                // Starts the test-drive form with the current bean as the "bean" extra; this case
                // does not check whether the detail has loaded.
                Intent intent_drive = new Intent(this, TestDriveAddActivity.class);
                intent_drive.putExtra("bean", bean);
                startActivity(intent_drive);
                break;
            case R.id.sub_tv_fu:
                if (bean == null) break;

                // Without an action id from the launch intent, a follow-up may still open with an
                // empty action id when the intent level is 15191006 or 15191007; otherwise a toast
                // reports there is no follow-up task.
                if (TextUtils.isEmpty(mActionId)) {
                    if("15191006".equals(bean.getIntentLevel()) || "15191007".equals(bean.getIntentLevel())) {
                        //意向等级为 15191006 或 15191007 时没有跟进任务也可以跟进
                        SubmarineActivityFu.jump(this, bean.getCustomerBusinessId(), "", isFrom, mType);
                    }else{
                        ToastUtils.showCenter(this, "暂无跟进任务");
                    }
                } else {
                    SubmarineActivityFu.jump(this, bean.getCustomerBusinessId(), mActionId, isFrom, mType);
                }
                break;
            case R.id.sub_tv_co:
                // The co button is routed to SampleUtils.newFeatures and opens no screen here.
                SampleUtils.newFeatures(context);
                break;
            case R.id.sub_tv_modify:
                if (bean == null) break;
                Intent intent = new Intent(context, SubmarineEditActivity.class);
                intent.putExtra("customerBusinessId", bean.getCustomerBusinessId());
                intent.putExtra("isFrom", isFrom);
                intent.putExtra("intent_extra_enter_type", mType);
                context.startActivity(intent);
                break;
            case R.id.sub_tv_receive:
                // Does not depend on bean, so it works before the detail has loaded.
                SubmarineActivityReceive.jump(this, isFrom, mPotentialId, mType);
                break;
            case R.id.sub_tv_blind://盲卷
                if (bean == null) break;
                Intent intent_blind = new Intent(context, SubmarineBlindActivity.class);
                // The blind-survey screen receives the bean's phase message as its "url" extra;
                // the button is visible only when getIsPhase1Order equals 10041001.
                intent_blind.putExtra("url", bean.getPhaseMessage());
                context.startActivity(intent_blind);
                break;
            case R.id.sub_tv_transfer://转交
                if (bean == null) break;
                Intent intentTransfer = new Intent(context, SubmarineTransferActivity.class);
                intentTransfer.putExtra("isFrom", isFrom);
                intentTransfer.putExtra("intent_extra_enter_type", mType);
                intentTransfer.putExtra("customerBusinessId", bean.getCustomerBusinessId());
                context.startActivity(intentTransfer);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSubmarineInfo(SubmarineDetailedBean data) {
        // A null result leaves the header and bean unchanged but still falls through to hide the
        // loading layout.
        if (data != null) {
            bean = data;
            mIvIcon.setImageResource(R.mipmap.default_avatar);
            mTvName.setText(data.getCustomerName());

            String showPhone;
            String mobilePhone = data.getMobilePhone();
            if (!TextUtils.isEmpty(mobilePhone)) {
                // Non-empty numbers are shown in the form returned by RegexUtils.mobileEncrypt;
                // empty or null shows "-".
                showPhone = RegexUtils.mobileEncrypt(mobilePhone);
                mTvPhone.setText(showPhone);
            } else {
                mTvPhone.setText("-");
            }

            // Province and city pass through StringUtils.toShowText and are joined without a
            // separator inside parentheses.
            mTvCity.setText("(" + StringUtils.toShowText(data.getProvinceName()) + StringUtils.toShowText(data.getCityName()) + ")");
            String consultantAllotDate = data.getConsultantAllotDate();
            // Keeps the first ten characters of the allot date, so a non-empty value must be at
            // least ten characters long.
            mTvDate.setText(TextUtils.isEmpty(consultantAllotDate) ? "建档：-" : "建档：" + consultantAllotDate.substring(0, 10));
            mTvRemark.setText(getString(R.string.submarine_remark) + ": " + StringUtils.toShowText(data.getPotenCusRemark()));
            subTvBlind.setVisibility("10041001".equals(data.getIsPhase1Order()) ? View.VISIBLE : View.GONE);
            subTvExpired.setVisibility("1".equals(data.getIsOverdue()) ? View.VISIBLE : View.GONE);
            String gender = data.getGender();
            // An empty gender or the code 10021003 clears the drawables. Any other value gets the
            // 13dp selector drawable, which is selected for every code except 10021001.
            if (StringUtils.isEmpty(gender)) {
                mTvName.setCompoundDrawables(null, null, null, null);
            } else {
                if ("10021003".equals(gender)) {
                    mTvName.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable drawable = getDrawable(R.drawable.selector_gender);
                    if (drawable != null) {
                        // setCompoundDrawables uses the drawable's bounds as given, so they must
                        // be set first or the icon would have no size.
                        drawable.setBounds(0, 0, SizeUtil.dp2px(this, 13), SizeUtil.dp2px(this, 13));
                        mTvName.setCompoundDrawables(null, null, drawable, null);
                        mTvName.setSelected(!"10021001".equals(gender));
                    }
                }
            }

            // Broadcasts the detail's user id (code 333) and clue record id (code 444) to EventBus
            // subscribers; these posts run only once a non-null detail has arrived.
            EventBus.getDefault().post(new SampleEvent(333, data.getUserId()));
            EventBus.getDefault().post(new SampleEvent(444, data.getClueRecordId()));
        }

        hideLoadingLayout();
    }

    private void queryTestDriveInfo(String id) {
        // An empty msg counts as success, and the first record's item id is kept; any other msg is
        // shown as a centered toast. An empty list leaves testDriveItemId unchanged.
        FonBaseObserver<ArrayList<SubmarineInfoTestDriveBean>> observer = new FonBaseObserver<ArrayList<SubmarineInfoTestDriveBean>>(this) {
            @Override
            protected void onSucceedFon(String msg, ArrayList<SubmarineInfoTestDriveBean> body) {
                if (StringUtil.isEmpty(msg)) {
                    if (body.size() > 0) {
                        testDriveItemId = body.get(0).getItemId();
                    }
                } else {
                    ToastUtils.showCenter(context, msg);
                }
            }
        };
        // The request is composed through RxHelper's io_main and start_finish transformers, the
        // latter built from the same observer, before that observer subscribes.
        AppApi.api()
                .getSubmarineInfoTestDrive(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(SampleEvent event) {
        // Codes 997 and 991 both reload the detail with the same customer id, which refreshes the
        // header and re-posts the 333 and 444 events; other codes are ignored.
        if (997 == event.getCode()) {
            mPresenter.getSubmarineInfo(submarine_id);
        } else if (991 == event.getCode()) {
            mPresenter.getSubmarineInfo(submarine_id);
        }
    }
}
