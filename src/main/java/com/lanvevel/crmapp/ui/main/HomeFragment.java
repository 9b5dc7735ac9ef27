/*
 * Builds a home dashboard whose panels depend on CrmApp.sCurrentRole. initView looks up the shared
 * views, then runs one of three setup methods that hide panels, bind that role's counters and
 * register this fragment as their click listener. It then asks the presenter for summary counts
 * and fetches the latest bulletin directly through AppApi. The presenter answers through
 * setHomeData or onFailure, which fill whichever counters the chosen setup bound, so setup must
 * finish before any data is applied. Taps are routed by view id to other screens, and
 * pull-to-refresh or matching SampleEvent codes request the data again.
 */
package com.lanvevel.crmapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.HomeBean;
import com.lanvevel.crmapp.bean.home.HomeFollowBean;
import com.lanvevel.crmapp.bean.performance.BulletinListBean;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.contract.ContractsListActivity;
import com.lanvevel.crmapp.ui.drive.TestDriveActivityList;
import com.lanvevel.crmapp.ui.financial.FinancialListActivity;
import com.lanvevel.crmapp.ui.main.adapter.HomeClueAdapter;
import com.lanvevel.crmapp.ui.main.mvp.contract.HomeContract;
import com.lanvevel.crmapp.ui.main.mvp.model.HomeModel;
import com.lanvevel.crmapp.ui.main.mvp.presenter.HomePresenter;
import com.lanvevel.crmapp.ui.order.AppointmentCarListActivity;
import com.lanvevel.crmapp.ui.order.OrderHandCarActivity;
import com.lanvevel.crmapp.ui.order.OrderListActivity;
import com.lanvevel.crmapp.ui.performance.BulletinDetailActivity;
import com.lanvevel.crmapp.ui.performance.BulletinListActivity;
import com.lanvevel.crmapp.ui.performance.ProfitActivity;
import com.lanvevel.crmapp.ui.performance.StatisticsActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivityList;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivityReceiveRecordList;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.SampleUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 首页
public class HomeFragment extends FonBaseFragment implements HomeContract.View, View.OnClickListener {
    /**
     * Counter and label views; many are looked up only by one role's setup method and stay null
     * for the other roles, so setHomeData writes them only inside the branch for the role that
     * bound them.
     */
    private TextView mTvToday, mTvMonth, mTvExpected, mTvActual, mTvPerformance, mTvStatistics, mTvFuClue, mTvDrive, mTvUploadreminder, mTvDrivecar, mTvOrdercar, mTvOrderreview, mTvPendingContract, mTvPendingFinancialSolutions,
            mTvWaitSubmarine, mTvOverdueSubmarine, mTvOrderdelivery;
    /**
     * Planner-only follow list; initPlanner gives it a LinearLayoutManager and setHomeData
     * attaches its adapter.
     */
    private RecyclerView mRvData;
    private SmartRefreshLayout mSrl;
    private RelativeLayout mRlPerformance, mRlBm, mRlTrack, mRlUpcoming, mRlMd, mRlFast;
    private LinearLayout mLlExpected, mLlRevenue, mLlPlanner, mLlPendingFinancialSolutions;
    private TextView mTvDistribution, mTvMonthDrive, mTvMonthHA, mTvMonthBlind, mTvMonthCustomer, mTvMonthVolume, mTvFast;
    /**
     * Counts for the four clue tiles, bound in initView for every role that gets past the null
     * check and filled in the non-planner branch of setHomeData.
     */
    TextView home_tv_effective_clue, home_tv_no_reject_clue, home_tv_expiration_date_clue, home_tv_perfected_clue;
    private TextView tvOverdue, tvWaitFollow, tvAppointmentHandCar, homeReleaseDate;
    private ImageView mIvDrive;
    private LinearLayout mLlPendingContract;
    private HomeClueAdapter mHomeClueAdapter;
    /**
     * Track panel "more" link; the broker setup shows it and wires its click, while the
     * certified-broker setup hides it.
     */
    TextView tvMore;
    /**
     * Page sent by setTrackData; it starts at 1 and stays at 1 within this class.
     */
    private int mPage = 1;
    /**
     * Initial backing list for the planner adapter; setHomeData swaps in an adapter built from the
     * response's follow list rather than filling this list.
     */
    private List<HomeFollowBean> mData = new ArrayList<>();
    private List<TrackBean> mDataTrack = new ArrayList<>();
    /**
     * Period key, "today" or "month", flipped by selectTodayMonth; getHomeData sends it only for
     * the "GHSTDZ" role and sends an empty string otherwise.
     */
    private String mTodayOrMonth = "today";
    /**
     * This and the next field are copied from the planner branch of setHomeData.
     */
    private String mGet_agent_clue = "";
    private String mGet_review_cus = "";
    private HomeContract.Presenter mPresenter;
    private TextView homeAnnouncementMore, homeAnnouncement, homeAnnouncementNodata, homeTopic;
    private LinearLayout homeLlannouncement;
    private RelativeLayout homeRlannouncement;
    /**
     * Last successful bulletin response. The announcement click reads its first row, so it stays
     * null until getBulletinList succeeds with an empty message.
     */
    private BulletinListBean bulletinList;

