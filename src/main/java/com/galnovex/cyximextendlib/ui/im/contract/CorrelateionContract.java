/*
 * Declares the view and presenter for linking a chat user to a potential user: a paged search by
 * name, type and account, and a relate call whose result comes back as a string.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;

public interface CorrelateionContract {
    interface View extends IBaseDisplay {

        void showPotentialUserSuccess(PotentialUserBean data);

        void showPotentialUserRelateSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadPotentialUser(String userName, int pageNum, int pageSize, int userType, int dasAccountId);

        public abstract void loadPotentialUserRelate(String userId, String objUserId, int type, String sessionId);
    }
}
