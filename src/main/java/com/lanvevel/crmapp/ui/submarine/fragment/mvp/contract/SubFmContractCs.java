/*
 * Defines the view, model and presenter roles for loading a customer's channel call-in records.
 * The presenter takes only a customer id, the model runs the request with an XxBaseHttpObserver,
 * and the view receives the resulting ClueChannelRecordBeanList.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBeanList;

/**
 * 电话线索
 */

public interface SubFmContractCs {
    interface View extends MvpBaseView {
        /**
         * 获取渠道留电
         */
        void queryClueChannelRecordSuccess(ClueChannelRecordBeanList recordBeanList);
    }

    interface Model {
        /**
         * 获取渠道留电
         */
        void queryClueChannelRecord(String customerId, XxBaseHttpObserver<ClueChannelRecordBeanList> observer);
    }

    interface Presenter {
        /**
         * 获取渠道留电
         */
        void queryClueChannelRecord(String customerId);
    }
}
