/*
 * Connects the car-model view to its model: the constructor stores context, model and view and
 * registers itself with the view, then getCarModelList passes a brand id and query string to the
 * model and forwards the received list to the view.
 */
package com.lanvevel.crmapp.ui.common.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.common.mvp.contract.CarModelListContractList;

import java.util.List;

public class CarModelListPresenter extends BasePresenter implements CarModelListContractList.Presenter {

    private Context mcontext;
    private CarModelListContractList.Model mModel;
    private CarModelListContractList.View mView;

    public CarModelListPresenter(Context context, CarModelListContractList.Model model, CarModelListContractList.View view) {
        this.mModel = model;
        this.mView = view;
        this.mcontext = context;
        mView.setPresenter(this);
    }

    @Override
    public void getCarModelList(String brandId, String queryGacNioModel) {
        mModel.getCarModelList(brandId, queryGacNioModel, new FonBaseObserver<List<CarModelBean>>(mcontext) {
            @Override
            public void onSucceedFon(String msg, List<CarModelBean> o) {
                mView.getCarModelList(o);
            }

            @Override
            public void onFailed(String errMsg) {
                // Failure is left to FonBaseObserver's own handling, so the view receives no call
                // on this path.
                super.onFailed(errMsg);
            }
        });
    }
}
