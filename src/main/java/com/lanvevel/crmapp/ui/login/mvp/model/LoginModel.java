/*
 * Backs the login screen with network calls and locally remembered state. Each request method
 * builds its call from AppApi, applies RxHelper.io_main and RxHelper.start_finish(observer), and
 * subscribes the caller's observer, so results never pass through this class. Remembered
 * credentials and agreement live in the "crm_sp" store under two keys. The get-remember methods
 * read those keys into fields, and getNum, getPwd and getAgree return the fields, so those getters
 * depend on an earlier read.
 */
package com.lanvevel.crmapp.ui.login.mvp.model;

import android.text.TextUtils;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.SPUtils;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.bean.user.LoginUserBean;
import com.lanvevel.crmapp.bean.user.PositionBean;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.mvp.contract.LoginContract;
import com.lanvevel.crmapp.ui.login.parameter.ChoosePositionParameter;
import com.lanvevel.crmapp.ui.login.parameter.LoginParameter;

import java.util.List;

public class LoginModel implements LoginContract.Model {
    private final SPUtils mSpInstance;
    /**
     * Filled only by getRememberUser when a stored value exists. Otherwise it keeps whatever an
     * earlier read left, or null.
     */
    private String mNum;
    private String mPwd;
    /**
     * Set only by getRememberAgree when the stored value is non-empty; getAgree returns it.
     */
    private String isAgree;


    public LoginModel() {
        // Both remember keys share the "crm_sp" store, which is opened on the application-wide
        // context held in CrmApp.sAppContext rather than on a screen context.
        mSpInstance = new SPUtils(CrmApp.sAppContext, "crm_sp");
    }

    @Override
    public void toLogin(LoginParameter body, XxBaseHttpObserver<LoginUserBean> observer) {
        AppApi.api()
                .toLogin(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getPositionInfo(String phone, XxBaseHttpObserver<List<PositionBean>> observer) {
        AppApi.api()
                .getPositionInfo(phone)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void choosePosition(XxBaseHttpObserver<Object> observer) {
        // The role sent is read from the static CrmApp.sCurrentRole at call time, so it must
        // already hold the chosen position.
        AppApi.api()
                .choosePosition(new ChoosePositionParameter(CrmApp.sCurrentRole))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getSmsCode(String smscode, DictionaryHttpObserver<SmsCodeBean> observer) {
        AppApi.api()
                .getSmsCode(smscode)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void setRememberUser(String rememberUser) {
        mSpInstance.putString("remember_user", rememberUser);
    }

    @Override
    public void clearRememberUser() {
        // Clearing stores an empty string rather than removing the key, and getRememberUser treats
        // that the same as no value.
        mSpInstance.putString("remember_user", "");
    }

    @Override
    public boolean getRememberUser() {
        String user = mSpInstance.getString("remember_user");
        boolean isEmpty = TextUtils.isEmpty(user);
        if (!isEmpty) {
            // The stored value must join the number and the password with the literal
            // "dividing_line". For example, "abcdividing_linexyz" gives "abc" and "xyz". A value
            // without the separator, or with an empty password, leaves split with one element,
            // because split drops trailing empty parts, and split[1] then throws.
            String[] split = user.split("dividing_line");
            mNum=split[0];
            mPwd=split[1];

        }
        // Returns true when nothing is remembered, so callers read getNum and getPwd only after a
        // false result.
        return isEmpty;
    }
    @Override
    public String getNum() {
        return mNum;
    }

    @Override
    public String getPwd() {
        return mPwd;
    }

    @Override
    public void setRememberAgree(String rememberAgree) {
        mSpInstance.putString("remember_agree", rememberAgree);
    }

    @Override
    public void clearRememberAgree() {
        mSpInstance.putString("remember_agree", "");
    }

    @Override
    public boolean getRememberAgree() {
        String isagree = mSpInstance.getString("remember_agree");
        boolean isEmpty = TextUtils.isEmpty(isagree);
        if (!isEmpty) {
           isAgree=isagree;
        }
        // True means no agreement is stored; only a false result makes getAgree current.
        return isEmpty;
    }

    @Override
    public String getAgree() {
        return isAgree;
    }
}
