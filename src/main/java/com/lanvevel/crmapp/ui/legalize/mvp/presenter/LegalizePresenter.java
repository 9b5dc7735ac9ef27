/*
 * Drives the legalize screen by turning each View request into a Model call and routing the reply
 * back to the View. Plain lookups use a FonBaseObserver built with mContext and pass their bean
 * on. The submission and the file upload use DictionaryHttpObserver and inspect the raw Response
 * themselves. On a 2xx reply the View gets the Response; otherwise the JSON errorMsg, or failing
 * that the HTTP code and message, is shown as a centered toast. The constructor fixes context,
 * model and view and registers itself with the View, so it must run before any request.
 */
package com.lanvevel.crmapp.ui.legalize.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBody;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.legalize.mvp.contract.LegalizeContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class LegalizePresenter extends BasePresenter implements LegalizeContract.Presenter {

    /**
     * Both are set once in the constructor and never reassigned, so every callback reports to the
     * View given at construction.
     */
    private LegalizeContract.Model mModel;
    private LegalizeContract.View mView;

    public LegalizePresenter(Context context, LegalizeContract.Model model, LegalizeContract.View view) {
        // mContext comes from BasePresenter; every observer and toast here uses it.
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
        // Done last so the View is handed a presenter whose model and view are already assigned.
        this.mView.setPresenter(this);
    }

    @Override
    public void checkLegalizeStatus(String employeeId) {
        mModel.checkLegalizeStatus(employeeId, new FonBaseObserver<LegalizeBean>(mContext) {
            @Override
            public void onSucceedFon(String message, LegalizeBean bean) {
                // Only an empty message lets the status reach the View; otherwise the reply is
                // dropped and nothing is shown.
                if (StringUtil.isEmpty(message)) {
                    mView.confirmLegalizeStatus(bean);
                }
            }
        });
    }

    @Override
    public void getBankList() {
        mModel.getBankList(new FonBaseObserver<List<BankBean>>(mContext) {
            @Override
            public void onSucceedFon(String message, List<BankBean> bean) {
                // Whatever list arrives, null or empty included, goes to the View unchanged, and
                // message is ignored.
                mView.setBankNameList(bean);
            }
        });
    }

    @Override
    public void searchBrokerByPhone(String phone) {
        mModel.searchBrokerByPhone(phone,new FonBaseObserver<BrokerBean>(mContext) {
            @Override
            public void onSucceedFon(String message, BrokerBean bean) {
                mView.setBrokerByPhone(bean);
            }
        } );
    }

    @Override
    public void toLegalize(LegalizeBody body) {
        mModel.toLegalize(body, new DictionaryHttpObserver<Response<ResponseJson<LegalizeBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ResponseJson<LegalizeBean>>  bean) {
                if(bean.isSuccessful()){
                    // A 2xx reply still counts as failed when its msg is non-empty: the msg is
                    // toasted and the View is not called. body() must be non-null here, because it
                    // is read for getMsg.
                    if (StringUtils.isEmpty(bean.body().getMsg())){
                        mView.legalizeResult(bean);
                    }else {
                        ToastUtils.showCenter(mContext,bean.body().getMsg());
                    }
                }else {
                    try {
                        // A non-2xx body is expected to be JSON holding an errorMsg field;
                        // anything else prints a stack trace and shows the HTTP status.
                        String result = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(result);
                        String errorMsg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }
            }

            // Failures that never produced a Response arrive here as a message. They use ToastUtil
            // rather than the centered ToastUtils.
            @Override
            public void onFailed(String message) {
                ToastUtil.makeText(mContext, message);
            }
        });
    }

    @Override
    public void getFileUpload(File file) {
        mModel.getFileUpload(file, new DictionaryHttpObserver<Response<UserAvatarBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<UserAvatarBean> bean) {
                // Unlike toLegalize, a 2xx upload goes to the View without checking any message in
                // the body.
                if (bean.isSuccessful()){
                    mView.setFileUpload(bean);
                }else {
                    try {
                        // errorBody can be read only once; if it is missing or not JSON, the catch
                        // prints it and shows the HTTP status.
                        String result = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(result);
                        String errorMsg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext,errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(mContext,bean.code() + " " + bean.message());
                    }
                }

            }

            @Override
            public void onFailed(String message) {
                ToastUtil.makeText(mContext, message);
            }
        });
    }

    @Override
    public void getUserInfo(String user_id) {
        mModel.getUserInfo(user_id, new FonBaseObserver<UserBean>(mContext) {
            @Override
            public void onSucceedFon(String message, UserBean bean) {
                // The loaded user is passed on as is, and the message is not looked at.
                mView.getUserInfo(bean);
            }
        });
    }

}
