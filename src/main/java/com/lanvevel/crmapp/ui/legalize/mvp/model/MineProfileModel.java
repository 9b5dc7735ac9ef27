/*
 * Backs the profile Model with AppApi: each method starts one request and returns at once, leaving
 * the outcome to the observer it was given. The chain is the same in every method: io_main(), then
 * start_finish(o), then subscribe(o), so the observer is passed to start_finish as well as
 * subscribed. Only getFileUpload reshapes its input; editUserInfo sends its params object
 * unchanged.
 */
package com.lanvevel.crmapp.ui.legalize.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.EditUserInfoParams;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.legalize.mvp.contract.MineProfileContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class MineProfileModel implements MineProfileContract.Model {

    @Override
    public void checkLegalizeStatus(String user_id, XxBaseHttpObserver<LegalizeBean> o) {
        // user_id is the contract's employeeId, passed straight through.
        AppApi.api()
                .checkLegalizeStatus(user_id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(o))
                .subscribe(o);
    }

    @Override
    public void getBankList(XxBaseHttpObserver<List<BankBean>> o) {
        AppApi.api()
                .getBankList()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(o))
                .subscribe(o);
    }

    @Override
    public void searchBrokerByPhone(String phone, XxBaseHttpObserver<BrokerBean> o) {
        AppApi.api()
                .getBrokerByMobile(phone)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(o))
                .subscribe(o);
    }

    @Override
    public void editUserInfo(EditUserInfoParams body, XxBaseHttpObserver<Object> o) {
        // The observer is typed Object, so no bean type is imposed on the reply.
        AppApi.api()
                .editUserInfo(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(o))
                .subscribe(o);
    }

    @Override
    public void getFileUpload(File file, DictionaryHttpObserver<Response<UserAvatarBean>> o) {
        // The body streams the file when the request is sent. A null file throws here, before any
        // request starts.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part uses form field "file" and takes its filename from the File. It goes to the
        // same avatar endpoint as in the legalize model.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        AppApi.api()
                .uploadUserAvatar(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(o))
                .subscribe(o);
    }

    @Override
    public void getUserInfo(String user_id, XxBaseHttpObserver<UserBean> o) {
        AppApi.api()
                .getUserInfo(user_id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(o))
                .subscribe(o);
    }

}
