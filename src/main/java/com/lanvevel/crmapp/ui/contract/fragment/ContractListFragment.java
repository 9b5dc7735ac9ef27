/*
 * Shows a paged, searchable list of contracts filtered by the status given to newInstance, and
 * opens review or upload screens from item buttons. initView reads the status, binds the search
 * box and starts the first load. loadData builds the query from the status, the search text and
 * the inherited page counter, then hands it to ContractListPresenter. The presenter calls back
 * queryContractsList with each page, which appends rows and advances page, and calls
 * hideLoadingLayout to end the indicators. An event with code 1010 restarts from page 1.
 */
package com.lanvevel.crmapp.ui.contract.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.contract.ContractsBean;
import com.lanvevel.crmapp.bean.contract.ContractsListBean;
import com.lanvevel.crmapp.ui.contract.ContractsUploadActivity;
import com.lanvevel.crmapp.ui.contract.OfflineContractsReviewActivity;
import com.lanvevel.crmapp.ui.contract.OnlineContractsReviewActivity;
import com.lanvevel.crmapp.ui.contract.adapter.ContractListAdapter;
import com.lanvevel.crmapp.ui.contract.mvp.contract.ContractListContract;
import com.lanvevel.crmapp.ui.contract.mvp.model.ContractListModel;
import com.lanvevel.crmapp.ui.contract.mvp.presenter.ContractListPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ContractListFragment extends MvpBaseListFragment<ContractListModel, ContractListContract.View, ContractListPresenter, ContractsBean> implements ContractListContract.View {

    private String contractStatus;
    private EditText etSearch;
    private int totalPageNum;
    private int totalRecord;


    /**
     * Both values travel as fragment arguments; only contractStatus is read back in this class, in
     * initView.
     */
    public static ContractListFragment newInstance(String contractStatus, boolean isNeedHeader) {
        Bundle args = new Bundle();
        args.putString("contractStatus", contractStatus);
        args.putBoolean("isNeedHeader", isNeedHeader);
        ContractListFragment fragment = new ContractListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ContractListPresenter createPresenter() {
        return new ContractListPresenter();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.contract_list_fragment;
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // contractStatus is set here, before getAdapter or loadData use it; with no arguments it
        // stays null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            contractStatus = bundle.getString("contractStatus");
        }
        super.initView(view);
        etSearch = findView(R.id.head_et_search);
        View viewSearch = findView(R.id.head_search);
        // etSearch must be found before refreshData runs, since loadData reads its text; tapping
        // the search view reloads with the current text.
        viewSearch.setOnClickListener(v -> refreshData());
        refreshData();
    }

    @Override
    public BaseListAdapter getAdapter() {
        // The adapter shares the baseEntities list that queryContractsList appends to, and it also
        // gets the contract status.
        ContractListAdapter adapter = new ContractListAdapter(baseEntities, contractStatus);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContractsBean bean = (ContractsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_contract_review:
                        // "1" is an offline contract, "2" an online one
                        switch (bean.getCONTRACT_TYPE()) {
                            case "1":
                                Intent intent = new Intent(context, OfflineContractsReviewActivity.class);
                                intent.putExtra("bean", bean);
                                context.startActivity(intent);
                                break;
                            case "2":
                                OnlineContractsReviewActivity.launch(getActivity(), bean.getORDER_NO());
                                break;
                            // Any other type value ignores the tap.
                            default:
                                break;
                        }

                        break;
                    case R.id.tv_upload_contract:
                        // Upload, like offline review, receives the whole bean as the "bean"
                        // extra, while online review gets only the order number.
                        Intent intent = new Intent(context, ContractsUploadActivity.class);
                        intent.putExtra("bean", bean);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        return adapter;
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
        // Besides the base hiding, this also ends the refresh and load-more indicators, so they
        // stop whenever the presenter's onFinish reports a finished request.
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("contractStatus", contractStatus);
        // The trimmed search text goes under the key nameOrPhone, and an empty box sends an empty
        // string. Pages are 10 rows, matching the divisor in queryContractsList.
        String nameOrOrderNo = etSearch.getText().toString().trim();
        parameter.put("nameOrPhone", nameOrOrderNo);
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        getPresenter().queryContractsList(parameter);
    }

    @Subscribe
    public void onEvent(SampleEvent event) {
        // Resetting page to 1 before refreshData restarts paging from the first page.
        if (1010 == event.getCode()) {
            page = 1;
            refreshData();
        }
    }

    @Override
    public void queryContractsList(ContractsListBean data) {
        if (data != null) {
            total = data.getTotal();
            List<ContractsBean> rows = data.getRows();
            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();
                // number of pages of 10, rounded up
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are appended and page advanced only while page is within the page count.
                // For example, a total of 25 gives (25 + 9) / 10 = 3 pages, so pages 1 to 3
                // append, and a fourth reply is dropped with page left at 4.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty rows list appends nothing and sets the empty view on the adapter.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

}
