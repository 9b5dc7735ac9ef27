/*
 * Defines the roles for loading the employee organization list: the presenter calls the model with
 * no arguments, the model passes the Retrofit response to an observer, and the view receives it.
 */
package com.lanvevel.crmapp.ui.mine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.bean.mine.EmployeeOrganizationBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.util.List;

import retrofit2.Response;

public interface EmployeeOrganizationListContract {

    interface Model {
        /**
         * The payload inside ResponseJson is a list of EmployeeOrganizationBean rather than a
         * single bean.
         */
        void employeeOrganization(DictionaryHttpObserver<Response<ResponseJson<List<EmployeeOrganizationBean>>>> responseBody);
    }

    interface View extends IView<Presenter> {
        void employeeOrganization(Response<ResponseJson<List<EmployeeOrganizationBean>>> bean);
    }

    interface Presenter extends IPresenter {
        void employeeOrganization();
    }

}
