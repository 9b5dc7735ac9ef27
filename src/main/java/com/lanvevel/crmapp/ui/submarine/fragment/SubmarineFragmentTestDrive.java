/*
 * Shows a single, non-paged list of test-drive records for one user. newInstance stores the user
 * id in the fragment arguments, and initView reads it back and sets up a pull-to-refresh layout.
 * That layout's listener asks the presenter for the user's records. The presenter answers through
 * setSubmarineInfoTestDrive, which swaps in a fresh adapter and ends the refresh animation. The
 * presenter built in initPresenter gets this fragment as its view, and mPresenter must be set
 * through setPresenter before the first refresh fires.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.SubmarineInfoTestDriveBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineTestDriveRvAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineInfoTestDriveContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineInfoTestDriveModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineInfoTestDrivePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SubmarineFragmentTestDrive extends FonBaseFragment implements SubmarineInfoTestDriveContract.View {

    private String mUserId;
    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;

    private SubmarineInfoTestDriveContract.Presenter mPresenter;

    /**
     * The argument key written here must stay equal to the one initView reads back.
     */
    static SubmarineFragmentTestDrive newInstance(String userId) {
        Bundle bundle = new Bundle();
        SubmarineFragmentTestDrive fragment = new SubmarineFragmentTestDrive();
        bundle.putString("intent_user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(SubmarineInfoTestDriveContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new SubmarineInfoTestDrivePresenter(context, new SubmarineInfoTestDriveModel(), this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_test_drive_fragment;
    }

    @Override
    protected void initView(View rootView) {
        // getArguments() is used without a null check, so the fragment has to be created through
        // newInstance.
        mUserId = getArguments().getString("intent_user_id");
        mSrl = ((SmartRefreshLayout) findView(R.id.sub_test_drive_srl));
        mRv = ((RecyclerView) findView(R.id.sub_test_drive_rv));
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // Only the refresh listener calls the presenter, so data loads only through a refresh,
        // whether automatic or pulled by the user.
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> {
            mPresenter.getSubmarineInfoTestDrive(mUserId);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setSubmarineInfoTestDrive(ArrayList<SubmarineInfoTestDriveBean> data) {
        // Each response gets a new adapter in place of the old one, so every refresh shows exactly
        // the returned list rather than adding to it.
        SubmarineTestDriveRvAdapter adapter = new SubmarineTestDriveRvAdapter(data);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        // Stops the spinner started by autoRefresh or by a pull.
        mSrl.finishRefresh();
    }
}
