/*
 * Declares presenter calls that load a user's common phrases, passing a content string, and that
 * delete one phrase by id. It also declares the view callbacks that receive the list or the delete
 * reply.
 */
package com.galnovex.cyximextendlib.ui.plugin.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;

import java.util.List;

/**
 * 常用语
 */
public interface CommonLanguageContract {
    abstract class Presenter extends BasePresenter<CommonLanguageContract.View> {
        public abstract void loadCommonLanguageList(String userId, String content);

        /**
         * The id passed here is the same regularSentenceId that the edit request uses to identify
         * a phrase.
         */
        public abstract void postDeleteCommonLanguage(String regularSentenceId);
    }

    interface View extends IBaseDisplay {
        void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> data);

        void showDeleteCommonLanguageSuccess(String data);
    }
}