    /**
     * Package-private factory; it attaches an empty Bundle so getArguments() returns non-null.
     */
    static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This fragment is passed in as the view. mPresenter itself is assigned only through
        // setPresenter, and getHomeData and setTrackData both depend on that having happened.
        return new HomePresenter(context, new HomeModel(), this);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView(View view) {
        LinearLayout llTransferInquiry;// 调货查询
        TextView tvTransferInquiry, tvInventoryCheck, tvOrder;
        // Views shared by every role are looked up here; role-specific views are looked up later
        // in initBroker, initCertification or initPlanner.
        mSrl = (SmartRefreshLayout) findView(R.id.home_srl);
        mRlPerformance = (RelativeLayout) findView(R.id.home_rl_performance);
        mRlBm = (RelativeLayout) findView(R.id.home_rl_bm);
        mRlTrack = (RelativeLayout) findView(R.id.home_rl_track);
        mRlUpcoming = (RelativeLayout) findView(R.id.home_rl_upcoming);
        mRlMd = (RelativeLayout) findView(R.id.home_rl_month_data);
        mRlFast = (RelativeLayout) findView(R.id.home_rl_fast);
        mLlPlanner = (LinearLayout) findView(R.id.home_ll_planner);
        llTransferInquiry = (LinearLayout) findView(R.id.ll_transfer_inquiry);
        tvTransferInquiry = (TextView) findView(R.id.home_tv_transfer_inquiry);
        tvTransferInquiry.setOnClickListener(this);
        tvInventoryCheck = (TextView) findView(R.id.home_tv_inventory_check);
        tvOrder = (TextView) findView(R.id.home_tv_order);
        tvInventoryCheck.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        tvMore = (TextView) findView(R.id.home_tv_track_more);

        //有效线索
        LinearLayout ll_effective_clue = (LinearLayout) findView(R.id.ll_effective_clue);
        ll_effective_clue.setOnClickListener(this);
        home_tv_effective_clue = (TextView) findView(R.id.home_tv_effective_clue);

        //无撞
        LinearLayout ll_no_reject_clue = (LinearLayout) findView(R.id.ll_no_reject_clue);
        ll_no_reject_clue.setOnClickListener(this);
        home_tv_no_reject_clue = (TextView) findView(R.id.home_tv_no_reject_clue);

        //即将过期线索
        LinearLayout ll_expiration_date_clue = (LinearLayout) findView(R.id.ll_expiration_date_clue);
        ll_expiration_date_clue.setOnClickListener(this);
        home_tv_expiration_date_clue = (TextView) findView(R.id.home_tv_expiration_date_clue);

        //待完善线索
        LinearLayout ll_perfected_clue = (LinearLayout) findView(R.id.ll_perfected_clue);
        ll_perfected_clue.setOnClickListener(this);
        home_tv_perfected_clue = (TextView) findView(R.id.home_tv_perfected_clue);


        homeAnnouncementMore = (TextView) findView(R.id.home_tv_announcement_more);
        homeAnnouncementMore.setOnClickListener(this);
        homeAnnouncement = (TextView) findView(R.id.home_tv_announcement);

        homeLlannouncement = (LinearLayout) findView(R.id.home_ll_announcement);
        homeAnnouncementNodata = (TextView) findView(R.id.home_tv_announcement_no_data);
        homeRlannouncement = (RelativeLayout) findView(R.id.home_rl_announcement);
        homeRlannouncement.setOnClickListener(this);
        homeTopic = (TextView) findView(R.id.home_tv_topic);
        homeReleaseDate = (TextView) findView(R.id.home_tv_releaseDate);

        // With no role set the method returns here, so no panel setup runs, no data is requested
        // and no refresh listener is attached.
        if (CrmApp.sCurrentRole == null) {
            return;
        }
        // Each handled role sets the visibility of the transfer, inventory and order shortcuts and
        // then runs its own setup; any other role string skips setup but still reaches the data
        // requests below.
        switch (CrmApp.sCurrentRole) {
            case "ZCJJR":
                //经纪人
                llTransferInquiry.setVisibility(View.GONE);//调货查询
                tvInventoryCheck.setVisibility(View.GONE);//库存查询
                tvOrder.setVisibility(View.GONE);//订单管理
                initBroker();
                break;
            case "RZJJR":
                //认证经纪人
                llTransferInquiry.setVisibility(View.GONE);//调货查询
                tvInventoryCheck.setVisibility(View.GONE);//库存查询
                tvOrder.setVisibility(View.GONE);//订单管理
                initCertification();
                break;
            case "GHS":
                //调度员
                llTransferInquiry.setVisibility(View.VISIBLE);//调货查询
                tvInventoryCheck.setVisibility(View.GONE);//库存查询
                tvOrder.setVisibility(View.VISIBLE);//订单管理
                initPlanner();
                break;
        }
        // These requests are issued after the role setup, which binds the counter views that the
        // responses fill.
        getHomeData();
        getBulletinList();

        // Pull-to-refresh reloads the summary counts for every role. Only the broker role
        // ("ZCJJR") also reloads the track list, and the bulletin is not requested again.
        mSrl.setOnRefreshListener((refreshLayout) -> {
            getHomeData();

            switch (CrmApp.sCurrentRole) {
                case "ZCJJR":
                    setTrackData();
                    break;
                case "RZJJR":
                    break;
                case "GHS":
                    break;
            }
        });
        // Load-more is disabled because each setHomeData call delivers the whole home list at
        // once.
        mSrl.setEnableLoadMore(false);
    }

