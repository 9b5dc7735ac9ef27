/*
 * Declares a single paged-style query: a String-to-String map goes to the model with an
 * XxBaseHttpObserver, and the view receives the decoded RecordListBean. The view extends
 * MvpBaseView, not IView<Presenter>.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.RecordListBean;

import java.util.Map;

public interface SubmarineReceiveRecordListContract {
    interface Model {
        void queryMyRecordList(Map<String, String> map, XxBaseHttpObserver<RecordListBean> httpObserver);
    }

    interface View extends MvpBaseView {
        void queryMyRecordList(RecordListBean recordListBean);
    }

    interface Presenter extends IPresenter {
        void queryMyRecordList(Map<String, String> map);
    }
}
