/*
 * Loads the list of potential customers to distribute and reassigns selected records, reporting
 * results to an MVP view. The model comes from createModel and is used through getModel. The list
 * call drives the view's loading layout through onStart and onFinish. The reassign call shows no
 * loading state and inspects the raw Retrofit response itself. Every callback checks getView() for
 * null first, so a result that arrives with no view attached is dropped.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineDistributionContractList;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineDistrubutionModelList;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class SubmarineDistributionPresenterList extends MvpBasePresenter<SubmarineDistrubutionModelList, SubmarineDistributionContractList.View> implements SubmarineDistributionContractList.Presenter {

    /**
     * Factory for the model used through getModel(); it creates a new
     * SubmarineDistrubutionModelList each time it runs.
     */
    @Override
    protected SubmarineDistrubutionModelList createModel() {
        return new SubmarineDistrubutionModelList();
    }


    @Override
    public void getSubmarineList(Map<String, String> parameter) {
        // The parameter map goes to the model unchanged; the parsed SubmarineListBean is handed to
        // setSubmarineList, and any failure message is toasted.
        getModel().getSubmarineList(parameter, new XxBaseHttpObserver<SubmarineListBean>() {
            @Override
            public void onStart() {
                if (getView() != null) {
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingLayout();
                }
            }

            @Override
            public void onSucceed(String msg, SubmarineListBean data) {
                if (getView() != null) {
                    getView().setSubmarineList(data);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    getView().showToast(errMsg);
                }
            }
        });
    }


    @Override
    public void reassignPotenCusRecord(ReassignPotenCusRecordParamter body) {
        getModel().reassignPotenCusRecord(body, new DictionaryHttpObserver<Response<ResponseJson<Object>>>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ResponseJson<Object>> bean) {

                if (getView() != null){
                    // A 2xx reply counts as success only when the body's msg is empty: a 200
                    // carrying msg "Record locked" is toasted, and reassignPotenCusRecord on the
                    // view is not called.
                    if (bean.isSuccessful()){
                        if (StringUtils.isEmpty(bean.body().getMsg())) {
                            getView().reassignPotenCusRecord(bean);
                        }else {
                            getView().showToast(bean.body().getMsg());
                        }

                    }else {
                        // For non-2xx responses only the "errorMsg" field of the JSON error body
                        // is shown; for malformed bodies the HTTP status is shown.
                        try {
                            // A 403 with body {"errorMsg":"No permission"} toasts No permission;
                            // if the body is not JSON or lacks that key, the catch shows 403
                            // Forbidden.
                            String str = bean.errorBody().string();
                            JSONObject jsonObject = new JSONObject(str);
                            String errorMsg = jsonObject.getString("errorMsg");
                            getView().showToast(errorMsg);

                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().showToast(bean.code() + " " + bean.message());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null){
                    getView().showToast(msg);
                }
            }
        });
    }

}
