/*
 * Declares the view and presenter for locating a message in history, with the same two requests
 * and callbacks as the history records contract; both loads deliver a MsgRecordBean.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;

public interface HistoryMsgPositionContract {

    interface View extends IBaseDisplay {
        void showOrienMsgRecordSuccess(MsgRecordBean data);

        void showAllMsgRecordsSuccess(MsgRecordBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadAllMsgRecords(int dasAccountId, int pageSize, int pageNum, String startTime, String endTime);

        public abstract void loadOrienMsgRecord(int count, int type, String sessionId);
    }

}
