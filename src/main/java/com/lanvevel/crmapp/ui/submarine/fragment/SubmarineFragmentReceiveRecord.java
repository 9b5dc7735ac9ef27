/*
 * Shows the vehicle-receive records of one potential customer, whose id comes from the fragment
 * arguments. A pull-to-refresh listener asks the presenter for the records. The presenter's result
 * arrives in queryReceiveRecord, which builds a new adapter and ends the refresh.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineReceiveRecordAdapter;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubReceiveRecordContractFr;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.model.SubReceiveRecordModelFr;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.presenter.SubReceiveRecordPresenterFr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SubmarineFragmentReceiveRecord extends FonBaseFragment implements SubReceiveRecordContractFr.View {

    private SubReceiveRecordContractFr.Presenter mPresenter;
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;
    private String mPotentialId;


    /**
     * Called by SubmarineFm for tab position 3. The key "intent_potential_sustomers_id" must match
     * the one read in initView exactly.
     */
    static SubmarineFragmentReceiveRecord newInstance(String potentialId) {

        Bundle args = new Bundle();

        SubmarineFragmentReceiveRecord fragment = new SubmarineFragmentReceiveRecord();
        args.putString("intent_potential_sustomers_id", potentialId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BasePresenter initPresenter() {
        return new SubReceiveRecordPresenterFr(context, new SubReceiveRecordModelFr(), this);
    }

    @Override
    public void setPresenter(SubReceiveRecordContractFr.Presenter presenter) {
        // The only place mPresenter is assigned, and the refresh listener needs it to be set.
        this.mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_receive_record_fragment;
    }


    @Override
    protected void initView(View view) {
        // The id is read once, before any refresh, and every refresh uses that same value.
        mPotentialId = getArguments().getString("intent_potential_sustomers_id");
        mSrl = findView(R.id.sub_receive_record_srl);
        mRv = findView(R.id.sub_receive_record_rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        // This listener is what loads the records, and it passes the id taken from the arguments.
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.queryReceiveRecord(mPotentialId));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void queryReceiveRecord(ArrayList<ReceiveRecordBean> data) {
        // Each result replaces the adapter, and the empty view appears when the list is empty.
        // finishRefresh then stops the pull indicator.
        SubmarineReceiveRecordAdapter adapter = new SubmarineReceiveRecordAdapter(data);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        mSrl.finishRefresh();
    }
}
