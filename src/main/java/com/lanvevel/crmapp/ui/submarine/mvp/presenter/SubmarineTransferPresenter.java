/*
 * Loads an organization's broker list and sends a reassignment request for a potential-customer
 * record. The two calls use different observer kinds. The broker call gets unwrapped data plus a
 * message, while the reassign call gets the raw Retrofit Response and must read the HTTP status
 * itself. Reassignment success depends only on that status, not on a body message. Errors from
 * either call are shown as centered toasts through the inherited mContext.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineTransferContract;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class SubmarineTransferPresenter extends BasePresenter implements SubmarineTransferContract.Presenter {
    private SubmarineTransferContract.Model mModel;
    private SubmarineTransferContract.View mView;

    public SubmarineTransferPresenter(Context context, SubmarineTransferContract.Model model, SubmarineTransferContract.View view) {
        // mContext is the inherited field that every toast in both requests reads.
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getBrokerList(String orgId) {
        // Empty onStart and onFinish mean no loading indicator is shown while brokers load.
        mModel.getBrokerList(orgId, new XxBaseHttpObserver<List<BrokerBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String msg, List<BrokerBean> bean) {
                // The broker list reaches the view only when msg is empty. Any non-empty message
                // is shown instead.
                if (StringUtil.isEmpty(msg)){
                    mView.getBrokerListSuccess(bean);
                }else{
                    ToastUtils.showCenter(mContext,msg);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // Transport failures show the observer's error text.
                ToastUtils.showCenter(mContext,errMsg);
            }
        });
    }

    @Override
    public void reassignPotenCusRecord(ReassignPotenCusRecordParamter body) {
        // The response is passed whole, so the view receives the full Response and not just its
        // body.
        mModel.reassignPotenCusRecord(body, new DictionaryHttpObserver<Response<ResponseJson<Object>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ResponseJson<Object>> bean) {
                // Any 2xx status counts as success, even if the body holds a message, and the view
                // gets the whole response.
                if (bean.isSuccessful()){
                    mView.reassignPotenCusRecord(bean);
                }else {
                    // error responses carry the message in the "errorMsg" field of the body
                    try {
                        // errorBody can be read only once. If it is null or lacks "errorMsg", the
                        // exception is printed and the HTTP status is shown.
                        String errorJson = bean.errorBody().string();
                        JSONObject jsonObject_errorBody = new JSONObject(errorJson);
                        String errorMsg = jsonObject_errorBody.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback shows the HTTP code and reason, for example "404 Not
                        // Found".
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // Transport failures, where no HTTP response exists, show the observer's message
                // text.
                ToastUtils.showCenter(mContext,msg);
            }
        });
    }
}
