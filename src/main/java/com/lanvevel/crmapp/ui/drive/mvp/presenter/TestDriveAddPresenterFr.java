/*
 * Drives the screen that creates or edits a test drive. The screen's view is the one passed to the
 * constructor, and every result goes to it. Two reads, the test-drive way options and an existing
 * record by id, go through FonBaseObserver callbacks. Three writes, a file upload, creating a test
 * drive and modifying one, go through DictionaryHttpObserver callbacks that receive the raw
 * Retrofit Response. For those writes, a 2xx response is passed whole to the view, and any other
 * status becomes a centered toast. mContext is set in the constructor and is used for the
 * observers and the toasts.
 */
package com.lanvevel.crmapp.ui.drive.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.bean.drive.AddTestDriveBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveParameter;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.bean.drive.ModityTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDriveDetailBean;
import com.lanvevel.crmapp.bean.drive.TestDriveWayList;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveAddContractFr;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class TestDriveAddPresenterFr extends BasePresenter implements TestDriveAddContractFr.Presenter {

    private TestDriveAddContractFr.View mView;
    private TestDriveAddContractFr.Model mModel;

    /**
     * The view must be non-null, because setPresenter is called on it at once. The context, model
     * and view are stored first, so the presenter is fully set up if the view calls back into it
     * during setPresenter.
     */
    public TestDriveAddPresenterFr(Context context, TestDriveAddContractFr.Model model, TestDriveAddContractFr.View view) {
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getTestDriveWayInfo() {
        // Only success is handled here; failures are left to FonBaseObserver's own handling, which
        // is built with mContext.
        mModel.getTestDriveWayInfo(new FonBaseObserver<List<TestDriveWayList>>(mContext) {
            @Override
            public void onSucceedFon(String msg,List<TestDriveWayList> list) {
                mView.setTestDriveWayInfo(list);
            }
        });
    }

    @Override
    public void getFileUpload(File file) {
        // The observer gets the full Response instead of a parsed body, so success has to be
        // checked here with isSuccessful, which is true for HTTP codes 200 to 299. onStart and
        // onFinish are empty, so no loading state is shown during the upload.
        mModel.getFileUpload(file, new DictionaryHttpObserver<Response<FileUploadBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<FileUploadBean> bean) {
                if (bean.isSuccessful()) {
                    // The view receives the whole Response and must read body() itself.
                    mView.setFileUpload(bean);
                } else {
                    try {
                        // The error body is read as JSON and must carry an "errorMsg" field; a
                        // missing field, non-JSON body or null errorBody throws, is logged, and
                        // the HTTP status is shown instead.
                        String json = bean.errorBody().string();
                        JSONObject obj = new JSONObject(json);
                        String errorMsg = obj.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Fallback example: code 500 with message "Internal Server Error" shows
                        // "500 Internal Server Error".
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }
            }

            @Override
            public void onFailed(String data) {
                // Failures reported through onFailed are shown with ToastUtil.makeText, while the
                // two other write calls here use a centered ToastUtils toast.
                ToastUtil.makeText(mContext, data);
            }
        });
    }

    @Override
    public void addTestDrive(AddTestDriveParameter addTestDriveParameter) {
        // Follows the same flow as getFileUpload: the parameter object is passed on as given, and
        // a successful Response reaches the view's addTestDrive.
        mModel.addTestDrive(addTestDriveParameter, new DictionaryHttpObserver<Response<AddTestDriveBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<AddTestDriveBean> bean) {
                if (bean.isSuccessful()) {
                    mView.addTestDrive(bean);
                } else {
                    try {
                        // Any failure to read or parse the error body is printed, and the HTTP
                        // status is shown instead.
                        String json = bean.errorBody().string();
                        JSONObject obj = new JSONObject(json);
                        String errorMsg = obj.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }
            }

            @Override
            public void onFailed(String data) {
                ToastUtils.showCenter(mContext, data);
            }
        });
    }

    @Override
    public void getTestDriveById(String itemId) {
        // The detail bean reaches the view's getTestDriveById; failures are left to
        // FonBaseObserver.
        mModel.getTestDriveById(itemId, new FonBaseObserver<TestDriveDetailBean>(mContext){
            @Override
            public void onSucceedFon(String msg,TestDriveDetailBean detail) {
                mView.getTestDriveById(detail);
            }
        });
    }

    @Override
    public void modityTestDrive(AddTestDriveParameter addTestDriveParameter) {
        // Takes the same AddTestDriveParameter type as addTestDrive, but sends it through the
        // model's modityTestDrive and reports to the view's modityTestDrive.
        mModel.modityTestDrive(addTestDriveParameter, new DictionaryHttpObserver<Response<ModityTestDriveBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ModityTestDriveBean> bean) {
                if (bean.isSuccessful()) {
                    mView.modityTestDrive(bean);
                } else {
                    try {
                        // An error body without "errorMsg" or one that is not JSON falls back to
                        // showing the HTTP status after printing the stack trace.
                        String json = bean.errorBody().string();
                        JSONObject obj = new JSONObject(json);
                        String errorMsg = obj.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }
            }

            @Override
            public void onFailed(String data) {
                ToastUtils.showCenter(mContext, data);
            }
        });
    }
}
