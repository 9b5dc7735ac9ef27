/*
 * Declares the message screen's contract: the model loads a page of messages and marks one as read
 * through XxBaseHttpObserver callbacks, while the presenter forwards the same two requests and the
 * view receives the list or the untyped read result.
 */
package com.lanvevel.crmapp.ui.main.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.home.MsgHaveReadBody;
import com.lanvevel.crmapp.bean.home.MsgListBean;

import java.util.Map;

public class MsgContract {
    public interface Model {
        void getMsgList(Map<String, String> map, XxBaseHttpObserver<MsgListBean> observer);

        void setMsgHaveRead(MsgHaveReadBody body, XxBaseHttpObserver<Object> observer);
    }

    public interface View extends MvpBaseView {
        void setMsgList(MsgListBean msgListBean);
        void setMsgHaveReadResult(Object obj);
    }

    public interface Presenter {
        void getMsgList(Map<String, String> map);

        void setMsgHaveRead(MsgHaveReadBody msgHaveReadBody);
    }
}
