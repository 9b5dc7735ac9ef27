/*
 * Declares the view and presenter for the message list: the presenter loads chat plugins and ends
 * a chat by session id, and the view gets the plugin list or a string result.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;

import java.util.List;

public interface MessageListContract {

    interface View extends IBaseDisplay {
        void showPluginInfoSuccess(List<ChatPluginBean> data);

        void showDestroyChatSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadPluginInfo();

        public abstract void loadDestroyChat(String sessionId);
    }

}
