/*
 * Loads online-contract review data for one order number and passes the Response to the view only
 * when three checks pass: HTTP success, an empty msg in the body, and a data code of 0. A
 * non-empty msg becomes a toast, and non-2xx replies go through the errorMsg parsing below.
 * Observer-reported failures are shown via onFailed.
 */
package com.lanvevel.crmapp.ui.contract.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.contract.OnlineContractBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.contract.mvp.contract.OnlineContractReviewContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Response;

public class OnlineContractReviewPresenter extends BasePresenter implements OnlineContractReviewContract.Presenter {
    private OnlineContractReviewContract.Model mModel;
    private OnlineContractReviewContract.View mView;

    /**
     * Like the upload presenter, it stores the context for toasts and registers itself with the
     * view in the constructor.
     */
    public OnlineContractReviewPresenter(Context context, OnlineContractReviewContract.Model Model, OnlineContractReviewContract.View view) {
        this.mContext = context;
        this.mModel = Model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void appGetViewPage(String orderNo) {
        mModel.appGetViewPage(orderNo, new DictionaryHttpObserver<Response<OnlineContractBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<OnlineContractBean> bean) {
                if (bean.isSuccessful()) {
                    // body() and getData() are dereferenced without null checks, so a 2xx reply
                    // must carry both.
                    if (StringUtils.isEmpty(bean.body().getMsg())) {
                        // A nonzero data code with an empty msg ends silently, with no view call
                        // and no toast.
                        if (bean.body().getData().getCode() == 0) {
                            mView.appGetViewPage(bean);
                        }
                    } else {
                        ToastUtils.showCenter(mContext, bean.body().getMsg());
                    }
                } else {
                    try {
                        // A missing error body, text that is not JSON or a missing "errorMsg"
                        // field is caught below, logged, and the HTTP status is shown.
                        String errorBody = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        String msg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }

            }

            @Override
            public void onFailed(String msg) {
                // Non-2xx statuses arrive in onSucceed above; this shows whatever message the
                // observer reports here.
                ToastUtil.makeText(mContext, msg);
            }
        });
    }
}
