/*
 * Loads lists of potential customers for the view through two queries that share one
 * SubmarineModelList from getModel(). Both follow the same pattern: the loading layout is shown in
 * onStart and hidden in onFinish, the SubmarineListBean goes to a view callback, and failures are
 * toasted. They differ only in the model method called and in the view method that receives the
 * list, setSubmarineList or queryPotenCusList. Each callback checks getView() for null before use.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineContractList;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineModelList;

import java.util.Map;

public class SubmarinePresenterList extends MvpBasePresenter<SubmarineModelList, SubmarineContractList.View> implements SubmarineContractList.Presenter {
    /**
     * Factory used for getModel(); each call builds a new SubmarineModelList.
     */
    @Override
    protected SubmarineModelList createModel() {
        return new SubmarineModelList();
    }

    @Override
    public void getSubmarineList(Map<String, String> parameter) {
        // The map is passed to the model as given, so the caller supplies every query key.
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
    public void queryPotenCusList(Map<String, String> map) {
        getModel().queryPotenCusList(map, new XxBaseHttpObserver<SubmarineListBean>() {
            @Override
            public void onStart() {
                if (getView() != null){
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null){
                    getView().hideLoadingLayout();
                }
            }

            @Override
            public void onSucceed(String msg, SubmarineListBean data) {
                if (getView() != null){
                    // Results of this query go to queryPotenCusList on the view, not
                    // setSubmarineList, so the view can tell the two sources apart.
                    getView().queryPotenCusList(data);
                }

            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null){
                    getView().showToast(errMsg);
                }
            }
        });
    }
}
