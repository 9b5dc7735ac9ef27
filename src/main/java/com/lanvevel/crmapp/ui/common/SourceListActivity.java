/*
 * A single list screen is reused for many selection lists, and the "type" string extra read in
 * initDataBeforeView picks which one. getAdapter maps type to an adapter; for dictionary-backed
 * types it first pulls the rows from CrmApp.sDictionaryBean into the data field. initView sets the
 * toolbar title, and for the two numeric types it copies cached CrmApp lists into baseEntities.
 * Only the department and consultant types show the search box, get a SourceListFilter and load
 * from the server, where each result is mapped to a SourceBean row. Paging and pull-to-refresh are
 * turned off.
 */
package com.lanvevel.crmapp.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.base.BaseListTitleActivity;
import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConsultantBean;
import com.lanvevel.crmapp.bean.common.OrgBean;
import com.lanvevel.crmapp.bean.common.SourceBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.SourceListFilter;
import com.lanvevel.crmapp.ui.common.adapter.BrokerRvAdapter;
import com.lanvevel.crmapp.ui.common.adapter.CancelResonAdapter;
import com.lanvevel.crmapp.ui.common.adapter.CarModelAdapter;
import com.lanvevel.crmapp.ui.common.adapter.CtCodeAdapter;
import com.lanvevel.crmapp.ui.common.adapter.CusPropertyAdapter;
import com.lanvevel.crmapp.ui.common.adapter.FailReasonAdapter;
import com.lanvevel.crmapp.ui.common.adapter.OrderStatusAdapter;
import com.lanvevel.crmapp.ui.common.adapter.OwnerPropertyAdapter;
import com.lanvevel.crmapp.ui.common.adapter.PlanStatusAdapter;
import com.lanvevel.crmapp.ui.common.adapter.SourceListAdapter;
import com.lanvevel.crmapp.ui.common.adapter.TimeRangeAdapter;
import com.lanvevel.crmapp.ui.common.adapter.UsePropertyAdapter;
import com.lanvevel.crmapp.ui.common.adapter.VehicleKindAdapter;
import com.lanvevel.crmapp.ui.common.adapter.VehiclePurposeAdapter;
import com.lanvevel.crmapp.ui.common.adapter.VehicleTypeAdapter;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SourceListActivity extends BaseListTitleActivity<SourceBean> {

    @Override
    public BaseListAdapter getAdapter() {
        // These four types all show SourceBean rows from baseEntities through one adapter. The two
        // numeric types are filled in initView from cached CrmApp lists, and the two named types
        // are filled from the server. type must be non-null, since every test here calls equals on
        // it.
        if(type.equals("source_org_name")||
                type.equals("source_consultant_name")||
                type.equals("157402")||
                type.equals("15740101")){
            return new SourceListAdapter(type, R.layout.source_list_item, baseEntities);
        }
        // The car model list reads its rows straight from CrmApp.sCarModelList and does not use
        // the data field.
        if(type.equals("car_model_list")){
            return new CarModelAdapter(CrmApp.sCarModelList);
        }else if(type.equals("fail_reason")){
            return new FailReasonAdapter();
        }else if(type.equals("broker_list")){
            return new BrokerRvAdapter();
        }else if(type.equals("time_range")){
            // Each dictionary-backed branch below follows the same steps: store the entry for its
            // key in the data field, then build the adapter from data. If the dictionary or its
            // map is not loaded, data keeps its current value, which is null on first use.
            // time_range also passes the time string from the intent.
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("1911");
            }
            return new TimeRangeAdapter( data,time);
        }else if(type.equals("test_drive_cancel_reson")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("8099");
            }
            return new CancelResonAdapter(data);
        }else if(type.equals("vehicle_type")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("4004");
            }
            return new VehicleTypeAdapter(data);
        }else if(type.equals("owner_property")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("4045");
            }
            return new OwnerPropertyAdapter(data);
        }else if(type.equals("ct_code")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("1508");
            }
            return new CtCodeAdapter(data);
        }else if(type.equals("vehicle_kind")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("9014");
            }
            return new VehicleKindAdapter(data);
        }else if(type.equals("cus_property")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("9015");
            }
            return new CusPropertyAdapter(data);
        }else if(type.equals("use_property")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("9016");
            }
            return new UsePropertyAdapter(data);
        }else if(type.equals("vehicle_purpose")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("9017");
            }
            return new VehiclePurposeAdapter(data);
        }else if(type.equals("order_status")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("4001");
            }
            return new OrderStatusAdapter(data);
        }else if(type.equals("plan_status")){
            if(CrmApp.sDictionaryBean!=null&&CrmApp.sDictionaryBean.dict!=null){
                data = CrmApp.sDictionaryBean.dict.get("2021");
            }
            return new PlanStatusAdapter(data);
        }
        // Any type not matched above falls back to the failure reason adapter.
        return new FailReasonAdapter();
    }

    @Override
    public void loadData() {
        // Only the department and consultant types fetch rows over the network. Every other type
        // already has its rows by the time the adapter is built, or gets them in initView.
        switch (type){
            case "source_org_name"://出行顾问部门
                getOrgDataList();
                break;
            case "source_consultant_name"://出行顾问名称
                getConsultantDataList();
                break;
                default:
        }
    }

    /**
     * Both paging hooks return false, so the list is one fixed page with no load-more or
     * pull-to-refresh.
     */
    @Override
    public boolean isNeedLoadMore() {
        return false;
    }

    @Override
    public boolean isNeedRefresh() {
        return false;
    }

    @Override
    public boolean isNeedItemDecoration() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.source_list_activity;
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
     * Created only for the two searchable types and null otherwise, which onSearchChange checks
     * for.
     */
    private SourceListFilter listFilter;
    private EditText searchView;
    private ViewGroup ll_search;
    /**
     * Selects the list kind. It is read once from the intent and drives every switch in this
     * class.
     */
    public String type;
    public String time;
    /**
     * Dictionary rows for the current type, set as a side effect of getAdapter.
     */
    public ArrayList<DictionaryBean.Data> data = null;
    public String orgId;

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        type = getIntent().getStringExtra("type");
        // time and orgId both take the same "data" extra. Which one is used depends on type:
        // time_range passes it on as time, and the consultant request sends it as orgId.
        time = getIntent().getStringExtra("data");
        orgId = getIntent().getStringExtra("data");
    }

    @Override
    protected void initView() {
        super.initView();
        searchView = findViewById(R.id.head_et_search);
        ll_search = findViewById(R.id.ll_search);
        // The search box is hidden by default and shown below only for the department and
        // consultant types.
        ll_search.setVisibility(View.GONE);
        // initFilter hands adapter to the filter, and the end of this method notifies it, so
        // adapter must already exist when initView runs.
        initFilter();

        switch (type){
            case "157402"://用户行为
                initToolbar(R.id.toolbar,"用户行为");
                // Rows for the two numeric types come from lists cached on CrmApp. When a cache is
                // null nothing is added and the list stays empty.
                if(CrmApp.sourceBeanAction!=null){
                    baseEntities.addAll(CrmApp.sourceBeanAction);
                }
                break;
            case "15740101"://用户渠道
                initToolbar(R.id.toolbar,"用户渠道");
                if(CrmApp.sourceBeanChannel!=null&&CrmApp.sourceBeanChannel.size()>0){
                    baseEntities.addAll(CrmApp.sourceBeanChannel);
                }
                break;
            case "source_org_name"://出行顾问部门
                initToolbar(R.id.toolbar,"出行顾问部门");
                ll_search.setVisibility(View.VISIBLE);
                // refreshData is called only for the two types that loadData fetches for.
                refreshData();
                break;
            case "source_consultant_name"://出行顾问名称
                ll_search.setVisibility(View.VISIBLE);
                initToolbar(R.id.toolbar,"出行顾问名称");
                refreshData();
                break;
            case "car_model_list"://意向车型
                initToolbar(R.id.toolbar,"意向车型");
                break;
            case "fail_reason"://战败原因
                initToolbar(R.id.toolbar,"失败原因");
                break;
            case "broker_list"://分配经纪人选择
                initToolbar(R.id.toolbar,"选择分配");
                break;
            case "time_range"://时间选择
                initToolbar(R.id.toolbar,"时间段");
                break;
            case "test_drive_cancel_reson"://试乘车试驾取消原因
                initToolbar(R.id.toolbar,"取消原因");
                break;
            case "vehicle_type"://车辆用途
                initToolbar(R.id.toolbar,"车辆用途");
                break;
            case "owner_property"://车主性质
                initToolbar(R.id.toolbar,"车主性质");
                break;
            case "ct_code"://证件类型
                initToolbar(R.id.toolbar,"证件类型");
                break;
            case "vehicle_kind"://车辆种类
                initToolbar(R.id.toolbar,"车辆种类");
                break;
            case "cus_property"://购车领域
                initToolbar(R.id.toolbar,"购车领域");
                break;
            case "use_property"://使用性质
                initToolbar(R.id.toolbar,"使用性质");
                break;
            case "vehicle_purpose"://车辆用途
                initToolbar(R.id.toolbar,"车辆用途");
                break;
            case "order_status"://订单状态
                initToolbar(R.id.toolbar,"订单状态");
                break;
            case "plan_status"://试乘试驾状态
                initToolbar(R.id.toolbar,"试乘试驾状态");
                break;
            default:
        }
        // Redraws once for any rows copied above. For the network types, the rows arrive later in
        // the request callbacks, which notify again.
        adapter.notifyDataSetChanged();
    }

    private void initFilter() {
        // Both searchable types build the same filter, giving it baseEntities and the adapter.
        switch (type){
            case "source_org_name"://出行顾问部门
                listFilter = new SourceListFilter<SourceBean>(baseEntities,adapter);
                break;
            case "source_consultant_name"://出行顾问名称
                listFilter = new SourceListFilter<SourceBean>(baseEntities,adapter);
                break;
            default:
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text is trimmed and filtered at once; input made only of
                // spaces becomes the empty key.
                String mFinalSearch = s.toString().trim();
                onSearchChange(mFinalSearch);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onSearchChange(String key) {
        // Types without a filter ignore search input.
        if(listFilter==null)
            return;

        listFilter.filter(key);
    }

    /**
     * Fetches consultants for orgId and rebuilds baseEntities as SourceBean rows. Each
     * consultant's id and name are copied into BASEDATA_ID and BASEDATA_NAME, so SourceListAdapter
     * shows them like any other source row.
     */
    private void getConsultantDataList() {
        XxBaseHttpObserver<List<ConsultantBean>> observer = new XxBaseHttpObserver<List<ConsultantBean>>() {
            @Override
            public void onSucceed(String msg, List<ConsultantBean> result) {
                hideLoadingLayout();
                // The list is cleared before refilling, so a repeated request replaces the rows
                // rather than appending to them. The adapter is notified only when rows were
                // added.
                baseEntities.clear();
                if(result!=null&&result.size()>0){
                    for (ConsultantBean consultantBean : result) {
                        SourceBean bean = new SourceBean();
                        bean.BASEDATA_ID = consultantBean.getConsultantId();
                        bean.BASEDATA_NAME = consultantBean.getConsultantName();
                        baseEntities.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showCenter(SourceListActivity.this,msg);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        };
        // The request sends orgId, which holds the "data" extra. The observer is passed through
        // the two RxHelper transformers before it subscribes.
        AppApi.api().getConsultantList(orgId).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * 获取部门列表
     */
    private void getOrgDataList() {
        // Unlike the consultant request, this one shows the loading layout when it starts.
        XxBaseHttpObserver<List<OrgBean>> observer = new XxBaseHttpObserver<List<OrgBean>>() {
            @Override
            public void onSucceed(String msg, List<OrgBean> result) {
                hideLoadingLayout();
                baseEntities.clear();
                if(result!=null&&result.size()>0){
                    for (OrgBean orgBean : result) {
                        SourceBean bean = new SourceBean();
                        // The department id is converted with String.valueOf before it is stored
                        // in BASEDATA_ID, matching how consultant ids fill the same field.
                        bean.BASEDATA_ID = String.valueOf(orgBean.getOrgId());
                        bean.BASEDATA_NAME = orgBean.getOrgName();
                        baseEntities.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtils.showCenter(SourceListActivity.this,msg);
            }

            @Override
            public void onStart() {
                // The loading layout is hidden on success and on failure; onFinish leaves it
                // as it is.
                showLoadingLayout();
            }

            @Override
            public void onFinish() {

            }

        };
        AppApi.api().getOrgList().compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

}
