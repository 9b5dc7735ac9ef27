/*
 * Defines the roles for loading the consultant team list, which needs no arguments: the presenter
 * asks the model with an observer, and the view is handed the list when it arrives.
 */
package com.lanvevel.crmapp.ui.common.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.common.FollowConsultantTeamBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.List;

public interface ConsultantTeamListContractList {

    interface Model {
        void getConsultantTeamList(FonBaseObserver<List<FollowConsultantTeamBean>> observer);
    }

    interface View extends IView<Presenter> {
        void getConsultantTeamList(List<FollowConsultantTeamBean> consultantTeamBeans);
    }

    interface Presenter extends IPresenter {
        void getConsultantTeamList();
    }
}
