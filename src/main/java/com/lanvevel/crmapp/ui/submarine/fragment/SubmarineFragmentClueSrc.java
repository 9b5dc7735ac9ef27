/*
 * Lists the channel records of one clue, whose id comes from the fragment arguments. loadData
 * sends the id to the presenter, and queryClueChannelRecordSuccess appends the returned rows to
 * the base class's list. Load-more is turned off, so data arrives only through refresh. An
 * EventBus SampleEvent with code 444 triggers a refresh.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBean;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBeanList;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineClueSrcRvAdapter;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubFmContractCs;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.model.SubFmModelCs;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.presenter.SubFmPresenterCS;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 潜客详情  线索来源
 */
public class SubmarineFragmentClueSrc extends MvpBaseListFragment<SubFmModelCs, SubFmContractCs.View, SubFmPresenterCS, ClueChannelRecordBean> implements SubFmContractCs.View {

    /**
     * Called by SubmarineFm for tab position 2. The id is stored under the key that loadData
     * reads.
     */
    static SubmarineFragmentClueSrc newInstance(String clueId) {
        Bundle args = new Bundle();
        SubmarineFragmentClueSrc fragment = new SubmarineFragmentClueSrc();
        args.putString("intent_extra_id", clueId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 总条数
     */
    private int totalRecord;

    /**
     * 总页数
     */
    private int totalPageNum;
    /**
     * Holds the clue id from the arguments or from the latest 444 event. loadData overwrites it
     * from the arguments.
     */
    private String mClueId;

    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_clue_src_fragment;
    }


    @Override
    public int refreshLayoutId() {
        return R.id.sub_cs_srl;
    }

    @Override
    public int recyclerViewId() {
        return R.id.sub_cs_rv;
    }

    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public BaseListAdapter getAdapter() {
        return new SubmarineClueSrcRvAdapter(baseEntities);
    }

    @Override
    protected SubFmPresenterCS createPresenter() {
        return new SubFmPresenterCS();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        refreshData();
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    public boolean isNeedLoadMore() {
        return false;
    }

    @Override
    public void loadData() {
        // The id is read again from the arguments on every load. When it is empty, no request is
        // made and the list stays as it was.
        mClueId = getArguments().getString("intent_extra_id");
        if (!StringUtils.isEmpty(mClueId)) {
            getPresenter().queryClueChannelRecord(mClueId);
        }
    }

    @Override
    public void queryClueChannelRecordSuccess(ClueChannelRecordBeanList data) {
        if (data != null) {
            // Gives the server total to the base list class.
            total = data.getTotal();
            List<ClueChannelRecordBean> rows = data.getRows();
            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();
                //计算总页数
                totalPageNum = ((totalRecord + 10 - 1) / 10);
                // For example, 7 records give (7 + 9) / 10 = 1 page. The first response is
                // appended and page becomes 2.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty result shows the empty view.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadSubInfoComplete(SampleEvent event) {
        // Only events with code 444 matter here. The refresh starts and the event message is
        // stored as the clue id.
        if (444 == event.getCode()) {
            refreshLayout.autoRefresh();
            mClueId = event.getMsg();
        }
    }
}
