/*
 * Implements the add-test-drive model by turning each request into an AppApi call and subscribing
 * the caller's observer. Every method follows the same chain: build or take the request, call
 * AppApi.api(), compose RxHelper.io_main(), then compose RxHelper.start_finish with that same
 * observer, and finally subscribe it. The class holds no fields, and all its methods return void,
 * so results reach the caller only through the observers.
 */
package com.lanvevel.crmapp.ui.drive.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.AddTestDriveBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveParameter;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.bean.drive.ModityTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDriveDetailBean;
import com.lanvevel.crmapp.bean.drive.TestDriveWayList;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveAddContractFr;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class TestDriveAddModelFr implements TestDriveAddContractFr.Model {
    @Override
    public void getTestDriveWayInfo(XxBaseHttpObserver<List<TestDriveWayList>> observer) {
        AppApi.api()
                .getTestDriveWayInfo()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getFileUpload(File file, DictionaryHttpObserver<Response<FileUploadBean>> observer) {
        // The body carries the file's bytes labelled image/jpg, whatever the file's real format. A
        // null file throws NullPointerException at this point, before any request is sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Wraps the body as the multipart form field named file, using the file's own name. For
        // example, /sdcard/a.png is sent as field file with filename a.png and content type
        // image/jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        AppApi.api()
                .getFileUpload(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void addTestDrive(AddTestDriveParameter addTestDriveParameter, DictionaryHttpObserver<Response<AddTestDriveBean>> observer) {
        AppApi.api()
                .addTestDrive(addTestDriveParameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getTestDriveById(String itemId, XxBaseHttpObserver<TestDriveDetailBean> observer) {
        AppApi.api().getTestDriveById(itemId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void modityTestDrive(AddTestDriveParameter addTestDriveParameter, DictionaryHttpObserver<Response<ModityTestDriveBean>> observer) {
        AppApi.api()
                .modityTestDrive(addTestDriveParameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
