/*
 * Connects the financial list screen to its model. Each request passes an observer whose onStart
 * and onFinish show and hide loading on the view, and whose results are forwarded to the view or
 * shown as a toast. Every callback first checks that a view is still attached, so replies that
 * arrive after the view is gone are dropped. The car request also reads the HTTP status and the
 * message in the body to decide between success and an error toast.
 */
package com.lanvevel.crmapp.ui.financial.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.financial.ClickCarBean;
import com.lanvevel.crmapp.bean.financial.FinancialListBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.financial.mvp.contract.FinacialListContract;
import com.lanvevel.crmapp.ui.financial.mvp.model.FinacialListModel;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * @PackgerName : com.lanvevel.crmapp.ui.financial.mvp.presenter
 * @FileName : FinacialListPresenter
 * @Description 功能描述: 金融列表
 */
public class FinacialListPresenter extends MvpBasePresenter<FinacialListModel, FinacialListContract.View> implements FinacialListContract.Presenter {


    @Override
    protected FinacialListModel createModel() {
        return new FinacialListModel();
    }

    @Override
    public void getFinancialList(Map<String, String> paramMap) {
        // A new observer is made for each call, so overlapping requests report separately.
        getModel().getFinancialList(paramMap, new XxBaseHttpObserver<FinancialListBean>() {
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
            public void onSucceed(String msg, FinancialListBean baseResponse) {
                if (getView() != null) {
                    getView().getFinancialList(baseResponse);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    // Failure text from the observer is shown as a toast; the list is left as it
                    // is.
                    getView().showToast(errMsg);
                }
            }
        });
    }

    @Override
    public void clickCar(Map<String, String> paramMap) {
        // This observer receives the raw Response, so it must check the HTTP status itself rather
        // than relying on onFailed.
        getModel().clickCar(paramMap, new DictionaryHttpObserver<Response<ClickCarBean>>() {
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
            public void onSucceed(Response<ClickCarBean> clickCarBeanResponse) {
                // With no view attached, the reply is dropped before any part of the response is
                // read.
                if (getView() == null) {
                    return;
                }
                if (clickCarBeanResponse.isSuccessful()) {
                    // An empty msg in a successful body counts as success and triggers the view's
                    // refresh. A non-empty msg is treated as a rejection and only shown, so the
                    // list is not reloaded.
                    if (StringUtil.isEmpty(clickCarBeanResponse.body().getMsg())) {
                        getView().clickCar(clickCarBeanResponse);
                    } else {
                        getView().showToast(clickCarBeanResponse.body().getMsg());
                    }
                } else {
                    // On HTTP failure, the error body is parsed as JSON and its "errorMsg" field
                    // is shown. If the body is unreadable or the field is missing, the error is
                    // logged and the HTTP status is shown.
                    try {
                        String responseStr = clickCarBeanResponse.errorBody().string();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String errorMsg = jsonObject.getString("errorMsg");
                        getView().showToast(errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback toast joins the HTTP status code and reason phrase, e.g.
                        // "500 Internal Server Error".
                        getView().showToast(clickCarBeanResponse.code() + " " + clickCarBeanResponse.message());
                    }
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
}
