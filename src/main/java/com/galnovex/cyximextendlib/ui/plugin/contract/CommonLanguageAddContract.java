/*
 * Pairs a presenter that adds or edits a user's common phrase with the view callbacks that receive
 * the server's string reply for each action.
 */
package com.galnovex.cyximextendlib.ui.plugin.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;

/**
 * 添加常用语
 */
public interface CommonLanguageAddContract {
    abstract class Presenter extends BasePresenter<CommonLanguageAddContract.View> {
        public abstract void postAddCommonLanguage(String userId, String content);

        /**
         * Editing also needs dealerId and the regularSentenceId of the phrase being changed, which
         * adding does not.
         */
        public abstract void postEditCommonLanguage(String userId, String content, String dealerId, String regularSentenceId);

    }

    interface View extends IBaseDisplay {
        void showAddCommonLanguageSuccess(String data);

        void showEditCommonLanguageSuccess(String data);
    }
}
