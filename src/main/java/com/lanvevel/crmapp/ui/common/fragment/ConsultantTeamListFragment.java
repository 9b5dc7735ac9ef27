/*
 * Shows the consultant team list in a pull-to-refresh RecyclerView, reusing the broker list
 * layout. initView starts a refresh whose listener asks the presenter for the teams with no
 * arguments. The presenter answers through getConsultantTeamList, which installs a new adapter and
 * ends the refresh and loading indicators.
 */
package com.lanvevel.crmapp.ui.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.FollowConsultantTeamBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.common.adapter.ConsultantTeamAdapter;
import com.lanvevel.crmapp.ui.common.mvp.contract.ConsultantTeamListContractList;
import com.lanvevel.crmapp.ui.common.mvp.model.ConsultantTeamListModel;
import com.lanvevel.crmapp.ui.common.mvp.presenter.ConsultantTeamListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ConsultantTeamListFragment extends FonBaseFragment implements ConsultantTeamListContractList.View {
    /**
     * Set through setPresenter rather than from initPresenter's return value. It is dereferenced
     * by the refresh listener, so it must be set before a refresh fires.
     */
    private ConsultantTeamListContractList.Presenter mPresenter;
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;
    private List<FollowConsultantTeamBean> mData;

    public static ConsultantTeamListFragment newInstance() {
        Bundle args = new Bundle();
        ConsultantTeamListFragment fragment = new ConsultantTeamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ConsultantTeamListContractList.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Passing this fragment as the view lets the presenter deliver results to
        // getConsultantTeamList.
        return new ConsultantTeamListPresenter(context, new ConsultantTeamListModel(), this);
    }

    @Override
    protected void initView(View view) {
        mData = new ArrayList<>();
        mSrl = (SmartRefreshLayout) findView(R.id.refreshLayout);
        mRv = (RecyclerView) findView(R.id.recyclerView);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.getConsultantTeamList());
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        // Shares its layout with the broker list, so that layout must provide the refreshLayout
        // and recyclerView ids looked up in initView.
        return R.layout.broker_model_list_fragment;
    }

    @Override
    public void getConsultantTeamList(List<FollowConsultantTeamBean> data) {
        mData = data;
        // A new adapter replaces the old one on each result, so rows never accumulate across
        // refreshes. An empty list shows the empty view.
        ConsultantTeamAdapter adapter = new ConsultantTeamAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        mSrl.finishRefresh();
        hideLoadingLayout();
    }
}
