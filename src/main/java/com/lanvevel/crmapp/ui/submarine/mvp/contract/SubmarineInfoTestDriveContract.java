/*
 * Declares loading a list of SubmarineInfoTestDriveBean by a String id. The model uses
 * FonBaseObserver from the app's fon_base package rather than XxBaseHttpObserver, and the view
 * receives the ArrayList.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.submarine.SubmarineInfoTestDriveBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.ArrayList;

public class SubmarineInfoTestDriveContract {

    public interface Model {
        /**
         * The observer and the view both use the concrete ArrayList type rather than List, so any
         * implementation must produce an ArrayList.
         */
        void getSubmarineInfoTestDrive(String id, FonBaseObserver<ArrayList<SubmarineInfoTestDriveBean>> httpObserver);
    }

    public interface View extends IView<Presenter> {
        void setSubmarineInfoTestDrive(ArrayList<SubmarineInfoTestDriveBean> testDriveBeans);
    }

    public interface Presenter extends IPresenter {
        void getSubmarineInfoTestDrive(String id);
    }
}
