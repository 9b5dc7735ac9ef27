/*
 * Loads the consultant team list for its view: the constructor stores context, model and view and
 * registers as the view's presenter, then each getConsultantTeamList call starts a new model
 * request with a fresh observer.
 */
package com.lanvevel.crmapp.ui.common.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.common.FollowConsultantTeamBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.common.mvp.contract.ConsultantTeamListContractList;

import java.util.List;

public class ConsultantTeamListPresenter extends BasePresenter implements ConsultantTeamListContractList.Presenter {

    private Context mcontext;
    private ConsultantTeamListContractList.Model mModel;
    private ConsultantTeamListContractList.View mView;

    public ConsultantTeamListPresenter(Context context, ConsultantTeamListContractList.Model model, ConsultantTeamListContractList.View view) {
        this.mModel = model;
        this.mView = view;
        this.mcontext = context;
        mView.setPresenter(this);
    }

    @Override
    public void getConsultantTeamList() {
        // Each call builds a new observer, so repeated calls run separate requests and can deliver
        // a list to the view more than once.
        mModel.getConsultantTeamList(new FonBaseObserver<List<FollowConsultantTeamBean>>(mcontext) {
            @Override
            public void onSucceedFon(String msg, List<FollowConsultantTeamBean> o) {
                mView.getConsultantTeamList(o);
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
            }
        });
    }
}
