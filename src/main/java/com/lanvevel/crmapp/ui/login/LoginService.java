/*
 * Defines a Retrofit login endpoint that sends the login parameters as the request body and emits
 * the returned user, wrapped in ResponseJson, through an RxJava Observable.
 */
package com.lanvevel.crmapp.ui.login;

import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.bean.user.LoginUserBean;
import com.lanvevel.crmapp.ui.login.parameter.LoginParameter;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * Because this URL is absolute, Retrofit uses it instead of any configured base URL.
     */
    @POST("http://203.0.113.10:7010/dmscloud.basedata/login/appLogin")
    // POST 的请求参数 一定要 @Body
    Observable<ResponseJson<LoginUserBean>> toLogin(@Body LoginParameter parameter);
}
