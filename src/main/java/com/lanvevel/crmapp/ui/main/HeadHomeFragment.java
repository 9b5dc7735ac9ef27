/*
 * Shows the home tab: a list of follow-up figures, a pending-review count, the first bulletin, and
 * shortcut buttons that open other screens. initView wires the views and fires two requests. Home
 * data goes through the presenter and comes back in setHomeData or onFailure, while the bulletin
 * list is fetched directly from AppApi with its own observer. Pull-to-refresh and the listed
 * EventBus codes re-request only the home data, so the bulletin banner is loaded once per view
 * setup. mTodayOrMonth is sent with the home request only for the GHSTDZ role, and bulletinList
 * caches the last bulletin page for the banner click.
 */
package com.lanvevel.crmapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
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
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.main.adapter.HomeClueAdapter;
import com.lanvevel.crmapp.ui.main.mvp.contract.HomeContract;
import com.lanvevel.crmapp.ui.main.mvp.model.HomeModel;
import com.lanvevel.crmapp.ui.main.mvp.presenter.HomePresenter;
import com.lanvevel.crmapp.ui.order.OrderListActivity;
import com.lanvevel.crmapp.ui.performance.BulletinDetailActivity;
import com.lanvevel.crmapp.ui.performance.BulletinListActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivityList;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivityReceiveRecordList;
import com.lanvevel.crmapp.ui.submarine.SubmarineDistributionActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineReviewActivityList;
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

/**
 * Acts both as the view that HomePresenter reports to and as the single click listener for every
 * shortcut, review and bulletin view.
 */
public class HeadHomeFragment extends FonBaseFragment implements HomeContract.View, View.OnClickListener {
    private RecyclerView mRvData;
    private HomeClueAdapter mHomeClueAdapter;
    /**
     * Starts empty and is only handed to the first adapter; each home response builds a new
     * adapter from its own follow list instead of filling this one.
     */
    private List<HomeFollowBean> mData = new ArrayList<>();
    private TextView mTvFast, mTvReview;
    private SmartRefreshLayout mSrl;
    private HomeContract.Presenter mPresenter;
    private LinearLayout homeLlannouncement;//有公告容器
    private RelativeLayout homeRlannouncement;//有公告容器
    private TextView homeAnnouncementMore, homeAnnouncement, homeTopic, homeReleaseDate;// 更多
    private TextView homeAnnouncementNodata;//无公告

    /**
     * Last bulletin page from a success with an empty msg; it stays null until then, and while it
     * is null the banner click does nothing.
     */
    private BulletinListBean bulletinList;
    /**
     * Set true by each setHomeData and not reset by any code here; a failed request leaves it
     * unchanged.
     */
    boolean completedHomeData;

    /**
     * Starts as "today" until selectTodayMonth swaps it. The server receives it only for the
     * GHSTDZ role, but every new HomeClueAdapter is given it.
     */
    private String mTodayOrMonth = "today";
    /**
     * Both hold strings copied from the latest home response, overwriting earlier values.
     */
    private String mGet_agent_clue = "";
    private String mGet_review_cus = "";


    /**
     * Builds the fragment with an empty argument bundle, so no values are passed in.
     */
    static HeadHomeFragment newInstance() {
        Bundle args = new Bundle();
        HeadHomeFragment fragment = new HeadHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is created with this fragment as its view. getHomeData calls mPresenter,
        // so setPresenter must have stored it before initView sends the first request.
        return new HomePresenter(context, new HomeModel(), this);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.head_home_fragment;
    }

    @Override
    protected void initView( View view) {
        mSrl = findView(R.id.home_srl);
        // Without a current role, only the refresh layout is looked up: no other views are wired,
        // no listeners are set and no request is sent.
        if (CrmApp.sCurrentRole == null) return;
        // One drawable, possibly null, is shared as the left icon of mTvFast and tvBm.
        Drawable drawable = getLabelDrawable();
        mTvReview = findView(R.id.home_tv_review);
        TextView mTvReview2 = findView(R.id.home_tv_review2);
        TextView tvBm = findView(R.id.home_tv_bm);
        // Must come before mTvFast is used below, because this call is what assigns mTvFast.
        initInternalStaff(drawable);
        mRvData = findView(R.id.home_rv_data);
        tvBm.setCompoundDrawables(drawable, null, null, null);
        mTvFast.setCompoundDrawables(drawable, null, null, null);
        mRvData.setFocusable(false);
        mRvData.setLayoutManager(new LinearLayoutManager(context));
        // Built over the still-empty mData list; setHomeData later replaces this field with an
        // adapter made from the response.
        mHomeClueAdapter = new HomeClueAdapter(mData);
        mHomeClueAdapter.setEmptyView(getEmptyView());
        homeAnnouncementMore = findView(R.id.home_tv_announcement_more);
        homeAnnouncementMore.setOnClickListener(this);
        homeAnnouncement = findView(R.id.home_tv_announcement);
        homeLlannouncement = findView(R.id.home_ll_announcement);
        homeAnnouncementNodata = findView(R.id.home_tv_announcement_no_data);
        homeRlannouncement = findView(R.id.home_rl_announcement);
        homeRlannouncement.setOnClickListener(this);
        homeTopic = findView(R.id.home_tv_topic);
        homeReleaseDate = findView(R.id.home_tv_releaseDate);
        mTvReview.setOnClickListener(this);
        mTvReview2.setOnClickListener(this);
        // Both requests start before the refresh listener is set. A pull later re-requests only
        // the home data, so the bulletin banner is not refreshed by it.
        getHomeData();//请求首页数据
        getBulletinList();//请求公告列表
        mSrl.setOnRefreshListener(refreshLayout -> getHomeData());
        mSrl.setEnableLoadMore(false);
    }

