/*
 * Sends a receive record through the model and turns the raw Retrofit response into either a view
 * callback or a centered toast. The constructor stores the context, model and view and registers
 * itself with the view. A 2xx response whose body message is empty goes to the view as the whole
 * response. A non-empty body message, an HTTP error status or a transport failure is shown as a
 * toast instead, and the view is not called.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordParamter;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReceiveContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Response;

public class SubmarineReceivePresenter extends BasePresenter implements SubmarineReceiveContract.Presenter {
    private SubmarineReceiveContract.Model mModel;
    private SubmarineReceiveContract.View mView;
    /**
     * mContext is the field inherited from BasePresenter; every toast below reads it, so it must
     * be set here before any request is sent.
     */
    public SubmarineReceivePresenter(Context context, SubmarineReceiveContract.Model model, SubmarineReceiveContract.View view) {
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void addReceiveRecord(ReceiveRecordParamter body) {
        // The observer gets the full Retrofit Response rather than unwrapped data, so onSucceed
        // must check the HTTP status itself. The empty onStart and onFinish mean no loading state
        // is shown.
        mModel.addReceiveRecord(body, new DictionaryHttpObserver<Response<ResponseJson<Object>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ResponseJson<Object>> bean) {
               if (bean. isSuccessful()){
                   // An empty or null message counts as success. For example, a body message of ""
                   // passes the response to the view, while any non-empty text is shown as a
                   // toast.
                   if (StringUtils.isEmpty(bean.body().getMsg())){
                       mView.addReceiveRecord(bean);
                   } else {
                       ToastUtils.showCenter(mContext, bean.body().getMsg());
                   }
               }else {
                   // error responses carry the message in the "errorMsg" field of the body
                   try {
                       // Reading the error body consumes it, so it can be read only once; any
                       // parse failure, including a missing "errorMsg" key, is logged and the
                       // HTTP status is shown.
                       String errorJson = bean.errorBody().string();
                       JSONObject jsonObject_errorBody = new JSONObject(errorJson);
                       String errorMsg = jsonObject_errorBody.getString("errorMsg");
                       ToastUtils.showCenter(mContext, errorMsg);
                   } catch (Exception e) {
                       e.printStackTrace();
                       // Falls back to the HTTP status, for example "500 Internal Server Error".
                       ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                   }
               }
            }

            @Override
            public void onFailed(String msg) {
               // A transport failure uses ToastUtil.makeText rather than the centered ToastUtils
               // used above.
               ToastUtil.makeText(mContext, msg);
            }
        });
    }
}
