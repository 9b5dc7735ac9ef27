/*
 * Lets the user pick a car series to share. Brands load first, the first brand's series fill the
 * list, and choosing a brand in the dropdown reloads the series for that brand. Tapping a series
 * builds a link, shows a share dialog with the passed-in user name and avatar, and on confirm
 * returns the series, tagged with the brand text, to the caller with result code 54. selBrandId is
 * the state read by both loadData and the dropdown listener, and trains maps dropdown positions to
 * brand ids.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.spread.adapter.CarTypeAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.DropBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CarTypeContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.CarTypePresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.DropdownButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆类型选择列表
 */
public class CarTypeActivity extends RefreshActivity<CarTypePresenter> implements CarTypeContract.View {

    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.ctf_db_brand_select)
    DropdownButton ctfDbBrandSelect;
    @BindView(R2.id.ctf_ll_layout)
    LinearLayout ctfLlLayout;

    private CarTypeAdapter mAdapter;
    /**
     * Read from the launching intent's extras and stays null when no extras were passed; userName
     * and headImageUrl are only forwarded to the share dialog.
     */
    String userName;
    String headImageUrl;

    /**
     * Dropdown source list, where dropdown position p is trains.get(p); index 0 holds the
     * placeholder with id "-1" that onBrandResult adds before any brand.
     */
    private List<DropBean> trains = new ArrayList<>();
    /**
     * Empty until brands arrive, so a loadData before then requests series with an empty brand id.
     */
    private String selBrandId = "";//选中的品牌-id

    @Override
    public void loadData() {
        getPresenter().reqCarSeriesList(selBrandId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            userName = mBundle.getString("userName");
            headImageUrl = mBundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
        mTitleTv.setText(StringUtils.getString(R.string.str_spread_vehicle_model));
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initListener();
        getPresenter().reqBrandList();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // 初始化刷新控件
        initRefreshLayout();
        // Pull-to-refresh is switched off, so the list is reloaded by brand selection rather than
        // by a pull gesture.
        mRefreshLayout.setEnableRefresh(false);
        mAdapter = new CarTypeAdapter(R.layout.item_car_type_layout);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        ctfDbBrandSelect.setOnDropItemSelectListener(position -> {
            // Picking the placeholder at position 0 sets selBrandId to "-1" and requests series
            // with that id.
            selBrandId = trains.get(position).getId();
            ctfDbBrandSelect.setText(trains.get(position).getName());
            getPresenter().reqCarSeriesList(selBrandId);
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarSeriesBean carSeriesBean = (CarSeriesBean) adapter.getItem(position);
                String topBarCommonLink = carSeriesBean.getTodetailUrl();
                // 拼接实际的跳转URL
                StringBuilder builder = new StringBuilder();
                // For a series with detail URL U and id 12, stored token T and app source A, this
                // yields U?userToken=T&carserialId=12&appId=A, with the values appended as they
                // are stored.
                builder.append(topBarCommonLink)
                        .append("?")
                        .append("userToken").append("=")
                        .append(SPUtils.get("user_token")).append("&")
                        .append("carserialId").append("=")
                        .append(carSeriesBean.getCarserialId()).append("&")
                        .append("appId").append("=")
                        .append(SPUtils.get("app_source"));
                String topBarLink = builder.toString();
                // The 54 passed to the dialog matches the result code given to setResult on
                // confirm.
                CustomDialogUtils.getInstance(mActivity).ShowCustomShareTopLineDialog(54, carSeriesBean.getName(), headImageUrl, userName, topBarLink, new DlgCallback() {
                    @Override
                    public void sure(Object obj) {
                        // Copies the dropdown's displayed brand name into the bean so the caller
                        // receives the brand along with the series.
                        carSeriesBean.setCarBrand(ctfDbBrandSelect.getText());
                        Intent intent = new Intent();
                        intent.putExtra("carTypeBean", carSeriesBean);
                        setResult(54, intent);
                        finish();
                    }

                    @Override
                    public void cancel(Object obj) {

                    }
                });
            }
        });
    }

    @Override
    public void onBrandResult(List<BrandBean> data) {
        // The placeholder goes in first so that dropdown positions line up with trains indices,
        // with the brands starting at index 1.
        trains.add(new DropBean("-1", "品牌"));
        // With an empty brand list only the placeholder is stored, the dropdown gets no data and
        // no series request is made.
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                BrandBean brandBean = data.get(i);
                trains.add(new DropBean(brandBean.getBrandId(), brandBean.getBrandName()));
            }
            // 数据全部设定完毕要调用设置数据源的方法
            ctfDbBrandSelect.setData(trains, ctfLlLayout);
            // The initial selection is data.get(0), which sits at trains index 1, not the
            // placeholder at index 0.
            ctfDbBrandSelect.setText(data.get(0).getBrandName());
            selBrandId = data.get(0).getBrandId();
            getPresenter().reqCarSeriesList(selBrandId);
        }
    }

    @Override
    public void onCarSeriesResult(List<CarSeriesBean> dataBean) {
        // Hands the series list to the base class's setLoadData for display in mAdapter.
        setLoadData(mAdapter, dataBean);
    }
}
