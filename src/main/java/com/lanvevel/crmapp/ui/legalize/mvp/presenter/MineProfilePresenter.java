/*
 * Runs the profile screen's requests the same way the legalize presenter does, but swaps the
 * submission for editUserInfo. Status, bank, broker and user lookups go through FonBaseObserver
 * and hand their bean to the View. editUserInfo also uses FonBaseObserver, but treats a non-empty
 * message as an error to toast. Only the upload reads the raw Response, falling back from the
 * body's errorMsg to the HTTP code and message.
 */
package com.lanvevel.crmapp.ui.legalize.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.EditUserInfoParams;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.legalize.mvp.contract.MineProfileContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class MineProfilePresenter extends BasePresenter implements MineProfileContract.Presenter {

    /**
     * Fixed by the constructor, so all callbacks report to this View.
     */
    private MineProfileContract.Model mModel;
    private MineProfileContract.View mView;

    public MineProfilePresenter(Context context, MineProfileContract.Model model, MineProfileContract.View view) {
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
        // The presenter registers with its View only after context, model and view are stored.
        this.mView.setPresenter(this);
    }

    @Override
    public void checkLegalizeStatus(String employeeId) {
        mModel.checkLegalizeStatus(employeeId, new FonBaseObserver<LegalizeBean>(mContext) {
            @Override
            public void onSucceedFon(String message, LegalizeBean bean) {
                // A non-empty message drops the status silently.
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
                // The list is forwarded without looking at message.
                mView.setBankNameList(bean);
            }
        });
    }

    @Override
    public void searchBrokerByPhone(String phone) {
        // The phone string goes to the model unchanged, with no format check here.
        mModel.searchBrokerByPhone(phone,new FonBaseObserver<BrokerBean>(mContext) {
            @Override
            public void onSucceedFon(String message, BrokerBean bean) {
                mView.setBrokerByPhone(bean);
            }
        });
    }

    @Override
    public void editUserInfo(EditUserInfoParams body) {
        mModel.editUserInfo(body, new FonBaseObserver<Object>(mContext) {
            @Override
            public void onSucceedFon(String message, Object bean) {
                // An empty message means success, and the untyped result goes to the View. Any
                // other message is shown as a centered toast, and the View is not called.
                if (StringUtils.isEmpty(message)){
                    mView.editUserInfo(bean);
                }else {
                    // Reads the presenter's own context explicitly; it is the same one the
                    // observer was built with.
                    ToastUtils.showCenter(MineProfilePresenter.this.mContext,message);
                }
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
                // A 2xx upload goes straight to the View as the whole Response.
                if (bean.isSuccessful()){
                    mView.setFileUpload(bean);
                }else {
                    try {
                        // A missing or non-JSON error body ends in the catch, which shows the HTTP
                        // status.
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

            // Transport failures show the message with ToastUtil, not the centered style used for
            // HTTP errors.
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
                // message is ignored, and the bean is forwarded as is.
                mView.getUserInfo(bean);
            }
        });
    }

}
