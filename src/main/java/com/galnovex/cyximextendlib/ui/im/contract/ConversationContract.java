/*
 * Declares the view and presenter for the single chat screen. It covers plugins, clue sources,
 * common phrases, business cards, user info, picture upload, voice recognition with a Baidu token,
 * session status and lead conversion. The presenter is bound to this View type through
 * BasePresenter.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import android.view.ViewGroup;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;

import java.io.File;
import java.util.List;

/**
 * 功能	    singleChat 契约类
 */
public interface ConversationContract {

    interface View extends IBaseDisplay {

        void showPluginInfoSuccess(List<ChatPluginBean> data);

        void showClueSourceSuccess(List<ClueSourceBean> data);

        void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> data);

        void showSendBussinessCardInfoSuccess(GetBussinessCardBean bean);

        void showChatUserInfoSuccess(ChatUserInfoDataBean byId);

        /**
         * Returns the uploaded URL together with the local path given to uploadPic, so the view
         * can tell which local picture the URL belongs to.
         */
        void showUploadPicSuccess(String url, String localPath);

        void showBaiduVoiceTokenSuccess(BaiduVoiceTokenBean baiduToken);

        void showBaiduVoiceResultSuccess(VoiceRecogResultBean result, ViewGroup contentView);

        void showImSessionStatusSuccess(IMSessionStatusBean data);

        void showAddConvertSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadPluginInfo();

        public abstract void loadClueSource();

        public abstract void loadCommonLanguageList(String searchName, String sessionId);

        public abstract void loadSendBussinessCardInfo(String userId);

        public abstract void loadChatUserInfo(String userId);

        public abstract void uploadPic(File file, String localFilePath);

        public abstract void getBaiduVoiceRecognitionToken();

        /**
         * Takes the recognition token as a plain string, while the view receives it as a bean
         * through showBaiduVoiceTokenSuccess; the content view is carried through to
         * showBaiduVoiceResultSuccess along with the result.
         */
        public abstract void getBaiduVoiceRecognitionResult(byte[] param, String token, ViewGroup contentView);

        public abstract void loadImSessionStatus(String userId);

        /**
         * Takes a boxed Long, so a null lead id can reach the implementation.
         */
        public abstract void postAddConvert(Long leadsId);
    }

}
