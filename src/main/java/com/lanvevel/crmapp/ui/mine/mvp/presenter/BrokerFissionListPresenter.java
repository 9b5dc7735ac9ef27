/*
 * Drives the broker fission list screen. Each call sends one argument-free request through the
 * model with an inline observer. onSucceed forwards a clean successful body to the view, toasts
 * any non-empty server msg, and for non-2xx replies toasts the error body's errorMsg or the HTTP
 * status. onFailed shows transport errors as text.
 */
package com.lanvevel.crmapp.ui.mine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.mine.BrokerFissionListBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.mine.mvp.contract.BrokerFissionListContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Response;

public class BrokerFissionListPresenter extends BasePresenter implements BrokerFissionListContract.Presenter {

    private BrokerFissionListContract.Model mModel;
    private BrokerFissionListContract.View mView;

    /**
     * mContext comes from BasePresenter and backs all toasts; setPresenter ties the view to this
     * instance during construction.
     */
    public BrokerFissionListPresenter(Context context, BrokerFissionListContract.Model model, BrokerFissionListContract.View view) {
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void brokerFissionList() {
        // A new observer is created on every call; nothing is stored between requests.
        mModel.brokerFissionList(new DictionaryHttpObserver<Response<ResponseJson<BrokerFissionListBean>>>() {
            // Both lifecycle hooks are left empty, so any progress display must be handled
            // elsewhere.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ResponseJson<BrokerFissionListBean>> bean) {
                if (bean.isSuccessful()){
                    // The view is called only when HTTP is 2xx, msg is empty and isSuccess is
                    // true. Any non-empty msg is toasted instead, even alongside a success flag.
                    if (StringUtils.isEmpty(bean.body().getMsg())) {
                        // If msg is empty and isSuccess is false, the reply is dropped without any
                        // feedback.
                        if (bean.body().isSuccess()){
                            mView.brokerFissionList(bean);
                        }
                    }else{
                        ToastUtils.showCenter(mContext,bean.body().getMsg());
                    }
                }else{
                    // Error bodies are read as JSON text; a missing errorMsg key throws, is
                    // logged, and the HTTP status is shown.
                    try {
                        String s = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(s);
                        String errorMsg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    }catch (Exception e){
                        e.printStackTrace();
                        // For example, a 404 whose error body lacks errorMsg shows "404" followed
                        // by the reason phrase Retrofit reports.
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failures that never produced an HTTP response arrive here as a message string
                // and are shown with ToastUtil.
                ToastUtil.makeText(mContext, msg);
            }
        });
    }
}
