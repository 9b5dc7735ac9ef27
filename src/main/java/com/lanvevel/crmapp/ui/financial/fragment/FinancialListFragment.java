/*
 * Shows a paged, searchable list of financial orders, filtered by the approval status and
 * full-payment flag passed to newInstance, and lets a row's car-status button send a full-purchase
 * request. loadData builds the query from the filters, the trimmed search text and the current
 * page, then hands it to the presenter. The presenter calls back getFinancialList, which appends
 * each page and advances the page counter. It also calls back clickCar, which reloads the list,
 * and hideLoadingLayout, which ends both refresh and load-more indicators.
 */
package com.lanvevel.crmapp.ui.financial.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.financial.ClickCarBean;
import com.lanvevel.crmapp.bean.financial.FinancialBean;
import com.lanvevel.crmapp.bean.financial.FinancialListBean;
import com.lanvevel.crmapp.ui.financial.adapter.FinancialListAdapter;
import com.lanvevel.crmapp.ui.financial.mvp.contract.FinacialListContract;
import com.lanvevel.crmapp.ui.financial.mvp.model.FinacialListModel;
import com.lanvevel.crmapp.ui.financial.mvp.presenter.FinacialListPresenter;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FinancialListFragment extends MvpBaseListFragment<FinacialListModel, FinacialListContract.View, FinacialListPresenter, FinancialBean> implements FinacialListContract.View {

    private String approvalStatus;//审批状态
    private String isWholeBuyCar;//是否已全款购车

    private int totalRecord;//总条数
    private int totalPageNum;
    private EditText etSearch;

    public FinancialListFragment() {
    }

    /**
     * @param approvalStatus 审批状态
     * @param isWholeBuyCar  是否已全款购车
     */
    public static FinancialListFragment newInstance(String approvalStatus, String isWholeBuyCar, boolean isNeedHeader) {
        // The two filter strings are stored under the same keys that initView reads back.
        Bundle args = new Bundle();
        args.putString("approvalStatus", approvalStatus);
        args.putString("isWholeBuyCar", isWholeBuyCar);
        args.putBoolean("isNeedHeader", isNeedHeader);
        FinancialListFragment fragment = new FinancialListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FinacialListPresenter createPresenter() {
        return new FinacialListPresenter();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.financial_list_fragment;
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Arguments are read before super.initView, so the filter fields are already set when the
        // base setup runs; with no arguments both filters stay null.
        if (getArguments() != null) {
            approvalStatus = getArguments().getString("approvalStatus");
            isWholeBuyCar = getArguments().getString("isWholeBuyCar");
        }
        super.initView(view);
        etSearch = findView(R.id.head_et_search);
        View viewSearch = findView(R.id.head_search);
        // The search text is applied only when the search view is tapped, through refreshData, not
        // while typing.
        viewSearch.setOnClickListener((view1) -> refreshData());
        refreshData();
    }

    @Override
    public BaseListAdapter getAdapter() {
        // approvalStatus is handed to the adapter as well as to the query, so both use the same
        // filter.
        FinancialListAdapter adapter = new FinancialListAdapter(baseEntities, approvalStatus);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FinancialBean mQueryFinancialBean = (FinancialBean) adapter.getItem(position);
                // Only the car-status child view sends a request; clicks on any other child view
                // are ignored.
                if (view.getId() == R.id.tv_status_car) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("orderNo", mQueryFinancialBean.getOrderNo());
                    getPresenter().clickCar(paramMap);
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

    /**
     * The presenter calls this from onFinish for both the list and the car request, so every
     * request ends the refresh and load-more animations whether it succeeded or failed.
     */
    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public void loadData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("approvalStatus", approvalStatus);
        paramMap.put("isWholeBuyCar", isWholeBuyCar);
        String nameOrOrderNo = etSearch.getText().toString().trim();
        paramMap.put("nameOrPhone", nameOrOrderNo);
        // The page size must stay equal to the 10 used to compute totalPageNum in
        // getFinancialList.
        paramMap.put("limit", "10");
        paramMap.put("pageNum", String.valueOf(page));
        getPresenter().getFinancialList(paramMap);
    }

    @Override
    public void getFinancialList(FinancialListBean data) {
        if (data != null) {
            total = data.getTotal();
            List<FinancialBean> mQueryFinancialResultBean = data.getRows();
            if (!mQueryFinancialResultBean.isEmpty()) {
                totalRecord = data.getTotal();
                // Ceiling division gives the page count, e.g. total 25 gives (25 + 9) / 10 = 3
                // pages.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are appended only while page is within the page count, and page advances
                // only then. With 3 pages, pages 1 to 3 are appended and a reply for page 4 is
                // dropped.
                if (totalPageNum >= page){
                    baseEntities.addAll(mQueryFinancialResultBean);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // A reply with no rows shows the empty view instead of changing the list.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clickCar(Response<ClickCarBean> data) {
        ToastUtils.showCenter(getActivity(),"全款购车成功");
        // The list is reloaded so that it reflects the order's new status.
        refreshData();
    }
}
