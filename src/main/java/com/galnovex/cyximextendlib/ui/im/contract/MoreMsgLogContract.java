/*
 * Declares the view and presenter for the message log, a single request by session id whose result
 * arrives as a MsgLogBean.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;

public interface MoreMsgLogContract {

    interface View extends IBaseDisplay {

        void showMsgLogSuccess(MsgLogBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadMsgLog(String sessionId);
    }

}
