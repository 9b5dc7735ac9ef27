/*
 * Defines the three roles used to create or edit a test drive: a Model that issues network calls
 * and reports through observers, a View that receives each outcome, and a Presenter whose methods
 * take only the request input. Each Presenter method has a Model method of the same name that adds
 * the observer, and a View method that accepts the matching data type. Upload, add and modity
 * outcomes reach the View wrapped in a Retrofit Response, so the status and headers travel with
 * the body. The way list and the detail arrive as bare beans.
 */
package com.lanvevel.crmapp.ui.drive.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.AddTestDriveBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveParameter;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.bean.drive.ModityTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDriveDetailBean;
import com.lanvevel.crmapp.bean.drive.TestDriveWayList;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.io.File;
import java.util.List;

import retrofit2.Response;

public interface TestDriveAddContractFr {
    interface Model {
        void getTestDriveWayInfo(XxBaseHttpObserver<List<TestDriveWayList>> observer);

        void getFileUpload(File file, DictionaryHttpObserver<Response<FileUploadBean>> observer);

        void addTestDrive(AddTestDriveParameter addTestDriveParameter, DictionaryHttpObserver<Response<AddTestDriveBean>> observer);

        void getTestDriveById(String itemId, XxBaseHttpObserver<TestDriveDetailBean> observer);

        void modityTestDrive(AddTestDriveParameter addTestDriveParameter, DictionaryHttpObserver<Response<ModityTestDriveBean>> observer);
    }


    /**
     * The View is parameterised with this contract's Presenter, which ties each view to one
     * presenter type.
     */
    interface View extends IView<Presenter> {
        void setTestDriveWayInfo(List<TestDriveWayList> testDriveWayLists);

        void setFileUpload(Response<FileUploadBean> fileUploadBeanResponse);

        void addTestDrive(Response<AddTestDriveBean> addTestDriveBean);

        void getTestDriveById(TestDriveDetailBean testDriveDetailBean);

        void modityTestDrive(Response<ModityTestDriveBean> modityTestDriveBean);
    }

    interface Presenter extends IPresenter {
        void getTestDriveWayInfo();

        void getFileUpload(File file);

        void addTestDrive(AddTestDriveParameter addTestDriveParameter);

        void getTestDriveById(String itemId);

        void modityTestDrive(AddTestDriveParameter addTestDriveParameter);
    }
}
