/*
 * Shows the follow-up records of a potential customer, loading nothing until an EventBus
 * SampleEvent arrives. Code 333 stores the customer id from the event message and triggers a
 * refresh, and code 991 refreshes with the id already stored. Pulling to refresh asks the
 * presenter for records using the stored id and a fixed second argument. Each result replaces the
 * adapter entirely.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineFuRecordRvAdapter;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubFmContractFr;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.model.SubFmModelFr;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.presenter.SubFmPresenterFr;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 潜客详情——跟进记录
 */
public class SubmarineFragmentFuRecord extends FonBaseFragment implements SubFmContractFr.View {

    /**
     * Set only through setPresenter, not from the value that initPresenter returns.
     */
    private SubFmContractFr.Presenter mPresenter;

    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    private String mSpSubmarineId;

    /**
     * No arguments are passed. The customer id arrives later through the 333 event.
     */
    static SubmarineFragmentFuRecord newInstance() {

        Bundle args = new Bundle();

        SubmarineFragmentFuRecord fragment = new SubmarineFragmentFuRecord();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new SubFmPresenterFr(context, new SubFmModelFr(), this);
    }

    @Override
    public void setPresenter(SubFmContractFr.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_fu_record_fragment;
    }

    @Override
    protected void initView(View view) {
        mSrl = findView(R.id.sub_fu_record_srl);
        mRv = findView(R.id.sub_fu_record_rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // mSpSubmarineId is read at the moment the refresh fires, so it holds whatever id the
        // latest 333 event stored.
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.getFuRecordData(mSpSubmarineId,"15481002"));

        mSrl.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setFuRecordData(ArrayList<ActionDetailBean> data) {
        // Each result gets a fresh adapter, and the empty view appears when the list is empty.
        // finishRefresh then stops the pull indicator.
        SubmarineFuRecordRvAdapter adapter = new SubmarineFuRecordRvAdapter(data);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        mSrl.finishRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadSubInfoComplete(SampleEvent event) {
        if (333 == event.getCode()) {
            mSrl.autoRefresh();
            mSpSubmarineId = event.getMsg();
        }
    }

    @Subscribe
    public void onEvent(SampleEvent event) {
        // Reloads with the id already stored. Without a thread mode, this handler runs on the
        // thread that posted the event.
        if (991 == event.getCode()) {
            mSrl.autoRefresh();
        }
    }
}
