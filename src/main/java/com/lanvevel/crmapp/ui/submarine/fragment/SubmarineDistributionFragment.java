/*
 * Shows a paged list of potential-customer records so that checked rows can be reassigned to a
 * broker. Pages are requested through the presenter in loadData, using the search box text and the
 * filters that arrive in a ConditionQueryBean event, and setSubmarineList appends each page to
 * baseEntities. The adapter shares baseEntities, so the list and the select-all flag are cleared
 * together before every reload. The broker is picked in BrokerListActivity and comes back as a
 * BrokerBean event. Confirm then sends the checked ids and the broker id to the presenter, and a
 * successful reassignment reloads the list.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.bean.submarine.SubmarineBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;
import com.lanvevel.crmapp.ui.common.BrokerListActivity;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineDistributionRvAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineDistributionContractList;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineDistrubutionModelList;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineDistributionPresenterList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SubmarineDistributionFragment extends MvpBaseListFragment<SubmarineDistrubutionModelList, SubmarineDistributionContractList.View, SubmarineDistributionPresenterList, SubmarineBean> implements SubmarineDistributionContractList.View, View.OnClickListener {

    /**
     * The arguments bundle stays empty because this fragment takes no parameters.
     */
    public static SubmarineDistributionFragment newInstance() {
        Bundle args = new Bundle();
        SubmarineDistributionFragment fragment = new SubmarineDistributionFragment();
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
     * 筛选列表的bean
     */
    public ArrayList<SubmarineBean> baseEntities = new ArrayList<SubmarineBean>();

    /**
     * 更多筛选
     */
    private String province, city, intentLevel;
    /**
     * 搜索的关键字
     */
    private EditText etSearch;
    /**
     * 经纪人
     */
    private TextView mTvDtb;

    /**
     * 全选
     */
    private ImageView iv_select;

    /**
     * True while select-all is on. It flips after each toggle click and is reset to false whenever
     * the list is cleared, so the next click after a reload selects every row.
     */
    private boolean isSelect;

    /**
     * 分配的潜客id
     */
    private List<String> ids = new ArrayList<String>();

    /**
     * 分配参数
     */
    private ReassignPotenCusRecordParamter createParams = new ReassignPotenCusRecordParamter();

    /**
     * 经纪人的id
     */
    private String broker_id;


    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_distribution_fragment;
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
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
     * Also stops the refresh and load-more indicators, so the pull animation ends whenever the
     * base class hides its loading view.
     */
    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTvDtb = (TextView) findView(R.id.dtb_tv_dtb);
        LinearLayout llDtb = (LinearLayout) findView(R.id.dtb_ll_dtb);
        TextView tvConfirm = (TextView) findView(R.id.dtb_tv_confirm);
        iv_select = (ImageView) findView(R.id.iv_select);
        iv_select.setOnClickListener(this);
        llDtb.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        etSearch = (EditText) findView(R.id.head_et_search);
        View viewSearch = (View) findView(R.id.head_search);
        // A new search clears the loaded rows and the select-all state before reloading, so
        // results for the new keyword are not appended to the old ones. loadData reads the keyword
        // from the box itself.
        viewSearch.setOnClickListener(v -> {
            etSearch.getText().toString().trim();
            baseEntities.clear();
            isSelect = false;
            iv_select.setSelected(false);

            refreshData();
        });
        // Requests the first page as soon as the views are bound.
        refreshData();
    }

    @Override
    protected SubmarineDistributionPresenterList createPresenter() {
        return new SubmarineDistributionPresenterList();
    }

    @Override
    public BaseListAdapter getAdapter() {

        // The adapter wraps the same baseEntities list, so the screen is updated by changing that
        // list and calling notifyDataSetChanged.
        return new SubmarineDistributionRvAdapter(baseEntities);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //悬浮按钮
            case R.id.dtb_ll_dtb:
                // The chosen broker is not returned as an activity result. It arrives through
                // onEvent(BrokerBean).
                Intent intent = new Intent(getActivity(), BrokerListActivity.class);
                startActivity(intent);
                break;
            //确认
            case R.id.dtb_tv_confirm:

                // With no loaded rows, confirm does nothing.
                if ((baseEntities != null && !baseEntities.isEmpty())) {
                    List<String> ids = new ArrayList<String>();
                    //遍历潜客bean。選擇的 潜客IDs
                    for (SubmarineBean bean : baseEntities) {
                        if (bean.isChecked()) {
                            ids.add(bean.getCUSTOMER_BUSINESS_ID());
                        }
                    }
                    // Two preconditions are checked before any request: at least one row is
                    // checked and a broker has been chosen. Each failure shows a toast and
                    // returns.
                    if (ids.size() == 0) {
                        ToastUtil.makeText(context, "请选择要分配的潜客");
                        return;
                    }
                    if (TextUtils.isEmpty(broker_id)) {
                        ToastUtil.makeText(context, "请指定分配的经纪人");
                        return;
                    }
                    // createParams is reused across confirms, and both of its fields are
                    // overwritten every time.
                    createParams.setCustomerBusinessIds(ids);
                    createParams.setConsultant(broker_id);
                    getPresenter().reassignPotenCusRecord(createParams);

                }

                break;
            //全选、反选
            case R.id.iv_select:

                // The toggle only acts on a non-empty list, and it sets every loaded row to the
                // same checked state.
                if ((baseEntities != null && !baseEntities.isEmpty())) {
                    if (isSelect) {
                        iv_select.setSelected(false);
                        //isChecked 方法 是否选择 反选
                        for (SubmarineBean bean : baseEntities) {

                            bean.setChecked(false);
                        }
                    } else {
                        iv_select.setSelected(true);

                        for (SubmarineBean bean : baseEntities) {

                            bean.setChecked(true);
                        }
                    }
                    //遍历之后存入id
                    ids.clear();
                    for (SubmarineBean bean : baseEntities) {
                        if (bean.isChecked()) {
                            ids.add(bean.getCUSTOMER_BUSINESS_ID());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    isSelect = !isSelect;
                }

                break;
        }
    }

    @Override
    public void loadData() {

        // The page size of 10 must match the divisor used in setSubmarineList. pageNum comes from
        // the base class's page counter.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        // Only the role "GHS" is limited to the current user's employee number. Other roles send
        // no consultant.
        switch (CrmApp.sCurrentRole) {
            case "GHS":
                parameter.put("consultant", CrmApp.sUserBean.getEmployeeNo());
                break;
        }
        parameter.put("queryDateType", "");
        // Each optional filter is left out of the request when it is null or empty.
        if (!TextUtils.isEmpty(province)) {
            parameter.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            parameter.put("city", city);
        }
        if (!TextUtils.isEmpty(intentLevel)) {
            parameter.put("intentLevel", intentLevel);
        }
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            parameter.put("customerName", etSearch.getText().toString().trim());
        }
        getPresenter().getSubmarineList(parameter);

    }

    @Override
    public void setSubmarineList(SubmarineListBean data) {
        if (data != null) {
            // Gives the server total to the base list class.
            total = data.getTotal();

            List<SubmarineBean> rows = data.getRows();

            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();
                //计算总页数
                totalPageNum = ((totalRecord + 10 - 1) / 10);
                // For example, total 23 gives (23 + 9) / 10 = 3 pages. Responses for pages 1 to 3
                // are appended and advance page, while a response received when page is 4 is
                // dropped.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty page shows the empty view, and page is not advanced.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void reassignPotenCusRecord(Object o) {
        // After a successful reassignment the list reloads from scratch. broker_id is kept, so the
        // same broker stays selected.
        baseEntities.clear();
        isSelect = false;
        iv_select.setSelected(false);
        refreshData();
        ToastUtil.makeText(context, "潜客分配成功");
    }

    /**
     * 选择经纪人
     */
    @Subscribe
    public void onEvent(BrokerBean bean) {
        // The employee number is the value sent as the consultant on confirm, and the name is only
        // displayed.
        broker_id = bean.getEmployeeNo();
        mTvDtb.setText(bean.getEmployeeName());
    }
    /**
     * 选择筛选条件
     */
    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        // All three filters are replaced, even with empty values, which loadData then leaves out.
        // The list and select-all state are reset before reloading.
        province = bean.getProviceId();
        city = bean.getCityId();
        intentLevel = bean.getIntentLevels();

        baseEntities.clear();
        isSelect = false;
        iv_select.setSelected(false);
        refreshData();
    }
}
