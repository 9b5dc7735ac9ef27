/*
 * Drives the message list screen: the base class holds the MsgModel from createModel and the
 * attached view. Each request gives the model an XxBaseHttpObserver that shows the loading layout
 * on start, hides it on finish, and passes data or a toast to the view.
 */
package com.lanvevel.crmapp.ui.main.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.home.MsgHaveReadBody;
import com.lanvevel.crmapp.bean.home.MsgListBean;
import com.lanvevel.crmapp.ui.main.mvp.contract.MsgContract;
import com.lanvevel.crmapp.ui.main.mvp.model.MsgModel;

import java.util.Map;

public class MsgPresenter extends MvpBasePresenter<MsgModel, MsgContract.View> implements MsgContract.Presenter {

    /**
     * Supplies a new MsgModel to the base class; the request methods reach it through getModel().
     */
    @Override
    protected MsgModel createModel() {
        return new MsgModel();
    }

    @Override
    public void getMsgList(Map<String, String> map) {
        getModel().getMsgList(map, new XxBaseHttpObserver<MsgListBean>() {
            @Override
            public void onStart() {
                // Every callback checks getView() for null first, so a callback that runs with no
                // view attached does nothing.
                if (getView() != null) getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, MsgListBean data) {
                if (getView() != null) getView().setMsgList(data);
            }

            @Override
            public void onFailed(String error) {
                if (getView() != null) getView().showToast(error);
            }
        });
    }

    @Override
    public void setMsgHaveRead(MsgHaveReadBody msgHaveReadBody) {
        getModel().setMsgHaveRead(msgHaveReadBody, new XxBaseHttpObserver<Object>() {
            @Override
            public void onStart() {
                if (getView() != null) getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, Object data) {
                // The read result is passed on untyped; MsgFragment ignores its value and only
                // uses the call as a signal to reload.
                if (getView() != null) getView().setMsgHaveReadResult(data);
            }

            @Override
            public void onFailed(String error) {
                // A failure surfaces only as a toast with the error text; nothing else on the view
                // changes here.
                if (getView() != null) getView().showToast(error);
            }
        });
    }
}
