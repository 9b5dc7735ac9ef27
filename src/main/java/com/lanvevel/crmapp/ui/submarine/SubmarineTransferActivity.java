/*
 * Lets the user pick one broker from the broker list of the current user's organization and
 * reassign one potential-customer record to that broker. The list arrives through the presenter in
 * getBrokerListSuccess. A row click marks only that broker and stores its employee number in
 * createParams. The bottom bar sends createParams with the customer id read from the intent, and
 * reassignPotenCusRecord then posts an event, opens the screen chosen by isFrom and closes this
 * one.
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
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineReviewAssignAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineTransferContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineTransferModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineTransferPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmarineTransferActivity extends FonBaseTitleActivity implements
        SubmarineTransferContract.View, View.OnClickListener {

    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;

    /**
     * Holds the list last delivered by getBrokerListSuccess; the row-click handler clears the
     * selection flag on each of its entries.
     */
    private List<BrokerBean> mData;
    private SubmarineReviewAssignAdapter adapter;
    private SubmarineTransferContract.Presenter mPresenter;
    /**
     * Built once and reused: each row click overwrites the consultant, so a later click replaces
     * an earlier choice.
     */
    private ReassignPotenCusRecordParamter createParams = new ReassignPotenCusRecordParamter();
    private LinearLayout llBottom;
    private String isFrom;
    private int mType;
    private String customerBusinessId;
    /**
     * Only changed in getLayoutId, which clears it before adding, so it holds exactly one id from
     * the intent; a missing extra leaves a single null entry.
     */
    private List<String> ids = new ArrayList<>();

    @Override
    public void setPresenter(SubmarineTransferContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new SubmarineTransferPresenter(context, new SubmarineTransferModel(), this);
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }

    @Override
    protected int getLayoutId() {
        ids.clear();
        isFrom = getIntent().getStringExtra("isFrom");
        mType = getIntent().getIntExtra("intent_extra_enter_type", 0);
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        ids.add(customerBusinessId);
        return R.layout.broker_list_activity;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.toolbar, "客户分配");
        mData = new ArrayList<>();
        mRv = (RecyclerView) findViewById(R.id.recyclerView);
        mSrl = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        llBottom.setOnClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SubmarineReviewAssignAdapter(null);
        mRv.setAdapter(adapter);
        // Clearing every entry in mData before marking the clicked one keeps at most one broker
        // selected, and notifyDataSetChanged redraws all rows so the old mark disappears.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrokerBean itemBean = (BrokerBean) adapter.getItem(position);
                for (BrokerBean bean : mData
                ) {
                    bean.setSelect(false);
                }
                itemBean.setSelect(true);
                createParams.setConsultant(itemBean.getEmployeeNo());
                adapter.notifyDataSetChanged();
            }
        });
        mSrl.autoRefresh();
        // Each refresh asks for the brokers of the logged-in user's organization;
        // getBrokerListSuccess receives the result and ends the refresh.
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.getBrokerList(CrmApp.sUserBean.getOrgId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                // The consultant stays empty until a row is clicked, so the request cannot be sent
                // before a broker is chosen.
                if (TextUtils.isEmpty(createParams.getConsultant())) {
                    ToastUtils.showCenter(this, "分配经纪人不能为空");
                } else {
                    createParams.setCustomerBusinessIds(ids);
                    showLoadingLayout();
                    mPresenter.reassignPotenCusRecord(createParams);
                }
                break;
        }
    }

    @Override
    public void getBrokerListSuccess(List<BrokerBean> data) {
        // mData keeps the rows already shown when data is null.
        if (data != null) {
            mData = data;
        }
        // A non-empty list replaces the rows and shows the submit bar; a null or empty result
        // shows the empty view and hides the bar, so no reassignment can be sent from it.
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            adapter.setEmptyView(getEmptyView());
            llBottom.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        mSrl.finishRefresh();
        hideLoadingLayout();
    }

    @Override
    public void reassignPotenCusRecord(Object o) {
        hideLoadingLayout();
        EventBus.getDefault().post(new SampleEvent(1012));
        ToastUtils.showCenter(SubmarineTransferActivity.this, "转移成功");
        if ("list".equals(isFrom)) {
            Intent intent = new Intent(SubmarineTransferActivity.this, SubmarineActivityList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if ("waitList".equals(isFrom)) {
            Intent intent = null;
            // Enter types from 4 upward belong to the wait list, lower ones to the overdue list
            if (mType >= 4) {
                intent = new Intent(SubmarineTransferActivity.this, SubmarineWaitActivity.class);
            } else {
                intent = new Intent(SubmarineTransferActivity.this, SubmarineOverdueActivity.class);
                // Below 4 the type is lowered by one before it is passed on, e.g. 3 becomes 2;
                // from 4 upward it is passed unchanged, and SubmarineWaitActivity maps 4..7 to its
                // tabs 0..3.
                mType -= 1;
            }
            intent.putExtra("intent_extra_enter_type", mType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Reached for every isFrom value, so any other value just closes the screen without
        // opening another.
        finish();
    }
}
