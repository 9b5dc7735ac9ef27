/*
 * Sends an update of a potential-customer record through the model and routes the raw Retrofit
 * response back to the view or to a toast. The constructor stores context, model and view, then
 * registers itself with the view through setPresenter, so the view must already exist when the
 * presenter is built. Only a 2xx response reaches updatePotenCusRecordSuccess; error statuses also
 * arrive in onSucceed and are toasted from their body.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.submarine.PotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineAddContract;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Response;

public class SubmarineAddPresenter extends BasePresenter implements SubmarineAddContract.Presenter{
    private SubmarineAddContract.Model mModel;
    private SubmarineAddContract.View mView;

    /**
     * mContext is the field inherited from BasePresenter, and every toast in the callbacks below
     * reads it.
     */
    public SubmarineAddPresenter(Context context, SubmarineAddContract.Model model, SubmarineAddContract.View view) {
        mContext = context;
        mModel = model;
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void updatePotenCusRecord(UpdatePotenParameter params) {
        // onStart and onFinish are left empty, so this request shows no loading indicator.
        mModel.updatePotenCusRecord(params,new DictionaryHttpObserver<Response<PotenCusRecordBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<PotenCusRecordBean> bean) {
                if (bean.isSuccessful()){
                    mView.updatePotenCusRecordSuccess(bean);
                }else {
                    // The error body is read as JSON and its "errorMsg" field is shown; a body
                    // that is not JSON or lacks that field is logged, and the HTTP status shown.
                    try {
                        // A 422 with body {"errorMsg":"Phone exists"} toasts Phone exists; with a
                        // plain-text body the JSON parse throws and the toast reads 422 followed
                        // by the HTTP reason phrase.
                        String str = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        String errorMsg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext,errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(mContext,bean.code() + " " + bean.message());
                    }
                }

            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showCenter(mContext,msg);
            }
        });
    }


}
