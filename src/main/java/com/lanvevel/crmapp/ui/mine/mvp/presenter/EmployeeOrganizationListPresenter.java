/*
 * Drives the employee organization screen. One request with no arguments goes through the model
 * with an inline observer. onSucceed passes the full response, whose payload is a list, to the
 * view only for a clean success; otherwise it toasts the server msg, the error body's errorMsg or
 * the HTTP status. onFailed shows transport errors.
 */
package com.lanvevel.crmapp.ui.mine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.mine.EmployeeOrganizationBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.mine.mvp.contract.EmployeeOrganizationListContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class EmployeeOrganizationListPresenter extends BasePresenter implements EmployeeOrganizationListContract.Presenter {

    private EmployeeOrganizationListContract.Model mModel;
    private EmployeeOrganizationListContract.View mView;

    /**
     * The context is stored in the inherited mContext for toasts, and the view receives this
     * presenter through setPresenter before construction finishes.
     */
    public EmployeeOrganizationListPresenter(Context context, EmployeeOrganizationListContract.Model model, EmployeeOrganizationListContract.View view) {
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void employeeOrganization() {
        // Each call creates its own observer, so repeated calls produce independent callbacks to
        // the view.
        mModel.employeeOrganization(new DictionaryHttpObserver<Response<ResponseJson<List<EmployeeOrganizationBean>>>>() {
            // onStart and onFinish do nothing, so this presenter shows no loading state.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ResponseJson<List<EmployeeOrganizationBean>>> bean) {
                if (bean.isSuccessful()){
                    // The server msg decides the branch first. For example, HTTP 200 with msg ""
                    // and isSuccess true reaches the view, while msg "No permission" is toasted
                    // and the view is never called.
                    if (StringUtils.isEmpty(bean.body().getMsg())) {
                        // An empty msg with isSuccess false falls through silently, with neither a
                        // toast nor a view update.
                        if (bean.body().isSuccess()){
                            // The view gets the whole Response and must read the list out of
                            // body() itself.
                            mView.employeeOrganization(bean);
                        }
                    }else {
                        ToastUtils.showCenter(mContext, bean.body().getMsg());
                    }
                }else{
                    // For non-2xx replies the errorMsg field of the JSON error body is shown;
                    // unreadable or malformed bodies are logged and the HTTP status shown.
                    try {
                        String s = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(s);
                        String errorMsg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    }catch (Exception e){
                        e.printStackTrace();
                        // For example, a 502 with an HTML error page fails JSON parsing and shows
                        // "502" plus the reason phrase.
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }

                }
            }

            @Override
            public void onFailed(String msg) {
                // Network or transport failures are reported through ToastUtil.makeText instead of
                // the centred ToastUtils.
                ToastUtil.makeText(mContext, msg);
            }
        });
    }
}
