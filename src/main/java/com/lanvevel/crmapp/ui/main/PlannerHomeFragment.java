/*
 * Drives the planner's home dashboard: counters for potential customers, test drives and orders,
 * this month's totals, and the newest bulletin. initView binds each section's views and click
 * targets. It then asks the HomePresenter for home data and queries the bulletin list directly
 * through AppApi. Home results come back through setHomeData or onFailure, which fill the counters
 * and end the pull-to-refresh; setHomeData also posts a badge count on EventBus. Pull-to-refresh
 * and the EventBus codes handled in onClueCreateSuccess both lead back to getHomeData, while the
 * bulletin is requested only once per initView.
 */
package com.lanvevel.crmapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.HomeBean;
import com.lanvevel.crmapp.bean.performance.BulletinBean;
import com.lanvevel.crmapp.bean.performance.BulletinListBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.contract.ContractsListActivity;
import com.lanvevel.crmapp.ui.drive.TestDriveActivityList;
import com.lanvevel.crmapp.ui.drive.TestDriveAddActivity;
import com.lanvevel.crmapp.ui.financial.FinancialListActivity;
import com.lanvevel.crmapp.ui.main.mvp.contract.HomeContract;
import com.lanvevel.crmapp.ui.main.mvp.model.HomeModel;
import com.lanvevel.crmapp.ui.main.mvp.presenter.HomePresenter;
import com.lanvevel.crmapp.ui.order.OrderHandCarActivity;
import com.lanvevel.crmapp.ui.order.OrderListActivity;
import com.lanvevel.crmapp.ui.performance.BulletinDetailActivity;
import com.lanvevel.crmapp.ui.performance.BulletinListActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivityList;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivityReceiveRecordList;
import com.lanvevel.crmapp.ui.submarine.SubmarineAddActivity;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描 述：主界面
 */
public class PlannerHomeFragment extends FonBaseFragment implements HomeContract.View, View.OnClickListener {
    private TextView mTvTeamOverdueSubmarine;
    private TextView mTvOrdercar;
    private TextView mTvUploadreminder;
    private TextView mTvPendingFinancialSolutions;
    private TextView mTvPendingContract;
    private TextView mTvOrderreview;
    private LinearLayout mLlUploadreminder;
    private LinearLayout mLlOrdercar;
    private LinearLayout mLlPendingFinancialSolutions;
    private LinearLayout mLlPendingContract;
    private LinearLayout mLlOrderReview;
    private TextView mTvWaitSubmarine;
    private TextView mTvOverdueSubmarine;
    private TextView mTvMonthCustomer;
    private TextView mTvMonthVolume;
    private TextView mTvMonthDrive;
    private SmartRefreshLayout mSrl;

    private TextView homeTvReceive;
    private TextView homeTvWaitDrive;
    private TextView homeTvAlreadyDrive;
    private TextView homeTvExecuteDrive;
    private TextView homeSubMore;
    private TextView homeAnnouncementMore;
    private LinearLayout homeLlannouncement;
    private TextView homeAnnouncement;
    private TextView homeAnnouncementNodata;
    private RelativeLayout homeRlannouncement;
    private TextView homeTopic;
    private TextView homeReleaseDate;
    /**
     * The last bulletin page received, kept so a tap on the announcement row can open the first
     * row's detail. It is stored even when the page has no rows.
     */
    private BulletinListBean bulletinList;
    private TextView homeOrderMore;
    /**
     * False until the first setHomeData call and never reset in this class; it is package-visible
     * so other classes in the package can read it.
     */
    boolean completedHomeData;



    /**
     * The arguments bundle is empty; package-private access means only classes in this package can
     * create the fragment through this method.
     */
    static PlannerHomeFragment newInstance() {
        Bundle args = new Bundle();
        PlannerHomeFragment fragment = new PlannerHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This fragment is passed as the HomeContract.View, whose callbacks below are
        // setTrackList, setHomeData and onFailure.
        return new HomePresenter(context, new HomeModel(), this);
    }

