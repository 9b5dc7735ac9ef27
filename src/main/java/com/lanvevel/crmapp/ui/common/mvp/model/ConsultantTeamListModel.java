/*
 * Requests the consultant team list from the app API, which takes no arguments, and streams the
 * result into the caller's observer.
 */
package com.lanvevel.crmapp.ui.common.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.common.FollowConsultantTeamBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.common.mvp.contract.ConsultantTeamListContractList;

import java.util.List;

public class ConsultantTeamListModel implements ConsultantTeamListContractList.Model {
    @Override
    public void getConsultantTeamList(FonBaseObserver<List<FollowConsultantTeamBean>> observer) {
        // No request is sent until subscribe runs, so both transformers composed above apply to
        // this subscription.
        AppApi.api()
                .getConsultantTeamList()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
