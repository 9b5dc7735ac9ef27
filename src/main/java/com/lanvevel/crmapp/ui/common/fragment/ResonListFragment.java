/*
 * Loads the list of reasons straight from the API and shows it in a pull-to-refresh RecyclerView,
 * with no presenter. initView starts a refresh whose listener calls getReasonList. That method
 * builds an observer, runs the request through the RxHelper transformers and subscribes. The
 * observer treats a successful HTTP response with an empty msg as data and installs a new adapter.
 * Otherwise it ends the refresh and shows the message as a toast.
 */
package com.lanvevel.crmapp.ui.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.ReasonListBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.common.adapter.ReasonListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ResonListFragment extends FonBaseFragment {
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;
    private List<ReasonListBean.DataBean> mData;

    public static ResonListFragment newInstance() {
        Bundle args = new Bundle();
        ResonListFragment fragment = new ResonListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used. The request and its handling live entirely in getReasonList.
        return null;
    }

    @Override
    protected void initView(View view) {
        getArguments();
        mData = new ArrayList<>();
        mSrl = (SmartRefreshLayout) findView(R.id.refreshLayout);
        mRv = (RecyclerView) findView(R.id.recyclerView);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        // Every pull re-runs the whole request; nothing is cached between pulls.
        mSrl.setOnRefreshListener(refreshLayout ->
                getReasonList());
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.reason_model_list_fragment;
    }


    private void getReasonList() {
        // onStart and onFinish do nothing here, so all UI updates happen in onSucceed and
        // onFailed.
        DictionaryHttpObserver<Response<ReasonListBean>> observer = new DictionaryHttpObserver<Response<ReasonListBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(Response<ReasonListBean> bean) {
                // A non-2xx response shows the status message as a toast and stops the refresh
                // spinner.
                if (bean.isSuccessful()) {
                    // A non-empty msg in the body is treated as an error text even when the HTTP
                    // status is successful. Only an empty msg lets the data through.
                    if (StringUtil.isEmpty(bean.body().getMsg())) {
                        mData = bean.body().getData();
                        ReasonListAdapter adapter = new ReasonListAdapter(mData);
                        adapter.setEmptyView(getEmptyView());
                        mRv.setAdapter(adapter);
                        // finishRefresh is also called on the msg error and failed request paths.
                        mSrl.finishRefresh();
                        hideLoadingLayout();
                    } else {
                        mSrl.finishRefresh();
                        ToastUtil.makeText(context, bean.body().getMsg());
                    }
                } else {
                    mSrl.finishRefresh();
                    ToastUtil.makeText(context, bean.message());
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failure hides the loading layout, stops the refresh spinner and shows the message.
                hideLoadingLayout();
                mSrl.finishRefresh();
                ToastUtil.makeText(context, msg);
            }
        };
        // The same observer instance is handed both to start_finish and to subscribe.
        AppApi.api().getReasonList()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