    private void getHomeData() {
        // The period is sent only for role "GHSTDZ". With the default value that role sends
        // "today"; any other role sends "".
        mPresenter.getHomeData("GHSTDZ".equals(CrmApp.sCurrentRole) ? mTodayOrMonth : "");
    }

    /**
     * 公告列表
     */
    private void getBulletinList() {

        // Every success callback hides the loading layout, but the banner is touched only when msg
        // is empty. A non-empty msg leaves bulletinList and the views as they were.
        FonBaseObserver<BulletinListBean> observer = new FonBaseObserver<BulletinListBean>(context) {
            @Override
            public void onSucceedFon(String msg, BulletinListBean listBean) {
                hideLoadingLayout();
                if (StringUtil.isEmpty(msg)) {
                    bulletinList = listBean;
                    // A positive total shows the banner with the first row's topic, date and type
                    // name only. A null page or a zero total swaps in the no-data text instead.
                    if (listBean != null && listBean.getTotal() > 0) {
                        homeLlannouncement.setVisibility(View.VISIBLE);
                        homeAnnouncementNodata.setVisibility(View.GONE);
                        homeTopic.setText(StringUtils.toValidateString(listBean.getRows().get(0).getTopic()));
                        // releaseDate is read with Long.valueOf as a millisecond count and
                        // formatted with TimeUtil.DEFAULT_YMDHS, so it must be a numeric string.
                        // An empty one shows "-".
                        if (!StringUtil.isEmpty(listBean.getRows().get(0).getReleaseDate())) {
                            homeReleaseDate.setText(TimeUtil.milliseconds2String(Long.valueOf(listBean.getRows().get(0).getReleaseDate()), TimeUtil.DEFAULT_YMDHS));
                        } else {
                            homeReleaseDate.setText("-");
                        }
                        homeAnnouncement.setText(StringUtils.toValidateString(listBean.getRows().get(0).getTypename()));
                    } else {
                        homeLlannouncement.setVisibility(View.GONE);
                        homeAnnouncementNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        Map<String, String> parameter = new HashMap<>();
        // Asks for page 1 with up to 10 rows, even though only the first row is displayed or
        // opened.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(1));
        AppApi.api().queryBulletinList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    private void initInternalStaff(Drawable drawable) {
        mTvFast = findView(R.id.home_tv_fast);
        TextView tvClueList = findView(R.id.home_tv_clue_list);
        tvClueList.setVisibility(View.GONE);
        TextView tvCustomerManagement = findView(R.id.home_tv_customer_management);
        TextView tvInventoryCheck = findView(R.id.home_tv_inventory_check);
        TextView tvOrder = findView(R.id.home_tv_order);
        TextView tvReceive = findView(R.id.home_tv_receive);
        TextView tvSubmarineReview = findView(R.id.home_tv_submarine_review);
        mTvFast.setCompoundDrawables(drawable, null, null, null);
        tvClueList.setOnClickListener(this);
        tvCustomerManagement.setOnClickListener(this);
        tvInventoryCheck.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        tvReceive.setOnClickListener(this);
        tvSubmarineReview.setOnClickListener(this);

    }

    /**
     * Bounds of 3dp by 13dp are set here because setCompoundDrawables draws a drawable only at the
     * bounds already set on it. A missing resource yields null, and the titles then get no icon.
     */
    private Drawable getLabelDrawable() {
        Drawable drawable = context.getDrawable(R.drawable.label);
        if (drawable != null) {
            drawable.setBounds(0, 0, SizeUtil.dp2px(context, 3), SizeUtil.dp2px(context, 13));
            return drawable;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each case opens another screen or feature from the fragment's context; ids not listed
        // here are ignored.
        switch (v.getId()) {
            case R.id.home_tv_clue_list:
                IntentHelper.startTrackListActivity(context);
                break;
            case R.id.home_tv_customer_management://客户管理
                // Casting context to Activity requires the fragment to be attached to an Activity;
                // otherwise this throws ClassCastException.
                SubmarineActivityList.jump(((Activity) context));
                break;
            case R.id.home_tv_inventory_check://库存盘查
                SampleUtils.newFeatures(context);
                break;
            case R.id.home_tv_order:
                OrderListActivity.jump(context,"");
                break;
            case R.id.home_tv_receive:
                Intent intent = new Intent(context, SubmarineActivityReceiveRecordList.class);
                context.startActivity(intent);
                break;
            case R.id.home_tv_submarine_review:
                Intent intent1 = new Intent(context, SubmarineDistributionActivity.class);
                context.startActivity(intent1);
                break;
            case R.id.home_tv_review:
            case R.id.home_tv_review2:
                //审核
                Intent intent2 = new Intent(context, SubmarineReviewActivityList.class);
                context.startActivity(intent2);
                break;
            //公告
            case R.id.home_rl_announcement:
                // Opens the same first row that the banner shows. Before a successful bulletin
                // response, or when the total is zero, the tap does nothing.
                if (bulletinList != null && bulletinList.getTotal() > 0) {
                    BulletinDetailActivity.jump(context, bulletinList.getRows().get(0).getBulletinId());
                }
                break;
            //公告更多
            case R.id.home_tv_announcement_more:
                BulletinListActivity.jump(context);
                break;

        }
    }

    /**
     * Swaps the selection between the two tabs. If month was selected, today becomes selected and
     * mTodayOrMonth takes the today value. Otherwise month becomes selected and it takes the month
     * value. The home data is then reloaded under the loading layout.
     */
    private void selectTodayMonth(TextView tvMonth, TextView tvToday, String today, String month) {
        boolean monthSelected = tvMonth.isSelected();
        tvMonth.setSelected(!monthSelected);
        tvToday.setSelected(monthSelected);
        mTodayOrMonth = monthSelected ? today : month;
        showLoadingLayout();
        getHomeData();
    }

    /**
     * Required by HomeContract.View; track-list results are ignored on this screen.
     */
    @Override
    public void setTrackList(TrackListBean data) {

    }

    @Override
    public void setHomeData(HomeBean data) {
        completedHomeData = true;// 首页数据已到，由MainActivity判断是否解锁"+"
        // Only a MainActivity host is told that loading finished; any other host gets no call.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).initCompleteHideLoadingLayout();
        // The loading layout stays visible while CrmApp.sDictionaryBean is still null.
        if (CrmApp.sDictionaryBean != null) {
            hideLoadingLayout();
        }
        // A new adapter is created on every response instead of refilling mData, and it carries
        // the current period.
        mHomeClueAdapter = new HomeClueAdapter(data.getFollowInfo(), mTodayOrMonth);
        mRvData.setAdapter(mHomeClueAdapter);
        mGet_agent_clue = data.getGet_agent_clue();
        mGet_review_cus = data.getGet_review_cus();
        mTvReview.setText(StringUtils.isEmpty(mGet_review_cus) ? "0" : mGet_review_cus);
        // The count must parse as an integer, because a non-numeric value makes Integer.valueOf
        // throw before the event is posted. Code 211 is not handled by onClueCreateSuccess, so
        // this post does not start another refresh here.
        if (!StringUtil.isEmpty(data.getGet_review_cus())) {
            //向菜单发送待审核个数
            EventBus.getDefault().post(new SampleEvent(211, "home_point", Integer.valueOf(data.getGet_review_cus())));
        }
        // Ends the pull animation after the first load and after later refreshes alike.
        mSrl.finishRefresh();
    }

    @Override
    public void onFailure(String errMsg) {
        // Only clears the loading and refresh states. completedHomeData and the shown data stay as
        // they were, and MainActivity is not notified.
        hideLoadingLayout();
        mSrl.finishRefresh();
    }

    /**
     * EventBus delivers this on the main thread. autoRefresh starts the pull animation and fires
     * the refresh listener, which calls getHomeData. Codes not listed, such as 211, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClueCreateSuccess(SampleEvent event) {
        switch (event.getCode()) {
            //数据变化后刷新首页
            case 222:
            case 888:
            case 990:
            case 994:
            case 997:
            case 999:
                mSrl.autoRefresh();
                break;
        }
    }
}
