/*
 * Lists clues requested with message type BeOverdue_Team, lets the user check rows singly or all
 * at once, and sends the checked record IDs with one chosen broker number to the presenter for
 * transfer. The isGacNioSeries argument picks which of two row lists backs the adapter.
 * getListSuccess empties both and fills only the one matching the flag sent with the result, so
 * the click handlers that walk both lists end up acting on the filled one. The broker comes from a
 * BrokerBean event. A successful transfer reloads the list and posts the number of unchecked rows.
 * On start the fragment loads clues and the organization's brokers, which it keeps in
 * CrmApp.sBrokerList.
 */
package com.lanvevel.crmapp.ui.track.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.ui.track.adapter.TrackDistributionRvAdapter;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackDistributionContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackDistributionModel;
import com.lanvevel.crmapp.ui.track.mvp.presenter.TrackDistributionPresenter;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * function:线索分配
 *
 */
public class TrackDistributionFragment extends MvpBaseListFragment<TrackDistributionModel,
        TrackDistributionContract.View, TrackDistributionPresenter, TrackBean> implements
        TrackDistributionContract.View, View.OnClickListener {
    /**
     * Rows used when isGacNioSeries is true; getAdapter hands this list to the adapter.
     */
    public ArrayList<TrackBean> baseEntities = new ArrayList<>();
    /**
     * Rows used when isGacNioSeries is false; after getListSuccess at most one of the two lists
     * holds rows.
     */
    public ArrayList<TrackBean> baseEntities2 = new ArrayList<>();

    private boolean isGacNioSeries;
    /**
     * Employee number of the chosen broker, set by onEvent; confirm is refused with a toast while
     * it is empty.
     */
    private String broker_id;
    private TextView mTvDtb;
    /**
     * Rebuilt by the select-all toggle and cleared on visibility change; the confirm handler
     * collects its own local list instead.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Rows left unchecked at the last confirm, sent as text in the code 888 SampleEvent once the
     * transfer succeeds.
     */
    private int mClue_count;
    /**
     * Select-all state; only the list that holds rows runs the toggle branch, so it flips once per
     * tap, and every visibility change resets it to false.
     */
    private boolean isSelect;
    ImageView iv_select;

    public TrackDistributionFragment() {
    }

    /**
     * The flag goes into the arguments Bundle so it survives fragment recreation; initView reads
     * it back.
     */
    public static TrackDistributionFragment newInstance(boolean isGacNioSeries) {
        Bundle args = new Bundle();
        TrackDistributionFragment fragment = new TrackDistributionFragment();
        args.putBoolean("isGacNioSeries", isGacNioSeries);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // A missing Bundle leaves isGacNioSeries false, so the adapter is built on baseEntities2.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isGacNioSeries = arguments.getBoolean("isGacNioSeries");
        }

        super.initView(view);
        mTvDtb = (TextView) findView(R.id.dtb_tv_dtb);
        LinearLayout llDtb = (LinearLayout) findView(R.id.dtb_ll_dtb);
        TextView tvConfirm = (TextView) findView(R.id.dtb_tv_confirm);
        iv_select = (ImageView) findView(R.id.iv_select);
        iv_select.setOnClickListener(this);
        llDtb.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // Loads the clues first, then requests brokers for the signed-in user's organization.
        refreshData();

        getPresenter().getBrokerList(CrmApp.sUserBean.getOrgId());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dtb_ll_dtb:
                IntentHelper.startSourceListActivity(context, "broker_list");
                break;
            case R.id.dtb_tv_confirm: {
                // Collects CLUE_RECORD_IDs of checked rows. No checked row, or no broker chosen,
                // ends the click with a toast and sends nothing.
                if (baseEntities != null && !baseEntities.isEmpty()) {
                    List<String> ids = new ArrayList<>();
                    for (TrackBean trackBean : baseEntities) {
                        if (trackBean.isChecked) {
                            ids.add(trackBean.getCLUE_RECORD_ID());
                        }
                    }
                    if (ids.size() == 0) {
                        ToastUtil.makeText(context, "请选择要分配的线索");
                        return;
                    }
                    if (TextUtils.isEmpty(broker_id)) {
                        ToastUtil.makeText(context, "请指定分配的经纪人");
                        return;
                    }
                    // Example: 5 rows with 2 checked gives mClue_count 5 - 2 = 3.
                    mClue_count = baseEntities.size() - ids.size();
                    AssignClueInfoDTO params = new AssignClueInfoDTO();
                    params.clueRecordIds = ids;
                    params.consultant = broker_id;
                    getPresenter().transfer(params);
                }
                // Same steps for the other list; since only one list holds rows, at most one
                // transfer is sent per click.
                if (baseEntities2 != null && !baseEntities2.isEmpty()) {
                    List<String> ids = new ArrayList<>();
                    for (TrackBean trackBean : baseEntities2) {
                        if (trackBean.isChecked) {
                            ids.add(trackBean.getCLUE_RECORD_ID());
                        }
                    }
                    if (ids.size() == 0) {
                        ToastUtil.makeText(context, "请选择要分配的线索");
                        return;
                    }
                    if (TextUtils.isEmpty(broker_id)) {
                        ToastUtil.makeText(context, "请指定分配的经纪人");
                        return;
                    }
                    mClue_count = baseEntities2.size() - ids.size();
                    AssignClueInfoDTO params = new AssignClueInfoDTO();
                    params.clueRecordIds = ids;
                    params.consultant = broker_id;
                    getPresenter().transfer(params);
                }
                break;
            }
            case R.id.iv_select: {
                // If isSelect is false every row is checked, otherwise every row is unchecked. The
                // icon's selected state mirrors this, ids is rebuilt from the new checks and
                // isSelect is flipped last.
                if (baseEntities != null && !baseEntities.isEmpty()) {
                    if (isSelect) {
                        iv_select.setSelected(false);
                        for (TrackBean entity : baseEntities) {
                            entity.setChecked(false);
                        }
                    } else {
                        iv_select.setSelected(true);
                        for (TrackBean entity : baseEntities) {
                            entity.setChecked(true);
                        }
                    }
                    ids.clear();
                    for (TrackBean busBean : baseEntities) {
                        if (busBean.isChecked())
                            ids.add(busBean.getCLUE_RECORD_ID());
                    }
                    adapter.notifyDataSetChanged();
                    isSelect = !isSelect;
                }

                if (baseEntities2 != null && !baseEntities2.isEmpty()) {
                    if (isSelect) {
                        iv_select.setSelected(false);
                        for (TrackBean entity : baseEntities2) {
                            entity.setChecked(false);
                        }
                    } else {
                        iv_select.setSelected(true);
                        for (TrackBean entity : baseEntities2) {
                            entity.setChecked(true);
                        }
                    }
                    ids.clear();
                    for (TrackBean busBean : baseEntities2) {
                        if (busBean.isChecked())
                            ids.add(busBean.getCLUE_RECORD_ID());
                    }
                    adapter.notifyDataSetChanged();
                    isSelect = !isSelect;
                }
                break;
            }
            default:
        }
    }

    @Override
    protected TrackDistributionPresenter createPresenter() {
        return new TrackDistributionPresenter();
    }

    @Override
    public BaseListAdapter getAdapter() {
        if (isGacNioSeries) {
            return new TrackDistributionRvAdapter(baseEntities);
        } else {
            return new TrackDistributionRvAdapter(baseEntities2);
        }
    }

    @Override
    public void loadData() {
        // A limit of 10000 asks for all clues in one request; page only advances in getListSuccess
        // after rows arrive.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("getMsgType", "BeOverdue_Team");
        parameter.put("limit", "10000");
        parameter.put("pageNum", String.valueOf(page));
        parameter.put("isGacNioSeries", "" + isGacNioSeries);
        getPresenter().getList(parameter, isGacNioSeries);
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    public int refreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    public int recyclerViewId() {
        return R.id.recyclerView;
    }

    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.track_distribution_fragment;
    }

    @Override
    public void getListSuccess(TrackListBean data, boolean isGacNioSeries) {
        // A null result returns early and leaves the previously shown rows on screen. An empty
        // result clears the shown rows. data.rows must not be null.
        if (data == null) {
            return;
        }
        if (data.rows.isEmpty()) {
            baseEntities.clear();
            baseEntities2.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        baseEntities.clear();
        baseEntities2.clear();
        // The flag passed back with the result, not the field, chooses which list receives the
        // rows.
        if (isGacNioSeries) {
            baseEntities.addAll(data.rows);
        } else {
            baseEntities2.addAll(data.rows);
        }
        adapter.notifyDataSetChanged();
        // Advanced only when rows arrived, so an empty or null result requests the same page next
        // time.
        page++;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isSelect = false;
        if (baseEntities != null && !baseEntities.isEmpty()) {
            iv_select.setSelected(false);
            for (TrackBean entity : baseEntities) {
                entity.setChecked(false);
            }
            ids.clear();
            adapter.notifyDataSetChanged();
        }
        if (baseEntities2 != null && !baseEntities2.isEmpty()) {
            iv_select.setSelected(false);
            for (TrackBean entity : baseEntities2) {
                entity.setChecked(false);
            }
            ids.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBrokerListSuccess(List<BrokerBean> data) {
        // A null or empty reply keeps whatever CrmApp.sBrokerList already held.
        if (data == null || data.size() == 0) {
            return;
        }
        CrmApp.sBrokerList = data;
    }

    @Override
    public void transferSuccess(Object data) {
        refreshData();
        ToastUtil.makeText(context, "线索分配成功");
        EventBus.getDefault().post(new SampleEvent(888, String.valueOf(mClue_count)));
    }

    /**
     * Receives a broker over EventBus, stores its employee number for confirm and shows its name
     * in the picker row.
     */
    @Subscribe
    public void onEvent(BrokerBean bean) {
        broker_id = bean.getEmployeeNo();
        mTvDtb.setText(bean.getEmployeeName());
    }

}
