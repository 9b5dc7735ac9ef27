/*
 * Drives the contract-upload screen: getFileUpload and saveContracts call the model and use the
 * retrofit Response to decide whether the view gets the result or the user gets a toast. Both use
 * the same handling for non-2xx replies: they read errorMsg from the JSON error body and fall back
 * to the status code and reason. Failures reported through onFailed are shown with a different
 * toast helper.
 */
package com.lanvevel.crmapp.ui.contract.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.contract.ContractParamter;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.contract.mvp.contract.ContractUploadContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Response;

public class ContractUploadPresenter extends BasePresenter implements ContractUploadContract.Presenter {
    private ContractUploadContract.Model mModel;
    private ContractUploadContract.View mView;

    /**
     * The context is kept in the inherited mContext for toasts. The constructor registers itself
     * with the view through setPresenter, so the view has its presenter once construction ends.
     */
    public ContractUploadPresenter(Context context, ContractUploadContract.Model Model, ContractUploadContract.View view) {
        this.mContext = context;
        this.mModel = Model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getFileUpload(File file) {
        mModel.getFileUpload(file, new DictionaryHttpObserver<Response<FileUploadBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<FileUploadBean> bean) {
                // Only a 2xx reply reaches the view, and the Response is passed whole with its
                // body unread.
                if (bean.isSuccessful()) {
                    mView.setFileUpload(bean);
                } else {
                    try {
                        // For a 400 with body {"errorMsg":"bad file"}, the toast reads bad file.
                        // An unreadable or non-JSON body, or one without errorMsg, lands in the
                        // catch and shows, for example, 500 Internal Server Error.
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
                ToastUtil.makeText(mContext, msg);
            }
        });
    }

    @Override
    public void saveContracts(ContractParamter body) {
        mModel.saveContracts(body, new DictionaryHttpObserver<Response<ResponseJson<Object>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ResponseJson<Object>> bean) {
                if (bean.isSuccessful()) {
                    // A 2xx reply counts as saved only when the body's msg is empty; a non-empty
                    // msg is shown as a toast and the view is not told.
                    if (StringUtils.isEmpty(bean.body().getMsg())) {
                        // The whole Response is passed as the view's Object argument.
                        mView.saveContracts(bean);
                    } else {
                        ToastUtils.showCenter(mContext, bean.body().getMsg());
                    }
                } else {
                    try {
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
                ToastUtil.makeText(mContext, msg);
            }
        });
    }
}
