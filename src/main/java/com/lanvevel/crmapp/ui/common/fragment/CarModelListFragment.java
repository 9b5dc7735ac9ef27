/*
 * Lists car models in a pull-to-refresh RecyclerView, filtered by the text in a search box and by
 * a queryGacNioModel value passed in the fragment arguments. A pull-to-refresh and a tap on the
 * search view both call the presenter with the trimmed search text and that value. The presenter
 * returns results through getCarModelList, which swaps in a new adapter and ends the refresh and
 * loading indicators.
 */
package com.lanvevel.crmapp.ui.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.common.adapter.CarModelAdapter;
import com.lanvevel.crmapp.ui.common.mvp.contract.CarModelListContractList;
import com.lanvevel.crmapp.ui.common.mvp.model.CarModelListModel;
import com.lanvevel.crmapp.ui.common.mvp.presenter.CarModelListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CarModelListFragment extends FonBaseFragment implements CarModelListContractList.View, View.OnClickListener {
    private CarModelListContractList.Presenter mPresenter;
    private RecyclerView mRv;
    private EditText mEt;
    private SmartRefreshLayout mSrl;
    private List<CarModelBean> mData;
    /**
     * Read from the arguments in initView. It stays null if the key is absent.
     */
    private String queryGacNioModel;

    public static CarModelListFragment newInstance(String queryGacNioModel) {
        Bundle args = new Bundle();
        CarModelListFragment fragment = new CarModelListFragment();
        // Stored under the same key that initView reads back.
        args.putString("queryGacNioModel", queryGacNioModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(CarModelListContractList.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new CarModelListPresenter(context, new CarModelListModel(), this);
    }

    @Override
    protected void initView(View view) {
        Bundle extras = getArguments();
        if (extras != null) {
            queryGacNioModel = extras.getString("queryGacNioModel");
        }
        mData = new ArrayList<>();
        mEt = (EditText) findView(R.id.et_search);
        View search = (View) findView(R.id.view_search);
        search.setOnClickListener(this);
        mSrl = (SmartRefreshLayout) findView(R.id.refreshLayout);
        mRv = (RecyclerView) findView(R.id.recyclerView);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        // The search text is read and trimmed at refresh time, so a pull uses whatever filter is
        // typed at that moment. A box holding only spaces sends an empty string.
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.getCarModelList(mEt.getText().toString().trim(), queryGacNioModel));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_search:
                // Same call as the refresh listener, so tapping search re-queries without starting
                // the refresh layout. getCarModelList still calls finishRefresh afterwards.
                mPresenter.getCarModelList(mEt.getText().toString().trim(), queryGacNioModel);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.car_model_list_fragment;
    }

    @Override
    public void getCarModelList(List<CarModelBean> data) {
        mData = data;
        // Each result replaces the previous adapter, so rows never pile up across searches. An
        // empty list shows the empty view.
        CarModelAdapter adapter = new CarModelAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        mSrl.finishRefresh();
        hideLoadingLayout();
    }
}