    /**
     * Assigned only through setPresenter; getHomeData dereferences it, so it must be set before
     * initView runs.
     */
    private HomeContract.Presenter mPresenter;

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.home_planner_fragment;
    }

    @Override
    protected void initView(View view) {
        mSrl = findView(R.id.home_srl);

        // All section views are bound before any request is sent, because the response callbacks
        // write straight into these fields.
        getAnnouncementView();
        getSubView();
        getDriveView();
        getOrderView();
        getTheMonthView();

        // 获取首页数据
        getHomeData();

        getBulletinList();

        // Pull-to-refresh reloads only the home counters; the bulletin is not requested again. The
        // refresh is ended by finishRefresh in setHomeData or onFailure.
        mSrl.setOnRefreshListener((refreshLayout) -> {
            getHomeData();//加载网络数据
        });
        // Only pull-down refresh is used; this screen has no paging.
        mSrl.setEnableLoadMore(false);
    }

    /**
     * The "more" link and the announcement row are click targets; getBulletinList switches between
     * homeLlannouncement and homeAnnouncementNodata depending on whether any bulletin exists.
     */
    private void getAnnouncementView() {
        homeAnnouncementMore = findView(R.id.home_tv_announcement_more);
        homeAnnouncementMore.setOnClickListener(this);
        homeAnnouncement = findView(R.id.home_tv_announcement);
        homeLlannouncement = findView(R.id.home_ll_announcement);
        homeAnnouncementNodata = findView(R.id.home_tv_announcement_no_data);
        homeRlannouncement = findView(R.id.home_rl_announcement);
        homeRlannouncement.setOnClickListener(this);
        homeTopic = findView(R.id.home_tv_topic);
        homeReleaseDate = findView(R.id.home_tv_releaseDate);
    }

    /**
     * Clickable containers stay local because only their clicks matter; the count TextViews are
     * kept in fields for setHomeData to fill.
     */
    private void getSubView() {
        homeTvReceive = findView(R.id.home_tv_receive);
        homeTvReceive.setOnClickListener(this);
        LinearLayout ll_add_sub = findView(R.id.ll_add_sub);
        ll_add_sub.setOnClickListener(this);

        homeSubMore = findView(R.id.home_tv_sub_more);
        homeSubMore.setOnClickListener(this);
        LinearLayout ll_wait_submarine = findView(R.id.ll_wait_submarine);
        ll_wait_submarine.setOnClickListener(this);
        mTvWaitSubmarine = findView(R.id.home_tv_wait_submarine);
        LinearLayout ll_overdue = findView(R.id.ll_overdue);
        ll_overdue.setOnClickListener(this);
        mTvOverdueSubmarine = findView(R.id.home_tv_overdue_submarine);
        LinearLayout ll_team_overdue = findView(R.id.ll_team_overdue);
        ll_team_overdue.setOnClickListener(this);
        mTvTeamOverdueSubmarine = findView(R.id.home_team_overdue);
    }

    /**
     * The three count TextViews are filled by setHomeData, and each container opens
     * TestDriveActivityList with a different type.
     */
    private void getDriveView() {
        LinearLayout ll_drive = findView(R.id.ll_drive);
        ll_drive.setOnClickListener(this);
        LinearLayout ll_add_drive = findView(R.id.ll_add_drive);
        ll_add_drive.setOnClickListener(this);
        LinearLayout ll_drive_wait = findView(R.id.ll_drive_wait);
        ll_drive_wait.setOnClickListener(this);
        LinearLayout ll_drive_already = findView(R.id.ll_drive_already);
        ll_drive_already.setOnClickListener(this);
        LinearLayout ll_drive_execute = findView(R.id.ll_drive_execute);
        ll_drive_execute.setOnClickListener(this);
        homeTvWaitDrive = findView(R.id.home_tv_wait_drive);
        homeTvExecuteDrive = findView(R.id.home_tv_execute_drive);
        homeTvAlreadyDrive = findView(R.id.home_tv_already_drive);
    }
    
    /**
     * Each ll_ container is a click target paired with a count TextView that setHomeData fills.
     */
    private void getOrderView() {
        homeOrderMore = findView(R.id.home_tv_order_more);
        homeOrderMore.setOnClickListener(this);
        mLlOrderReview = findView(R.id.ll_order_review);
        mLlOrderReview.setOnClickListener(this);
        mTvOrderreview = findView(R.id.home_tv_order_review);
        mLlPendingContract = findView(R.id.ll_pendingContract);
        mLlPendingContract.setOnClickListener(this);
        mTvPendingContract = findView(R.id.home_tv_pendingContract);
        mLlPendingFinancialSolutions = findView(R.id.ll_pendingFinancialSolutions);
        mLlPendingFinancialSolutions.setOnClickListener(this);
        mTvPendingFinancialSolutions = findView(R.id.home_tv_pendingFinancialSolutions);
        mLlOrdercar = findView(R.id.ll_ordercar);
        mLlOrdercar.setOnClickListener(this);
        mTvOrdercar = findView(R.id.home_tv_ordercar);
        mLlUploadreminder = findView(R.id.ll_upload_reminder);
        mLlUploadreminder.setOnClickListener(this);
        mTvUploadreminder = findView(R.id.home_tv_upload_reminder);
    }

    /**
     * Three read-only counters filled by setMonthData; none of them is clickable.
     */
    private void getTheMonthView() {
        mTvMonthDrive = findView(R.id.home_tv_month_drive);
        mTvMonthCustomer = findView(R.id.home_tv_month_customer);
        mTvMonthVolume = findView(R.id.home_tv_month_volume);
    }

    /**
     * 主界面待办事项
     */
    private void getHomeData() {
        // The answer comes back through setHomeData on success or onFailure on error.
        mPresenter.getHomeData("");
    }


    /**
     * Requests the first page of up to 10 bulletins but shows only row 0: its topic, release time
     * and type name.
     */
    private void getBulletinList() {
        //请求网络
        FonBaseObserver<BulletinListBean> observer = new FonBaseObserver<BulletinListBean>(context) {
            @Override
            public void onSucceedFon(String msg, BulletinListBean o) {
                // The loading layout is hidden whatever msg holds; a non-empty msg then skips
                // every view update and leaves the section as laid out.
                hideLoadingLayout();
                if (StringUtil.isEmpty(msg)) {
                    bulletinList = o;
                    // A total above 0 shows the bulletin block and hides the no-data text; a total
                    // of 0 or a null body does the reverse.
                    if (o != null && o.getTotal() > 0) {
                        homeLlannouncement.setVisibility(View.VISIBLE);
                        homeAnnouncementNodata.setVisibility(View.GONE);
                        homeTopic.setText(StringUtils.toValidateString(o.getRows().get(0).getTopic()));
                        if (!StringUtil.isEmpty(o.getRows().get(0).getReleaseDate())) {
                            // The release date arrives as a string of milliseconds, parsed with
                            // Long.valueOf and formatted as DEFAULT_YMDHS; text that is not
                            // numeric throws NumberFormatException.
                            homeReleaseDate.setText(TimeUtil.milliseconds2String(Long.valueOf(o.getRows().get(0).getReleaseDate()), TimeUtil.DEFAULT_YMDHS));
                        } else {
                            homeReleaseDate.setText("-");
                        }
                        homeAnnouncement.setText(StringUtils.toValidateString(o.getRows().get(0).getTypename()));
                    } else {
                        homeLlannouncement.setVisibility(View.GONE);
                        homeAnnouncementNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        //组装请求参数
        Map<String, String> parameter = new HashMap<>();
        // Both values are sent as strings: a page size of 10 and page number 1.
        parameter.put("limit", String.valueOf(10));
        parameter.put("pageNum", String.valueOf(1));
        //执行请求
        AppApi.api().queryBulletinList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void onClick(View v) {
        // Every branch only opens another screen; home_rl_announcement is the only one that reads
        // response data.
        switch (v.getId()) {

            case R.id.home_tv_receive:
                //进入潜在客户
                Intent intent7 = new Intent(context, SubmarineActivityReceiveRecordList.class);
                context.startActivity(intent7);
                break;
            case R.id.ll_add_sub:
                //进入潜在客户
                Intent intent2 = new Intent(context, SubmarineAddActivity.class);
                context.startActivity(intent2);
                break;
            case R.id.ll_wait_submarine:
                // ll_overdue passes 0 and ll_team_overdue passes 1 to the same helper.
                IntentHelper.startSubmarineWaitActivity(context, 0);
                break;
            case R.id.ll_overdue:
                IntentHelper.startSubmarineOverdueActivity(context, 0);
                break;
            case R.id.ll_team_overdue:
                IntentHelper.startSubmarineOverdueActivity(context, 1);
                break;
            case R.id.home_tv_sub_more:
                //进入潜在客户
                SubmarineActivityList.jump((Activity) context);
                break;
            case R.id.ll_drive:
                //进入试驾
                Intent intent6 = new Intent(context, TestDriveActivityList.class);
                // ll_drive and ll_drive_wait both open the list with type 0; ll_drive_execute uses
                // 1 and ll_drive_already uses 2.
                intent6.putExtra("type", 0);
                startActivity(intent6);
                break;
            case R.id.home_rl_announcement:
                // Guarded on the saved page: before the bulletin response arrives, or when it had
                // no rows, the tap does nothing.
                if (bulletinList != null && bulletinList.getTotal() > 0) {
                    BulletinDetailActivity.jump(context, bulletinList.getRows().get(0).getBulletinId());
                }
                break;
            case R.id.home_tv_announcement_more:
                BulletinListActivity.jump(context);
                break;
            case R.id.ll_drive_wait:
                Intent intent3 = new Intent(context, TestDriveActivityList.class);
                intent3.putExtra("type", 0);
                startActivity(intent3);
                break;
            case R.id.ll_drive_execute:
                Intent intent4 = new Intent(context, TestDriveActivityList.class);
                intent4.putExtra("type", 1);
                startActivity(intent4);
                break;
            case R.id.ll_drive_already:
                Intent intent5 = new Intent(context, TestDriveActivityList.class);
                intent5.putExtra("type", 2);
                startActivity(intent5);
                break;
            case R.id.ll_add_drive:
                Intent intent = new Intent(context, TestDriveAddActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_pendingContract:
                //待处理合同
                ContractsListActivity.jump(context);
                break;
            case R.id.home_tv_order: //进入订单
                OrderListActivity.jump(context, "");
                break;
            case R.id.ll_pendingFinancialSolutions: //待处理金融方案
                //待处理金融方案
                FinancialListActivity.jump(context);
                break;
            case R.id.ll_ordercar: //待分配订单
                //待分配订单
                OrderHandCarActivity.jump(context, "allocation");
                break;
            case R.id.ll_upload_reminder: //待上传提醒
                //待上传提醒
                IntentHelper.startSountrySubsidyListActivity(context, 0);
                break;
            case R.id.ll_order_review: //待整备审核
                //待整备审核
                OrderHandCarActivity.jump(context, "review");
                break;
            case R.id.home_tv_order_more: //进入订单
                // There is no break here, but control only falls into default, which does nothing
                // more.
                OrderListActivity.jump(context, "");
            default:
                break;
        }
    }


    @Override
    public void setTrackList(TrackListBean data) {

    }

    @Override
    public void setHomeData(HomeBean data) {
        completedHomeData = true;// 首页数据已到，由MainActivity判断是否解锁"+"
        // Only a MainActivity host is notified; any other host skips this call.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).initCompleteHideLoadingLayout();
        // This method hides the loading layout only once CrmApp.sDictionaryBean is loaded;
        // otherwise it leaves the layout showing.
        if (CrmApp.sDictionaryBean != null) {
            hideLoadingLayout();
        }


        // Each counter shows the server string unchanged, or "0" when StringUtils.isEmpty reports
        // it empty. For example, an empty testPlanWaitNum shows "0", while "7" shows "7".
        homeTvWaitDrive.setText(StringUtils.isEmpty(data.getTestPlanWaitNum()) ? "0" : data.getTestPlanWaitNum());
        homeTvAlreadyDrive.setText(StringUtils.isEmpty(data.getTestPlanAlready()) ? "0" : data.getTestPlanAlready());
        homeTvExecuteDrive.setText(StringUtils.isEmpty(data.getTestPlanExecuteNum()) ? "0" : data.getTestPlanExecuteNum());

        mTvOverdueSubmarine.setText(StringUtils.isEmpty(data.getOverdue_follow_poten()) ? "0" : data.getOverdue_follow_poten());
        // The personal and the team overdue counters both read getOverdue_follow_poten.
        mTvTeamOverdueSubmarine.setText(StringUtils.isEmpty(data.getOverdue_follow_poten()) ? "0" : data.getOverdue_follow_poten());
        mTvWaitSubmarine.setText(StringUtils.isEmpty(data.getNot_follow_poten()) ? "0" : data.getNot_follow_poten());

        mTvOrderreview.setText(StringUtils.isEmpty(data.getOrder_review()) ? "0" : data.getOrder_review());
        mTvUploadreminder.setText(StringUtils.isEmpty(data.getCountry_subsidy_num()) ? "0" : data.getCountry_subsidy_num());
        mTvOrdercar.setText(StringUtils.isEmpty(data.getOrder_allocation()) ? "0" : data.getOrder_allocation());
        mTvPendingFinancialSolutions.setText(StringUtils.isEmpty(data.getOrder_financial_num()) ? "0" : data.getOrder_financial_num());
        mTvPendingContract.setText(StringUtils.isEmpty(data.getContracts_num()) ? "0" : data.getContracts_num());

        // The badge total is not_follow_poten plus get_test_drive, with an empty value skipped:
        // "3" and "2" give 5, and "" and "2" give 2. Integer.valueOf throws NumberFormatException
        // on text that is not numeric.
        int bottomCount = 0;
        if (!StringUtil.isEmpty(data.getNot_follow_poten())) {
            bottomCount = Integer.valueOf(data.getNot_follow_poten());
        }
        if (!StringUtil.isEmpty(data.getGet_test_drive())) {
            bottomCount = bottomCount + Integer.valueOf(data.getGet_test_drive());
        }
        //待跟进消息数量
        EventBus.getDefault().post(new SampleEvent(211, "home_point", bottomCount));
        //更新本月数据
        setMonthData(data);
        // Ends the pull-to-refresh animation after a successful load; onFailure does the same on
        // error.
        mSrl.finishRefresh();
    }

    /**
     * 更新数据
     *
     * @param data 主界面数据
     */
    private void setMonthData(HomeBean data) {

        //mTvMonthDrive 本月试驾数
        mTvMonthDrive.setText(StringUtils.isEmpty(data.getThis_month_drive()) ? "0" : data.getThis_month_drive());
        // mTvMonthVolume shows this month's deliveries and mTvMonthCustomer this month's potential
        // customers.
        mTvMonthVolume.setText(StringUtils.isEmpty(data.getThis_month_delivery()) ? "0" : data.getThis_month_delivery());
        mTvMonthCustomer.setText(StringUtils.isEmpty(data.getThis_month_potential()) ? "0" : data.getThis_month_potential());
    }

    @Override
    public void onFailure(String errMsg) {
        // The error text is not shown; the loading layout is hidden and the refresh ended, so the
        // screen does not stay in a loading state.
        hideLoadingLayout();
        mSrl.finishRefresh();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which this method needs because it
     * touches mSrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClueCreateSuccess(SampleEvent event) {
        // 这些事件发生后刷新首页数据
        switch (event.getCode()) {
            // Each of these codes triggers autoRefresh, which runs the refresh listener set in
            // initView and so calls getHomeData. Any other code, including the 211 this class
            // posts, is ignored.
            case 222:
            case 888:
            case 990:
            case 992:
            case 993:
            case 996:
            case 997:
            case 999:
            case 1001:
            case 1002:
            case 1003:
            case 1010:
                mSrl.autoRefresh();
                break;
            default:
                break;
        }
    }


}