    private void getHomeData() {
        // Example: with role "GHS" and the month tile selected, the presenter still receives "",
        // because only "GHSTDZ" forwards mTodayOrMonth.
        mPresenter.getHomeData("GHSTDZ".equals(CrmApp.sCurrentRole) ? mTodayOrMonth : "");
    }

    /**
     * Set true in setHomeData and not reset anywhere in this class.
     */
    boolean completedHomeData;

    private void getBulletinList() {

        FonBaseObserver<BulletinListBean> observer = new FonBaseObserver<BulletinListBean>(context) {

            @Override
            public void onSucceedFon(String msg, BulletinListBean data) {
                // The loading layout is hidden on every success callback, even when msg is
                // non-empty and nothing else changes.
                hideLoadingLayout();
                // An empty msg is treated as a usable response; any other message leaves the card
                // and bulletinList untouched.
                if (StringUtil.isEmpty(msg)) {
                    bulletinList = data;
                    // Only the first row is displayed, and a total above zero is taken to mean
                    // that rows holds at least one entry.
                    if (data != null && data.getTotal() > 0) {
                        homeLlannouncement.setVisibility(View.VISIBLE);
                        homeAnnouncementNodata.setVisibility(View.GONE);
                        homeTopic.setText(StringUtils.toValidateString(data.getRows().get(0).getTopic()));
                        if (!StringUtil.isEmpty(data.getRows().get(0).getReleaseDate())) {
                            // releaseDate arrives as a string of epoch milliseconds. It is parsed
                            // with Long.valueOf, so non-numeric text throws NumberFormatException,
                            // and formatted with TimeUtil.DEFAULT_YMDHS. An empty date shows "-"
                            // instead.
                            homeReleaseDate.setText(TimeUtil.milliseconds2String(Long.valueOf(data.getRows().get(0).getReleaseDate()), TimeUtil.DEFAULT_YMDHS));
                        } else {
                            homeReleaseDate.setText("-");
                        }
                        homeAnnouncement.setText(StringUtils.toValidateString(data.getRows().get(0).getTypename()));
                    } else {
                        homeLlannouncement.setVisibility(View.GONE);
                        homeAnnouncementNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Requests the first page of up to 10 bulletins, although the card uses only the first
        // one.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", "10");//每页行数
        parameter.put("pageNum", String.valueOf(1));
        // Both RxHelper transformers are composed before subscribing, and the same observer
        // instance goes to start_finish and to subscribe.
        AppApi.api().queryBulletinList(parameter).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);

    }

    /**
     * 设置经纪人首页
     */
    private void initBroker() {
        // Broker layout: hides mLlPlanner, mRlBm, mRlUpcoming and mRlMd, keeps the quick-actions
        // panel visible and requests the first track page right away.
        Drawable staffDrawable = getLabelDrawable();

        mLlPlanner.setVisibility(View.GONE);
        mRlBm.setVisibility(View.GONE);
        mRlUpcoming.setVisibility(View.GONE);
        mRlMd.setVisibility(View.GONE);
        mRlFast.setVisibility(View.VISIBLE);
        // initPerformance has to run first because it binds mTvPerformance, mTvExpected and
        // mTvActual, which the drawable calls below use.
        initPerformance();
        initInternalStaff(staffDrawable);
        TextView tvTrack = (TextView) findView(R.id.home_tv_track);
        tvMore.setVisibility(View.VISIBLE);
        Drawable drawable = getLabelDrawable();
        mTvPerformance.setCompoundDrawables(drawable, null, null, null);
        tvTrack.setCompoundDrawables(drawable, null, null, null);
        getIncomeDrawable();
        // setTrackData reads CrmApp.sUserBean and mPresenter, so both must already be set when the
        // broker layout is built.
        setTrackData();
        tvMore.setOnClickListener(this);


    }

    /**
     * 认证经纪人首页
     */
    private void initCertification() {
        // Certified-broker layout: shows the track panel without its "more" link, hides the
        // planner area and mRlBm, and binds the overdue, wait-follow, test-drive and pickup
        // counters that setHomeData fills for "RZJJR".
        Drawable staffDrawable = getLabelDrawable();
        mRlBm.setVisibility(View.GONE);
        mRlTrack.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.GONE);
        mLlPlanner.setVisibility(View.GONE);
        initPerformance();
        initInternalStaff(staffDrawable);
        // Each counter has a second view (the "2" variant) that gets the same listener, and
        // onClick puts both ids in one case so either tap opens the same screen.
        tvOverdue = (TextView) findView(R.id.home_overdue);
        TextView tv_overdue2 = (TextView) findView(R.id.home_overdue2);
        tvWaitFollow = (TextView) findView(R.id.home_waitFollow);
        TextView tv_waitFollow2 = (TextView) findView(R.id.home_waitFollow2);
        mIvDrive = (ImageView) findView(R.id.home_iv_drive);
        mTvDrive = (TextView) findView(R.id.home_tv_drive);
        TextView tv_drive2 = (TextView) findView(R.id.home_tv_drive2);
        tvAppointmentHandCar = (TextView) findView(R.id.home_tv_appointment_hand_car);
        TextView tvAppointmentHandCar2 = (TextView) findView(R.id.home_tv_appointment_hand_car2);
        mTvPerformance.setCompoundDrawables(staffDrawable, null, null, null);
        getIncomeDrawable();
        tvOverdue.setOnClickListener(this);
        tv_overdue2.setOnClickListener(this);
        tvWaitFollow.setOnClickListener(this);
        tv_waitFollow2.setOnClickListener(this);
        mTvDrive.setOnClickListener(this);
        tv_drive2.setOnClickListener(this);
        tvAppointmentHandCar.setOnClickListener(this);
        tvAppointmentHandCar2.setOnClickListener(this);


    }

    /**
     * 调度员首页
     */
    private void initPlanner() {
        // Planner layout: hides the performance and track panels, shows mLlPlanner and binds the
        // to-do counters that the "GHS" branch of setHomeData writes.
        Drawable staffDrawable = getLabelDrawable();

        mRlPerformance.setVisibility(View.GONE);
        mRlTrack.setVisibility(View.GONE);
        mLlPlanner.setVisibility(View.VISIBLE);
        LinearLayout llDrive = (LinearLayout) findView(R.id.home_ll_drive);
        mTvWaitSubmarine = (TextView) findView(R.id.home_tv_wait_submarine);
        TextView mTvWaitSubmarine2 = (TextView) findView(R.id.home_tv_wait_submarine2);
        mTvOverdueSubmarine = (TextView) findView(R.id.home_tv_overdue_submarine);
        TextView mTvOverdueSubmarine2 = (TextView) findView(R.id.home_tv_overdue_submarine2);
        mTvDrivecar = (TextView) findView(R.id.home_tv_drivecar);
        LinearLayout home_ll_drivecar = (LinearLayout) findView(R.id.home_ll_drivecar);
        home_ll_drivecar.setOnClickListener(this);
        mTvOrderreview = (TextView) findView(R.id.home_tv_order_review);
        TextView mTvOrderreview2 = (TextView) findView(R.id.home_tv_order_review2);
        mTvOrdercar = (TextView) findView(R.id.home_tv_ordercar);
        TextView mTvOrdercar2 = (TextView) findView(R.id.home_tv_ordercar2);
        mTvOrderdelivery = (TextView) findView(R.id.home_tv_order_delivery);
        TextView mTvOrderdelivery2 = (TextView) findView(R.id.home_tv_order_delivery2);
        mTvUploadreminder = (TextView) findView(R.id.home_tv_upload_reminder);
        TextView mTvUploadreminder2 = (TextView) findView(R.id.home_tv_upload_reminder2);

        mLlPendingContract = (LinearLayout) findView(R.id.home_ll_pendingContract);
        mLlPendingContract.setOnClickListener(this);
        mTvPendingContract = (TextView) findView(R.id.home_tv_pendingContract);
        mLlPendingFinancialSolutions = (LinearLayout) findView(R.id.ll_pendingFinancialSolutions);
        mLlPendingFinancialSolutions.setOnClickListener(this);
        mTvPendingFinancialSolutions = (TextView) findView(R.id.home_tv_pendingFinancialSolutions);

        llDrive.setVisibility(View.GONE);

        TextView tvBm = (TextView) findView(R.id.home_tv_bm);

        // initInternalStaff binds mTvFast, so it must run before the setCompoundDrawables call on
        // mTvFast a few lines below.
        initInternalStaff(staffDrawable);
        mTvToday = (TextView) findView(R.id.home_tv_today);
        mTvMonth = (TextView) findView(R.id.home_tv_month);
        mRvData = (RecyclerView) findView(R.id.home_rv_data);
        tvBm.setCompoundDrawables(staffDrawable, null, null, null);
        mTvFast.setCompoundDrawables(staffDrawable, null, null, null);
        mRvData.setFocusable(false);
        mRvData.setLayoutManager(new LinearLayoutManager(context));
        // This adapter is built but not attached to mRvData here; setHomeData attaches a new one
        // built from the response.
        mHomeClueAdapter = new HomeClueAdapter(mData);
        mHomeClueAdapter.setEmptyView(getEmptyView());
        // The today tile starts selected, which matches the initial mTodayOrMonth value of
        // "today".
        mTvToday.setSelected(true);
        mTvToday.setOnClickListener(this);
        mTvMonth.setOnClickListener(this);
        mTvWaitSubmarine.setOnClickListener(this);
        mTvWaitSubmarine2.setOnClickListener(this);
        mTvOverdueSubmarine.setOnClickListener(this);
        mTvOverdueSubmarine2.setOnClickListener(this);
        mTvOrderreview.setOnClickListener(this);
        mTvOrderreview2.setOnClickListener(this);
        mTvOrdercar.setOnClickListener(this);
        mTvOrdercar2.setOnClickListener(this);
        mTvOrderdelivery.setOnClickListener(this);
        mTvOrderdelivery2.setOnClickListener(this);
        mTvUploadreminder.setOnClickListener(this);
        mTvUploadreminder2.setOnClickListener(this);

    }

    /**
     * Binds the expected and actual income views and the statistics link and wires their clicks;
     * the performance panel ends up hidden for both role groups checked below.
     */
    private void initPerformance() {
        RelativeLayout home_rl_performance = (RelativeLayout) findView(R.id.home_rl_performance);
        mLlExpected = (LinearLayout) findView(R.id.ll_expected);
        mLlRevenue = (LinearLayout) findView(R.id.ll_revenue);
        mTvPerformance = (TextView) findView(R.id.home_tv_performance);
        mTvStatistics = (TextView) findView(R.id.home_tv_statistics);
        mTvExpected = (TextView) findView(R.id.home_tv_expected);
        mTvActual = (TextView) findView(R.id.home_tv_actual);
        mLlExpected.setOnClickListener(this);
        mLlRevenue.setOnClickListener(this);
        mTvStatistics.setOnClickListener(this);
        if ("RZJJR".equals(CrmApp.sCurrentRole) || "ZCJJR".equals(CrmApp.sCurrentRole)) {
            home_rl_performance.setVisibility(View.GONE);
        } else {
            home_rl_performance.setVisibility(View.GONE);
        }

    }

    /**
     * Used by all three setups: binds the month counters that setMonthData writes, puts the label
     * icon on three section titles, hides the clue-list link, and wires the receive-record and
     * customer-management links.
     */
    private void initInternalStaff(Drawable drawable) {
        TextView tvUpcoming = (TextView) findView(R.id.home_tv_track);
        TextView tvMd = (TextView) findView(R.id.home_tv_month_data);
        mTvMonthDrive = (TextView) findView(R.id.home_tv_month_drive);
        mTvMonthHA = (TextView) findView(R.id.home_tv_month_ha);
        mTvMonthBlind = (TextView) findView(R.id.home_tv_month_blind);
        mTvMonthCustomer = (TextView) findView(R.id.home_tv_month_customer);
        mTvMonthVolume = (TextView) findView(R.id.home_tv_month_volume);
        mTvFast = (TextView) findView(R.id.home_tv_fast);
        TextView tvClueList = (TextView) findView(R.id.home_tv_clue_list);
        TextView tvCustomerManagement = (TextView) findView(R.id.home_tv_customer_management);
        TextView tvReceiveList = (TextView) findView(R.id.home_tv_receive);
        tvReceiveList.setOnClickListener(this);
        //隐藏销售线索列表
        tvClueList.setVisibility(View.GONE);
        tvUpcoming.setCompoundDrawables(drawable, null, null, null);
        tvMd.setCompoundDrawables(drawable, null, null, null);
        mTvFast.setCompoundDrawables(drawable, null, null, null);
        tvClueList.setOnClickListener(this);
        tvCustomerManagement.setOnClickListener(this);

    }

    /**
     * Returns the label icon sized 3dp wide and 13dp tall. setCompoundDrawables draws a drawable
     * at its own bounds, which is why they are set here. Returns null if the resource cannot be
     * loaded, and the titles then show no icon.
     */
    private Drawable getLabelDrawable() {
        Drawable drawable = context.getDrawable(R.drawable.label);
        if (drawable != null) {
            drawable.setBounds(0, 0, SizeUtil.dp2px(context, 3), SizeUtil.dp2px(context, 13));
            return drawable;
        }
        return null;
    }

    /**
     * Puts income icons on the expected and actual labels; the 18dp square bounds are set on
     * shouyi, and both icons are applied only when shouyi loads. mTvExpected and mTvActual must
     * already be bound by initPerformance.
     */
    private void getIncomeDrawable() {
        Drawable shouyi = context.getDrawable(R.drawable.shouyi);
        Drawable jinbi = context.getDrawable(R.drawable.jinbi);
        if (shouyi != null) {
            shouyi.setBounds(0, 0, SizeUtil.dp2px(context, 18), SizeUtil.dp2px(context, 18));
            mTvExpected.setCompoundDrawables(shouyi, null, null, null);
            mTvActual.setCompoundDrawables(jinbi, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids with no case here do nothing.
        switch (v.getId()) {
            //跳转预计收益页面
            case R.id.ll_expected:
                ProfitActivity.jump(context, "1001");
                break;
            //跳转实际收益页面
            case R.id.ll_revenue:
                ProfitActivity.jump(context, "1002");
                break;
            //跳转统计
            case R.id.home_tv_statistics:
                StatisticsActivity.jump(context);
                break;
            //选择今日
            case R.id.home_tv_today:
                // Both period tiles share selectTodayMonth, with the two views and the two keys
                // passed in swapped order.
                selectTodayMonth(mTvToday, mTvMonth, "month", "today");
                break;
            //选择本月
            case R.id.home_tv_month:
                selectTodayMonth(mTvMonth, mTvToday, "today", "month");
                break;
            //调货查询
            case R.id.home_tv_transfer_inquiry:
                // The transfer and inventory shortcuts both call SampleUtils.newFeatures instead
                // of opening a screen.
                SampleUtils.newFeatures(context);
                break;
            //库存查询
            case R.id.home_tv_inventory_check:
                SampleUtils.newFeatures(context);
                break;
            //订单管理
            case R.id.home_tv_order:
                OrderListActivity.jump(context, "");
                break;
            //待办提交审核
            case R.id.home_tv_order_review:
            case R.id.home_tv_order_review2:

                // The planner's order to-do tiles open the same screen with different mode
                // strings: "review", "allocation" or "complete".
                OrderHandCarActivity.jump(context, "review");
                break;
            //待办待分配车
            case R.id.home_tv_ordercar:
            case R.id.home_tv_ordercar2:

                OrderHandCarActivity.jump(context, "allocation");
                break;
            //待办友情提醒
            case R.id.home_tv_upload_reminder:
            case R.id.home_tv_upload_reminder2:
                IntentHelper.startSountrySubsidyListActivity(context, 0);
                break;
            //待办待交付
            case R.id.home_tv_order_delivery:
            case R.id.home_tv_order_delivery2:
                OrderHandCarActivity.jump(context, "complete");
                break;
            //查看线索列表
            case R.id.home_tv_clue_list:
                IntentHelper.startTrackListActivity(context);
                break;
            //客户管理
            case R.id.home_tv_customer_management:
                // The cast requires the hosting context to be an Activity; the test-drive cases
                // below have the same requirement.
                SubmarineActivityList.jump((Activity) context);
                break;
            //待办等待跟进
            case R.id.home_waitFollow:
            case R.id.home_waitFollow2:
                // The wait-follow and overdue counters of both the certified-broker and the
                // planner layouts open the same two screens, each with argument 0.
                IntentHelper.startSubmarineWaitActivity(context, 0);
                break;
            //待办即将逾期
            case R.id.home_overdue:
            case R.id.home_overdue2:
                IntentHelper.startSubmarineOverdueActivity(context, 0);
                break;
            //待办等待跟进
            case R.id.home_tv_wait_submarine:
            case R.id.home_tv_wait_submarine2:
                IntentHelper.startSubmarineWaitActivity(context, 0);
                break;
            //待办即将逾期
            case R.id.home_tv_overdue_submarine:
            case R.id.home_tv_overdue_submarine2:
                IntentHelper.startSubmarineOverdueActivity(context, 0);
                break;
            case R.id.home_tv_drive:
            case R.id.home_tv_drive2:
                //待办待试驾
                TestDriveActivityList.jump((Activity) context);
                break;
            case R.id.home_ll_drivecar:
                //调度员待办待试驾
                TestDriveActivityList.jump((Activity) context);
                break;
            case R.id.home_ll_pendingContract:
                //待签合同
                ContractsListActivity.jump(context);
                break;
            case R.id.ll_pendingFinancialSolutions:
                //待做金融方案
                FinancialListActivity.jump(context);
                break;
            case R.id.home_tv_track_more:
                IntentHelper.startTrackListActivity(context);
                break;
            case R.id.home_tv_receive:
                //领取记录
                Intent intent = new Intent(context, SubmarineActivityReceiveRecordList.class);
                context.startActivity(intent);
                break;
            case R.id.home_tv_appointment_hand_car:
            case R.id.home_tv_appointment_hand_car2:
                //待办预约提车
                AppointmentCarListActivity.jump(context);
                break;
            case R.id.home_rl_announcement:
                //公告详情
                if (bulletinList != null && bulletinList.getTotal() > 0) {
                    BulletinDetailActivity.jump(context, bulletinList.getRows().get(0).getBulletinId());
                }
                break;
            case R.id.home_tv_announcement_more:
                //公告列表
                BulletinListActivity.jump(context);
                break;

            //有效线索
            case R.id.ll_effective_clue:
                // Each clue tile passes its own integer to startTrackActivity, and the values do
                // not follow layout order: effective 0, pending completion 1, no-collision 2,
                // expiring 3.
                IntentHelper.startTrackActivity(context, 0);
                break;
            //无撞
            case R.id.ll_no_reject_clue:
                IntentHelper.startTrackActivity(context, 2);
                break;
            //即将过期
            case R.id.ll_expiration_date_clue:
                IntentHelper.startTrackActivity(context, 3);
                break;
            //待完善
            case R.id.ll_perfected_clue:
                IntentHelper.startTrackActivity(context, 1);
                break;
        }
    }

    /**
     * Swaps the selection between the two tiles and derives the key from the tapped tile's
     * previous state. Example: tapping today while it is selected calls (mTvToday, mTvMonth,
     * "month", "today"), so selected is true, today turns off, month turns on and mTodayOrMonth
     * becomes "month". Tapping it again reverses this to "today". It then shows the loading layout
     * and requests the data again.
     */
    private void selectTodayMonth(TextView textView, TextView textView2, String day, String month) {
        boolean selected = textView.isSelected();
        textView.setSelected(!selected);
        textView2.setSelected(selected);
        mTodayOrMonth = selected ? day : month;
        showLoadingLayout();
        getHomeData();
    }

    private void setTrackData() {
        Map<String, String> parameter = new HashMap<>();
        TimeUtil.getBeginDayOfMonth();
        TimeUtil.getEndDayOfMonth();
        // Filters track entries by the current user's employee number, so CrmApp.sUserBean must be
        // non-null; the page size is 10 and the page is mPage.
        parameter.put("clueCreatedBy", CrmApp.sUserBean.getEmployeeNo());
        parameter.put("limit", "10");//每页行数
        parameter.put("pageNum", String.valueOf(mPage));

        // The response comes back through setTrackList.
        mPresenter.getTrackList(parameter);
    }

    @Override
    public void setTrackList(TrackListBean data) {

    }

    @Override
    public void setHomeData(HomeBean data) {
        // This runs on every successful response, not only the first, so MainActivity is notified
        // again after each refresh.
        completedHomeData = true;// 首页数据已到，由MainActivity判断是否解锁"+"
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).initCompleteHideLoadingLayout();
        // The loading layout is hidden here only when CrmApp.sDictionaryBean is already set.
        if (CrmApp.sDictionaryBean != null) {
            hideLoadingLayout();
        }
        // The planner branch builds a new adapter from the follow list on every response instead
        // of updating mData.
        if ("GHS".equals(CrmApp.sCurrentRole)) {
            mHomeClueAdapter = new HomeClueAdapter(data.getFollowInfo());
            mRvData.setAdapter(mHomeClueAdapter);
            mGet_agent_clue = data.getGet_agent_clue();
            mGet_review_cus = data.getGet_review_cus();
            // Each counter falls back to "0" when the server value is empty, so no counter is left
            // blank.
            mTvOverdueSubmarine.setText(StringUtils.isEmpty(data.getOverdue_follow_poten()) ? "0" : data.getOverdue_follow_poten());
            mTvWaitSubmarine.setText(StringUtils.isEmpty(data.getNot_follow_poten()) ? "0" : data.getNot_follow_poten());
            mTvOrderreview.setText(StringUtils.isEmpty(data.getOrder_review()) ? "0" : data.getOrder_review());
            mTvOrderdelivery.setText(StringUtils.isEmpty(data.getOrder_delivery()) ? "0" : data.getOrder_delivery());
            mTvUploadreminder.setText(StringUtils.isEmpty(data.getCountry_subsidy_num()) ? "0" : data.getCountry_subsidy_num());
            mTvOrdercar.setText(StringUtils.isEmpty(data.getOrder_allocation()) ? "0" : data.getOrder_allocation());
            mTvDrivecar.setText(StringUtils.isEmpty(data.getGet_test_drive()) ? "0" : data.getGet_test_drive());
            mTvPendingFinancialSolutions.setText(StringUtils.isEmpty(data.getOrder_financial_num()) ? "0" : data.getOrder_financial_num());
            mTvPendingContract.setText(StringUtils.isEmpty(data.getContracts_num()) ? "0" : data.getContracts_num());
            // The badge total is waiting-follow plus pending test drives, with empty values
            // counted as 0. Example: "4" and "2" post 6, and "4" and "" post 4, under code 211
            // with tag "home_point". Non-numeric text makes Integer.valueOf throw.
            int num = 0;
            if (!StringUtil.isEmpty(data.getNot_follow_poten())) {
                num = Integer.valueOf(data.getNot_follow_poten());
            }
            if (!StringUtil.isEmpty(data.getGet_test_drive())) {
                num += Integer.valueOf(data.getGet_test_drive());
            }
            EventBus.getDefault().post(new SampleEvent(211, "home_point", num));
            setMonthData(data);
        } else {
            // The income totals are shown exactly as received, without the "0" fallback used for
            // the counters.
            mTvExpected.setText(data.getTotal_exp());
            mTvActual.setText(data.getTotal_com());

            //有效线索
            home_tv_effective_clue.setText(StringUtils.isEmpty(data.getEffective_clue()) ? "0" : data.getEffective_clue());
            //无撞
            home_tv_no_reject_clue.setText(StringUtils.isEmpty(data.getUnregist_community_clue()) ? "0" : data.getUnregist_community_clue());
            //即将过期
            home_tv_expiration_date_clue.setText(StringUtils.isEmpty(data.getWill_expire_clue()) ? "0" : data.getWill_expire_clue());
            //待完善
            home_tv_perfected_clue.setText(StringUtils.isEmpty(data.getNot_perfection_clue()) ? "0" : data.getNot_perfection_clue());
            // Only the certified broker fills these to-do counters and the month data here,
            // because initCertification is the only setup that binds these views.
            if ("RZJJR".equals(CrmApp.sCurrentRole)) {
                mTvDrive.setText(StringUtils.isEmpty(data.getGet_test_drive()) ? "0" : data.getGet_test_drive());
                tvWaitFollow.setText(StringUtils.isEmpty(data.getNot_follow_poten()) ? "0" : data.getNot_follow_poten());
                tvOverdue.setText(StringUtils.isEmpty(data.getOverdue_follow_poten()) ? "0" : data.getOverdue_follow_poten());

                setMonthData(data);
            }
        }
        // Ends the refresh animation for every role, including refreshes started by autoRefresh.
        mSrl.finishRefresh();
    }

    private void setMonthData(HomeBean data) {
        // Fills the five month counters bound by initInternalStaff, using "0" for empty values; it
        // is called for "GHS" and "RZJJR".
        mTvMonthHA.setText(StringUtils.isEmpty(data.getThis_month_HA()) ? "0" : data.getThis_month_HA());
        mTvMonthBlind.setText(StringUtils.isEmpty(data.getThis_month_phase_1()) ? "0" : data.getThis_month_phase_1());
        mTvMonthDrive.setText(StringUtils.isEmpty(data.getThis_month_drive()) ? "0" : data.getThis_month_drive());
        mTvMonthVolume.setText(StringUtils.isEmpty(data.getThis_month_delivery()) ? "0" : data.getThis_month_delivery());
        mTvMonthCustomer.setText(StringUtils.isEmpty(data.getThis_month_potential()) ? "0" : data.getThis_month_potential());

    }

    /**
     * Shows two to-do counts beside an icon and returns their sum, treating empty or "0" strings
     * as zero. When both are zero the icon becomes yuqi_none; otherwise it uses resId. Example:
     * clue "3" and poten "" set the texts to "3" and "0" and return 3. Non-numeric text makes
     * Integer.valueOf throw.
     */
    private int setUpcoming(int resId, ImageView imageView, TextView textView, TextView textView2, String mFollowClue, String mFollowPoten) {
        boolean zeroClue = TextUtils.isEmpty(mFollowClue) || "0".equals(mFollowClue);
        boolean zeroFollow = TextUtils.isEmpty(mFollowPoten) || "0".equals(mFollowPoten);
        int clue = 0;
        int follow = 0;
        if (zeroClue && zeroFollow) {
            imageView.setImageResource(R.mipmap.yuqi_none);
            textView.setText("0");
            textView2.setText("0");
        } else {
            imageView.setImageResource(resId);
            if (zeroClue) {
                follow = Integer.valueOf(mFollowPoten);
                textView.setText("0");
                textView2.setText(mFollowPoten);
            } else if (zeroFollow) {
                clue = Integer.valueOf(mFollowClue);
                textView.setText(mFollowClue);
                textView2.setText("0");
            } else {
                clue = Integer.valueOf(mFollowClue);
                follow = Integer.valueOf(mFollowPoten);
                textView.setText(mFollowClue);
                textView2.setText(mFollowPoten);
            }
        }
        return clue + follow;
    }

    @Override
    public void onFailure(String msg) {
        // On failure the loading layout and refresh animation are both cleared so the screen does
        // not stay busy, and the counters keep their previous values.
        hideLoadingLayout();
        mSrl.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClueCreateSuccess(SampleEvent event) {
        // Every listed code calls autoRefresh, which starts the refresh animation and fires the
        // refresh listener set in initView; other codes are ignored. ThreadMode.MAIN delivers
        // events on the main thread, so the views can be touched here directly.
        switch (event.getCode()) {
            case 222:
            case 888:
            case 990:
            case 992:
            case 993:
            case 996:
            case 997:
            case 999:
            case 1010:
                mSrl.autoRefresh();
                break;
            case 1001:
            case 1002:
            case 1003:
                mSrl.autoRefresh();
                break;
        }
    }

}
