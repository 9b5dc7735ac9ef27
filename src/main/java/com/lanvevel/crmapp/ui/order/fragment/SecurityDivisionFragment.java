/*
 * Offers a paged list of people to choose from, filtered by a name search and by the city the
 * order is licensed in, and returns the choice to the previous screen. newInstance packs the entry
 * type, a userId to exclude and the order into arguments. loadData builds each page request from
 * them, and queryHistoryRepairOrdersCRM appends the returned rows to baseEntities. A tap on a row
 * posts a HistoryRepairOrdersEvent on EventBus, tagged with the entry type, and closes the host
 * activity, unless the row belongs to the excluded userId.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.HistoryRepairOrdersBean;
import com.lanvevel.crmapp.bean.order.HistoryRepairOrdersListBean;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.ui.order.adapter.SecurityDivisionAdapter;
import com.lanvevel.crmapp.ui.order.event.HistoryRepairOrdersEvent;
import com.lanvevel.crmapp.ui.order.mvp.contract.HistoryRepairOrderContract;
import com.lanvevel.crmapp.ui.order.mvp.model.HistoryRepairOrderModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.HistoryRepairOrderPresenter;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 安防施工维修人
 *
 * @name CRMApp
 */
public class SecurityDivisionFragment extends MvpBaseListFragment
        <HistoryRepairOrderModel,
                HistoryRepairOrderContract.View,
                HistoryRepairOrderPresenter,
                HistoryRepairOrdersBean>
        implements HistoryRepairOrderContract.View {

    private int totalRecord;
    private int totalPageNum;
    private EditText etSearch;
    /**
     * Entry type, passed back unchanged inside the posted event.
     */
    private String mType;
    private OrderBean orderBean;
    /**
     * userId that cannot be chosen; a null or empty value turns that check off.
     */
    private String userId;

    public static SecurityDivisionFragment newInstance(boolean isNeedHeader, String type, String userId, OrderBean orderBean) {
        Bundle args = new Bundle();
        args.putBoolean("isNeedHeader", isNeedHeader);
        args.putString("intent_extra_enter_type", type);
        args.putSerializable("bean", orderBean);
        args.putString("userId", userId);
        SecurityDivisionFragment fragment = new SecurityDivisionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.security_division_list_fragment;
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Arguments are read before the base setup runs because loadData dereferences orderBean
        // for the city code; missing arguments leave it null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("intent_extra_enter_type");
            userId = arguments.getString("userId");
            orderBean = (OrderBean) arguments.getSerializable("bean");
        }
        super.initView(view);
        etSearch = (EditText) findView(R.id.head_et_search);
        View viewSearch = (View) findView(R.id.head_search);
        // A search tap reloads the list with the name typed at that moment.
        viewSearch.setOnClickListener(v -> {
            etSearch.getText().toString().trim();
            refreshData();
        });
        refreshData();
    }

    @Override
    public BaseListAdapter getAdapter() {
        SecurityDivisionAdapter adapter = new SecurityDivisionAdapter(baseEntities);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryRepairOrdersBean itemBean = (HistoryRepairOrdersBean) adapter.getItem(position);
                // Choosing the excluded person shows a toast and keeps the screen open; for
                // example, with userId "u1", a tap on a row whose userId is "u1" is refused, while
                // any other row is posted.
                if (!StringUtils.isEmpty(userId) && userId.equals(itemBean.getUserId())){
                    ToastUtils.showCenter(getContext(), "请重新选择一个");
                    return;
                }
                // The event is posted before the activity finishes, so subscribers receive the
                // choice and the screen closes right after.
                EventBus.getDefault().post(new HistoryRepairOrdersEvent(itemBean, mType));
                getActivity().finish();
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
        // Also stops the refresh and load-more indicators whenever loading is hidden.
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    protected HistoryRepairOrderPresenter createPresenter() {
        return new HistoryRepairOrderPresenter();
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        // Page size is fixed at 10 and must match the divisor in queryHistoryRepairOrdersCRM.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        parameter.put("employeeName", etSearch.getText().toString().trim());
        // The city filter comes from the order's licensing city, so only people for that city are
        // listed.
        parameter.put("cityCode", orderBean.getLicensingCityCode());
        ((HistoryRepairOrderPresenter) getPresenter()).queryHistoryRepairOrdersCRM(parameter);
    }

    @Override
    public void queryHistoryRepairOrdersCRM(HistoryRepairOrdersListBean data) {
        if (data != null) {
            // total is updated even when the page comes back empty.
            total = data.getTotal();
            List<HistoryRepairOrdersBean> rows = data.getRows();
            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();       //总记录数
                // Ceiling division: 15 records give (15 + 9) / 10 = 2 pages, so a non-empty third
                // page would not be appended.
                totalPageNum = (totalRecord + 10 - 1) / 10;   //计算获取到的总页数
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty page shows the empty view but keeps earlier rows and leaves page
                // unchanged.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
