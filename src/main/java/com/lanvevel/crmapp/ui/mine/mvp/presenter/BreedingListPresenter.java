/*
 * Drives the breeding-list screen by type. Each request goes through the model with an inline
 * observer. Its onSucceed sorts the Retrofit response into three outcomes: it hands the data to
 * the view, toasts a server message, or toasts the error body's errorMsg or the HTTP status.
 * Transport failures arrive in onFailed as plain text.
 */
package com.lanvevel.crmapp.ui.mine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.mine.BreedingListBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.mine.mvp.contract.BreedingListContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Response;

public class BreedingListPresenter extends BasePresenter implements BreedingListContract.Presenter {

    private BreedingListContract.Model mModel;
    private BreedingListContract.View mView;

    /**
     * mContext is the inherited BasePresenter field used for every toast, and the view is bound to
     * this presenter before the constructor returns.
     */
    public BreedingListPresenter(Context context, BreedingListContract.Model model, BreedingListContract.View view) {
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void brokerBreedingList(final String type) {
        // Each call builds a new observer that captures type, so every response is reported to the
        // view together with the type it was requested for.
        mModel.brokerBreedingList(type, new DictionaryHttpObserver<Response<ResponseJson<BreedingListBean>>>() {
            // onStart and onFinish are empty, so no loading state is driven from here.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ResponseJson<BreedingListBean>> bean) {
                if (bean.isSuccessful()){
                    // A non-empty msg takes precedence over the success flag. For example, HTTP
                    // 200 with msg "" and isSuccess true reaches the view, while msg "Not found"
                    // is toasted and the view is not called even if isSuccess is true.
                    if (StringUtils.isEmpty(bean.body().getMsg())) {
                        // An empty msg together with isSuccess false ends here with no toast and
                        // no view call.
                        if (bean.body().isSuccess()){
                            mView.brokerBreedingList(bean, type);
                        }
                    }else {
                        ToastUtils.showCenter(mContext,bean.body().getMsg());
                    }
                }else{
                    // On non-2xx the server is expected to send JSON with an errorMsg field; if
                    // reading or parsing fails, the stack trace is printed and the HTTP status shown.
                    try {
                        String s = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(s);
                        String errorMsg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    }catch (Exception e){
                        e.printStackTrace();
                        // For example, a 500 reply whose body is not JSON shows "500" followed by
                        // the HTTP reason phrase.
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // Transport failures use ToastUtil.makeText, while replies from the server use
                // ToastUtils.showCenter.
                ToastUtil.makeText(mContext, msg);
            }
        });
    }
}
