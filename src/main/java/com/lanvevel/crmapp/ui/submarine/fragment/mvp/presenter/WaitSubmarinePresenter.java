/*
 * Drives the waiting list screen through two list queries, one for each endpoint in
 * WaitSubmarineModel. The base class supplies the model from createModel and the view through
 * getView. Each query shows the loading layout on start, hides it on finish, and passes data to
 * the view or shows a toast on failure.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.SubmarineFuListBean;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.WaitSubmarineContract;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.model.WaitSubmarineModel;

import java.util.Map;

/**
 * The model type is fixed to WaitSubmarineModel, so getModel returns that class without a cast.
 */
public class WaitSubmarinePresenter extends MvpBasePresenter<WaitSubmarineModel, WaitSubmarineContract.View>  implements WaitSubmarineContract.Presenter{
    @Override
    protected WaitSubmarineModel createModel() {
        return new WaitSubmarineModel();
    }

    @Override
    public void getSubmarineFuList(Map<String, String> parameter) {
        // The caller's parameter map is passed unchanged, so the view decides paging and filters.
        getModel().getSubmarineFuList(parameter, new XxBaseHttpObserver<SubmarineFuListBean>() {
            @Override
            public void onStart() {
                // Every callback checks getView for null, so responses that arrive while no view
                // is attached are ignored.
                if(getView()!=null){
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                // Hiding the layout here pairs with showing it in onStart.
                if(getView()!=null){
                    getView().hideLoadingLayout();
                }
            }

            @Override
            public void onSucceed(String msg, SubmarineFuListBean data) {
                if(getView()!=null){
                    // The same view method serves both queries.
                    getView().getSubmarineFuList(data);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure the view keeps its current list and only shows the message.
                if(getView()!=null){
                    getView().showToast(errMsg);
                }
            }
        });
    }

    @Override
    public void getNewSubmarineFuList(Map<String, String> parameter) {
        // This query reports to the same getSubmarineFuList view method, so the view cannot tell
        // which endpoint produced the data. Any request started later must not depend on which one
        // answered first.
        getModel().getNewSubmarineFuList(parameter, new XxBaseHttpObserver<SubmarineFuListBean>() {
            @Override
            public void onStart() {
                if(getView()!=null){
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    getView().hideLoadingLayout();
                }
            }

            @Override
            public void onSucceed(String msg, SubmarineFuListBean data) {
                if(getView()!=null){
                    getView().getSubmarineFuList(data);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if(getView()!=null){
                    getView().showToast(errMsg);
                }
            }
        });
    }
}
