/*
 * Converts a clue record into a potential customer by passing the parameters to the model and
 * reporting the Retrofit response. The constructor wires context, model and view and registers
 * itself with the view through setPresenter. A 2xx response goes to clueRecord2PotenCusSuccess
 * with the whole Response, and other statuses are toasted. onFailed toasts the message string it
 * is given. No loading state is shown, since onStart and onFinish do nothing.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.submarine.TrackClue3PotenBean;
import com.lanvevel.crmapp.bean.track.params.ClueRecord2PotenCus;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineCreateContract;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Response;

public class SubmarineCreatePresenter extends BasePresenter implements SubmarineCreateContract.Presenter {
    private SubmarineCreateContract.Model mModel;
    private SubmarineCreateContract.View mView;

    public SubmarineCreatePresenter(Context context, SubmarineCreateContract.Model model, SubmarineCreateContract.View view) {
        // Assigning the inherited mContext is required, because every toast below uses it.
        mContext = context;
        mModel = model;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void clueRecord2PotenCus(ClueRecord2PotenCus params) {
        mModel.clueRecord2PotenCus(params, new DictionaryHttpObserver<Response<TrackClue3PotenBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<TrackClue3PotenBean> bean) {
               if (bean.isSuccessful()) {
                   mView.clueRecord2PotenCusSuccess(bean);
               } else {
                   // The "errorMsg" field of the JSON error body is toasted; any parse or read
                   // failure is printed and the HTTP status shown.
                   try {
                       // errorBody().string() consumes the body, so it is read only once; a 500
                       // whose body is not JSON ends in the catch and shows 500 followed by the
                       // reason phrase, for example 500 Internal Server Error.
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
