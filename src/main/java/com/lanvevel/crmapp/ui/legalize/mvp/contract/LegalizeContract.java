/*
 * Groups the Model, Presenter and View roles of the legalize screen. A Presenter method takes only
 * the request input, calls the Model method of the same name with an observer, and the outcome
 * comes back through a View callback. Model methods return void, so every result is delivered
 * later through the observer they are handed.
 */
package com.lanvevel.crmapp.ui.legalize.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBody;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.io.File;
import java.util.List;

import retrofit2.Response;

/**
 * FUN : 人证合一
 */
public interface LegalizeContract {

    interface Model {

        void checkLegalizeStatus(String employeeId, XxBaseHttpObserver<LegalizeBean> o);
        void getBankList(XxBaseHttpObserver<List<BankBean>> o);
        void searchBrokerByPhone(String phone,XxBaseHttpObserver<BrokerBean> o);
        /**
         * toLegalize and getFileUpload take a DictionaryHttpObserver over the full Retrofit
         * Response, so the caller sees the HTTP status and error body. The other calls get only
         * the parsed bean.
         */
        void toLegalize(LegalizeBody body, DictionaryHttpObserver<Response<ResponseJson<LegalizeBean>>> o);
        void getFileUpload(File file, DictionaryHttpObserver<Response<UserAvatarBean>> o);
        void getUserInfo(String user_id, XxBaseHttpObserver<UserBean> o);
    }

    interface Presenter extends IPresenter {

        void checkLegalizeStatus(String employeeId);
        void getBankList();
        void searchBrokerByPhone(String phone);
        void toLegalize(LegalizeBody body);
        void getFileUpload(File file);
        void getUserInfo(String user_id);

    }

    /**
     * setPresenter comes from IView, and each presenter's constructor calls it with itself.
     */
    interface View extends IView<Presenter> {

        void confirmLegalizeStatus(LegalizeBean bean);
        void setBankNameList(List<BankBean> bean);
        void setBrokerByPhone(BrokerBean broker);
        void legalizeResult(Response<ResponseJson<LegalizeBean>> bean);
        void setFileUpload(Response<UserAvatarBean> bean);
        /**
         * This is a callback that receives the loaded user, not a request.
         */
        void getUserInfo(UserBean bean);

    }

}
