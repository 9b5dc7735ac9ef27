/*
 * Declares the Model, Presenter and View roles with the same request-then-callback shape as the
 * legalize contract. It shares that contract's status, bank, broker, upload and user lookups. In
 * place of the legalize submission it has editUserInfo, which sends EditUserInfoParams and gets
 * back an untyped result.
 */
package com.lanvevel.crmapp.ui.legalize.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.EditUserInfoParams;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.io.File;
import java.util.List;

import retrofit2.Response;

/**
 * FUN : 我的模块-个人信息
 */
public interface MineProfileContract {

    interface Model {

        void checkLegalizeStatus(String employeeId, XxBaseHttpObserver<LegalizeBean> o);
        void getBankList(XxBaseHttpObserver<List<BankBean>> o);
        void searchBrokerByPhone(String phone, XxBaseHttpObserver<BrokerBean> o);
        /**
         * The edit result is typed only as Object, so neither side is given a bean shape for it.
         * Only the upload keeps the raw Retrofit Response.
         */
        void editUserInfo(EditUserInfoParams body, XxBaseHttpObserver<Object> o);
        void getFileUpload(File file, DictionaryHttpObserver<Response<UserAvatarBean>> o);
        void getUserInfo(String user_id, XxBaseHttpObserver<UserBean> o);

    }

    interface Presenter extends IPresenter {

        void checkLegalizeStatus(String employeeId);
        void getBankList();
        void searchBrokerByPhone(String phone);
        void editUserInfo(EditUserInfoParams body);
        void getFileUpload(File file);
        void getUserInfo(String user_id);

    }

    interface View extends IView<Presenter> {

        void confirmLegalizeStatus(LegalizeBean bean);
        void setBankNameList(List<BankBean> bean);
        void setBrokerByPhone(BrokerBean broker);
        /**
         * Receives whatever Object the edit call produced, and only when its message was empty.
         */
        void editUserInfo(Object bean);
        void setFileUpload(Response<UserAvatarBean> bean);
        void getUserInfo(UserBean bean);

    }

}
