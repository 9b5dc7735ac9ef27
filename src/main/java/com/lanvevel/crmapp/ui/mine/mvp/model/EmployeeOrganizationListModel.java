/*
 * Sends the employee organization request through AppApi and delivers the list response to the
 * presenter's observer.
 */
package com.lanvevel.crmapp.ui.mine.mvp.model;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.mine.EmployeeOrganizationBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.mine.mvp.contract.EmployeeOrganizationListContract;

import java.util.List;

import retrofit2.Response;

public class EmployeeOrganizationListModel implements EmployeeOrganizationListContract.Model {

    @Override
    public void employeeOrganization(DictionaryHttpObserver<Response<ResponseJson<List<EmployeeOrganizationBean>>>> responseBody) {
        // There is no return value; the caller learns the result only through responseBody, which
        // is both composed in via start_finish and subscribed.
        AppApi.api().employeeOrganization()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(responseBody))
                .subscribe(responseBody);
    }
}
