/*
 * Lets a reviewer pick one broker and assign the review record passed in the intent extra "bean"
 * to that broker. Starting the refresh makes its listener ask the presenter for the brokers of the
 * signed-in user's organisation, and getBrokerListSuccess fills the list. Tapping a row marks that
 * broker as the only selected one and stores its employee number in createParams. Tapping the
 * bottom bar adds the record's identifiers and submits createParams. On success the screen posts
 * an event, returns to the review list and finishes.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignParameter;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineReviewAssignAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewAssignContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineReviewAssignModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineReviewAssignPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 潜客订单---战败审核分配
 */

public class SubmarineReviewAssignActivity extends FonBaseTitleActivity implements
        SubmarineReviewAssignContract.View, View.OnClickListener {

    private SubmarineReviewAssignContract.Presenter mPresenter;
    private List<BrokerBean> mData;
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;
    private SubmarineReviewAssignAdapter adapter;
    private LinearLayout llBottom;
    private ReviewInfoBean reviewInfoBean;
    /**
     * Reused request object: the tapped row fills consultant, and the bottom-bar click fills the
     * identifiers from reviewInfoBean.
     */
    private ReviewAssignParameter createParams = new ReviewAssignParameter();

    @Override
    public void setPresenter(SubmarineReviewAssignContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new SubmarineReviewAssignPresenter(context, new SubmarineReviewAssignModel(), this);
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // The record must be put under the key "bean"; onClick reads its identifiers when the
        // assignment is submitted.
        reviewInfoBean = (ReviewInfoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.broker_list_activity;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.toolbar, "客户分配");

        mData = new ArrayList<>();
        mRv = findViewById(R.id.recyclerView);
        mSrl = findViewById(R.id.refreshLayout);
        llBottom = findViewById(R.id.ll_bottom);
        llBottom.setOnClickListener(this);

        mRv.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; rows arrive through setNewData in getBrokerListSuccess.
        adapter = new SubmarineReviewAssignAdapter(null);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrokerBean itemBean = (BrokerBean) adapter.getItem(position);
                // Clears the flag on every broker in mData before setting the tapped one, so at
                // most one row shows as selected.
                for (BrokerBean bean : mData) {
                    bean.setSelect(false);
                }
                itemBean.setSelect(true);
                // The last tapped broker wins; until a row is tapped, consultant stays empty and
                // the bottom-bar check blocks submission.
                createParams.consultant = itemBean.getEmployeeNo();
                adapter.notifyDataSetChanged();
            }
        });

        mSrl.autoRefresh();
        mSrl.setOnRefreshListener((v) -> mPresenter.getBrokerList(CrmApp.sUserBean.getOrgId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                // TextUtils.isEmpty is true for both null and "", so the request is never sent
                // without a chosen broker.
                if (TextUtils.isEmpty(createParams.consultant)) {
                    ToastUtils.showCenter(this, "分配经纪人不能为空");
                    return;
                }
                // These identifiers are copied at submit time rather than in initDataBeforeView,
                // so every submission carries the record's current values.
                createParams.dealerCode = reviewInfoBean.getDEALER_CODE();
                createParams.userId = reviewInfoBean.getUSER_ID();
                createParams.potentialCustomersId = reviewInfoBean.getPOTENTIAL_CUSTOMERS_ID();
                createParams.customerBusinessId = reviewInfoBean.getCUSTOMER_BUSINESS_ID();
                createParams.businessLoseId = reviewInfoBean.getBUSINESS_LOSE_ID();
                createParams.actionId = reviewInfoBean.getACTION_ID();
                createParams.clueRecordId = reviewInfoBean.getCLUE_RECORD_ID();
                // The loading layout stays up until setReviewAssignRecord hides it.
                showLoadingLayout();
                mPresenter.getReviewAssignRecord(createParams);
                break;
            default:
                break;
        }
    }

    @Override
    public void setReviewAssignRecord(ReviewAssignBean data) {
        hideLoadingLayout();
        // Code 994 is the same event the detail screen posts after a successful review, so
        // EventBus subscribers react the same way to both actions.
        EventBus.getDefault().post(new SampleEvent(994));
        ToastUtils.showCenter(this, "分配成功");
        Intent intent = new Intent(this, SubmarineReviewActivityList.class);
        // With CLEAR_TOP, if the list activity is already in the task, the activities above it are
        // removed and it comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void getBrokerListSuccess(List<BrokerBean> data) {
        // mData keeps the rows already shown when data is null; the empty branch shows the
        // placeholder and hides the submit bar.
        if (data != null) {
            mData = data;
        }
        // A list with at least one broker shows the bottom bar. A null or empty result shows the
        // empty view and hides the bar, so nothing can be submitted.
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            adapter.setEmptyView(getEmptyView());
            llBottom.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation started by autoRefresh or by a user pull.
        mSrl.finishRefresh();
        hideLoadingLayout();
    }
}
