/*
 * Shows a brand dropdown above a list of car series and fills both through the presenter. Startup
 * asks for brands, and onBrandResult fills the dropdown, picks the first real brand and requests
 * its series. Picking another dropdown entry, or lazyLoad, requests series for selBrandId, and
 * onCarSeriesResult hands each result to the adapter. Tapping a row opens a web page built from
 * stored preferences, and tapping a row's share icon opens a share dialog with a built link.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.CarTypeAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.DropBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CarTypeContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.CarTypePresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.DropdownButton;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：车型信息Fragment界面
 */
public class CarTypeFragment extends RefreshFragment<CarTypePresenter> implements CarTypeContract.View {

    @BindView(R2.id.ctf_db_brandSelect)
    DropdownButton ctfDbBrandSelect;
    @BindView(R2.id.ctf_ll_layout)
    LinearLayout ctfLlLayout;
    @BindView(R2.id.cu_rv_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R2.id.cu_rl_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CarTypeAdapter mAdapter;
    /**
     * Dropdown entries, indexed by the position the dropdown reports; index 0 is always the "-1"
     * placeholder added by onBrandResult.
     */
    private List<DropBean> trains = new ArrayList<>();
    /**
     * Empty until a brand list arrives or the user picks an entry, so a lazyLoad before that
     * requests series with an empty id.
     */
    private String selBrandId = "";

    public CarTypeFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_type;
    }

    @Override
    protected void initEventAndData() {
        // initRecyclerView must run before initListener, because initListener attaches click
        // listeners to mAdapter, which is only created there.
        initRecyclerView();
        initListener();
        getPresenter().reqBrandList();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        initRefreshLayout();
        // Pull-to-refresh is turned off, so the list reloads only when a brand is chosen or on
        // lazyLoad.
        mRefreshLayout.setEnableRefresh(false);
        mAdapter = new CarTypeAdapter(R.layout.item_car_type_layout);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        ctfDbBrandSelect.setOnDropItemSelectListener(position -> {
            // Position 0 is the placeholder, so choosing it sends "-1" as the brand id.
            selBrandId = trains.get(position).getId();
            ctfDbBrandSelect.setText(trains.get(position).getName());
            getPresenter().reqCarSeriesList(selBrandId);
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                CarSeriesBean item = (CarSeriesBean) helper.getData().get(position);
                // Appends query parameters to the item's detail URL; for carserialId 12 the result
                // ends with "?userToken=<token>&carserialId=12&appId=<source>".
                String targetUrl = item.getTodetailUrl()
                        + "?userToken=" + SPUtils.get("user_token")
                        + "&carserialId=" + item.getCarserialId()
                        + "&appId=" + SPUtils.get("app_source");
                Intent mIntent = new Intent(mContext, WebViewActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("platDataUrl", targetUrl);
                mBundle.putInt("fromType", 54);
                mIntent.putExtras(mBundle);
                mContext.startActivity(mIntent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share icon is handled; other child clicks do nothing.
                if (view.getId() == R.id.iv_carType_share) {
                    CarSeriesBean seriesBean = (CarSeriesBean) adapter.getItem(position);
                    SharedPreferences sp = mContext.getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
                    // Role values come from the "GalnoVexCarOwner" preferences and fall back to
                    // empty strings when missing.
                    String linkUrl = seriesBean.getShareUrl()
                            + "?carserialId=" + seriesBean.getCarserialId()
                            + "&appId=" + SPUtils.get("app_source")
                            + "&roleCode=" + sp.getString("sp_key_user_role_code", "")
                            + "&roleName=" + sp.getString("sp_key_user_roleName", "")
                            + "&imChannel=Client"
                            + "&shareTime=" + System.currentTimeMillis();
                    CustomDialogUtils.getInstance(mContext).ShowCustomeShareDialog(false, "", "",
                            seriesBean.getName(), seriesBean.getCarserialPic(),
                            seriesBean.getIntroduction(), linkUrl);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getPresenter().reqCarSeriesList(selBrandId);
    }

    @Override
    public void onBrandResult(List<BrandBean> data) {
        // The placeholder is added even for an empty list, but the dropdown only gets its data
        // when at least one brand came back.
        trains.add(new DropBean("-1", "品牌"));
        if (!data.isEmpty()) {
            for (BrandBean bean : data) {
                trains.add(new DropBean(bean.getBrandId(), bean.getBrandName()));
            }
            ctfDbBrandSelect.setData(trains, ctfLlLayout);
            // data.get(0) is the first real brand, which sits at trains index 1 after the
            // placeholder, so the initial request uses a real brand id rather than "-1".
            ctfDbBrandSelect.setText(data.get(0).getBrandName());
            selBrandId = data.get(0).getBrandId();
            getPresenter().reqCarSeriesList(selBrandId);
        }
    }

    @Override
    public void onCarSeriesResult(List<CarSeriesBean> dataBean) {
        // Each series result goes to the base class's setLoadData together with the adapter.
        setLoadData(mAdapter, dataBean);
    }
}
