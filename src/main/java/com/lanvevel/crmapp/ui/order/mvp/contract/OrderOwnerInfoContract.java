/*
 * Declares two owner operations that share one Presenter, Model and View. The first reads an
 * OwnerManageById record by string id. The second submits a ModifyOwnerInfoParams body.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.order.OwnerManageById;
import com.lanvevel.crmapp.bean.order.params.ModifyOwnerInfoParams;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

public interface OrderOwnerInfoContract {
    interface Presenter extends IPresenter {
        void getOwnerManageById(String id);

        void modifyOwnerInfo(ModifyOwnerInfoParams body);
    }

    interface View extends IView<Presenter> {
        void getOwnerManageById(OwnerManageById bean);

        /**
         * The modify result is typed only as Object, so the View gets no typed fields from it.
         */
        void modifyOwnerInfo(Object object);
    }

    interface Model {
        void getOwnerManageById(String id, FonBaseObserver<OwnerManageById> observer);

        void modifyOwnerInfo(ModifyOwnerInfoParams body, FonBaseObserver<Object> observer);
    }
}
