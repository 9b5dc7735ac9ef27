/*
 * Defines the distribution screen's contract: listing tracks, loading brokers for a city and
 * transferring a clue with an AssignClueInfoDTO, each Presenter call mirrored by a Model call and
 * a View success callback.
 */
package com.lanvevel.crmapp.ui.track.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;

import java.util.List;
import java.util.Map;

public class TrackDistributionContract {
    public interface Model {
        void getList(Map<String, String> parameter, XxBaseHttpObserver<TrackListBean> observer);

        void getBrokerList(String cityId, XxBaseHttpObserver<List<BrokerBean>> observer);

        void transfer(AssignClueInfoDTO bean, XxBaseHttpObserver<Object> observer);
    }

    public interface View extends MvpBaseView {
        /**
         * isRefresh is passed to Presenter.getList but not to Model.getList, so the presenter must
         * carry it through to this callback.
         */
        void getListSuccess(TrackListBean bean, boolean isRefresh);

        void getBrokerListSuccess(List<BrokerBean> bean);

        void transferSuccess(Object bean);

    }

    public interface Presenter {
        void getList(Map<String, String> parameter, boolean isRefresh);

        void getBrokerList(String cityId);

        void transfer(AssignClueInfoDTO bean);
    }

}
