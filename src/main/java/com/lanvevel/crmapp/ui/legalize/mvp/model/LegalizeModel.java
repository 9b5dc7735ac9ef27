/*
 * Turns each legalize Model call into one AppApi request that does not block the caller. Every
 * method takes AppApi.api(), applies RxHelper.io_main() and then RxHelper.start_finish with the
 * caller's observer, and subscribes that same observer. So the observer appears twice in the chain
 * and receives the result, errors included. No state is kept between calls, and each call starts a
 * fresh request.
 */
package com.lanvevel.crmapp.ui.legalize.mvp.model;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBody;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.legalize.mvp.contract.LegalizeContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class LegalizeModel implements LegalizeContract.Model {

    @Override
    public void checkLegalizeStatus(String user_id, XxBaseHttpObserver<LegalizeBean> o) {
        // The contract names this value employeeId; it is forwarded unchanged.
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
    public void searchBrokerByPhone(String phone,XxBaseHttpObserver<BrokerBean> o) {
        AppApi.api()
                .getBrokerByMobile(phone)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(o))
                .subscribe(o);
    }

    @Override
    public void toLegalize(LegalizeBody body, DictionaryHttpObserver<Response<ResponseJson<LegalizeBean>>> o) {
        AppApi.api()
               .toLegalize(body)
               .compose(RxHelper.io_main())
               .compose(RxHelper.start_finish(o))
               .subscribe(o);
    }

    @Override
    public void getFileUpload(File file, DictionaryHttpObserver<Response<UserAvatarBean>> o) {
        // A null file throws here, on the calling thread, before any request exists. The file's
        // bytes are read only when the body is written during the request.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The server receives the part under the form field "file", with the local file name as
        // its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Although the contract calls it getFileUpload, the part goes to the uploadUserAvatar
        // endpoint.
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
