/*
 * Declares loading PotenCusInfo by a business id and then saving an UpdatePotenParameter. Success
 * for each call goes to its own view callback, and addExceptionInfo carries an error message as a
 * String.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.PotenCusInfo;
import com.lanvevel.crmapp.bean.submarine.PotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;

/**
 * Declared as a class, so each nested interface needs the explicit public modifier to be visible
 * outside this package.
 */
public class SubmarineEditContract {
    public interface Model {
        void queryPotenCusInfoByCusBusinessId(String id, XxBaseHttpObserver<PotenCusInfo> httpObserver);
        /**
         * The observer is the raw XxBaseHttpObserver type, while the view callback expects a
         * PotenCusRecordBean.
         */
        void updatePotenCusRecord(UpdatePotenParameter updatePotenParameter, XxBaseHttpObserver httpObserver);
    }

    public interface View extends MvpBaseView {
        void queryPotenCusInfoSuccess(PotenCusInfo potenCusInfo);
        void addExceptionInfo(String message);
        void updatePotenCusRecordSuccess(PotenCusRecordBean potenCusRecordBean);
    }

    /**
     * Unlike most contracts here, this Presenter does not extend IPresenter.
     */
    public interface Presenter {
        void queryPotenCusInfoByCusBusinessId(String id);
        void updatePotenCusRecord(UpdatePotenParameter updatePotenParameter);
    }
}
