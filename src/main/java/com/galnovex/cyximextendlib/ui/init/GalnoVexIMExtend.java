/*
 * Sets up the IM extension for a host app and signs the employee in to a chat service. init stores
 * the context, points the API at the release server, opens the "GalnoVexIMLib" preference store
 * and saves the caller's name, app source and jwt. It then starts the token and broker-profile
 * requests. The token callback saves the credentials and starts the chat SDK named by the stored
 * "platform" value, which that callback sets to "Rong" just before its switch. loginOutRongYun
 * later reads the same "platform" key to choose which SDK to sign out of, so init has to run
 * first.
 */
package com.galnovex.cyximextendlib.ui.init;

import android.content.Context;
import android.util.Log;

import com.galnovex.baselibrary.network.BaseObserver;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxDisposable;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.UserTokenBean;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;
import com.galnovex.cyximextendlib.utils.RongYunUtil;

import io.reactivex.annotations.Nullable;
import io.rong.imlib.RongIMClient;

/**
 * Static entry point for the IM extension; all state lives in SPUtils under the "GalnoVexIMLib"
 * store and in the static context, so there is one configuration per process.
 */
public class GalnoVexIMExtend {

    private static Context mContext;

    public static void init(Context context , String employee_name , String appSource , String jwt ){

        // The context is kept before any request starts because the token callback passes it to
        // the Rong or Tencent SDK setup.
        mContext = context ;
        // 聊天后台地址：正式环境（系统属性 crm.server 设置时用它）
        initBaseImUrl(ApiAdress.RELEASE_URL);

        // The store is opened before the first save; every SPUtils read and write in this code
        // targets this named store.
        SPUtils.initialize(context ,"GalnoVexIMLib");
        SPUtils.save("employee_name",employee_name);
        SPUtils.save("app_source",appSource);
        SPUtils.save("jwt",jwt);

        // The broker request needs no value from the token response, so it does not wait for the
        // token request to finish.
        initIMInfo(employee_name );
    }

    /**
     * This is public so a host can pass another base address, but init always passes the release
     * address before saving anything.
     */
    public static void initBaseImUrl(String baselUrl ){
        ApiAdress.initIMBaseUrl(baselUrl);
    }

    //每次初始化APP的时候 调用自动登录IM
    private static void initIMInfo(String employee_name ) {
        getUserToken(employee_name );

        getBrokerInfo();
    }


    public static  void getUserToken(String employee_name ){
        // The flag is cleared before each token request, so it reads false until other code sets
        // it.
        SPUtils.save("tencent_im_success", false);
        // The subscription goes to RxDisposable together with the other network subscriptions
        // instead of being held here.
        RxDisposable.addSubscribe(
                RetrofitClient.getApiService()
                        .getUserTokenInfo(employee_name ,"")
                        .compose(new NetworkNoViewTransformer<>())
                        .subscribeWith(new BaseObserver<UserTokenBean>() {
                            @Override
                            public void onSuccess(@Nullable UserTokenBean userTokenBean) {
                                // On an empty response nothing is saved, and values from an
                                // earlier login stay in the store.
                                if(!Judge.isEmpty(userTokenBean)){
                                    SPUtils.save("rong_token",userTokenBean.getRongToken());
                                    SPUtils.save("user_token",userTokenBean.getUserToken());
                                    SPUtils.save("employee_no",userTokenBean.getEmployeeNo());
                                    SPUtils.save("user_sig",userTokenBean.getUsersig());
                                    SPUtils.save("platform",userTokenBean.getPlatform());
                                    SPUtils.save("dealer_id",userTokenBean.getDealerId());
                                    SPUtils.save("dealer_name",userTokenBean.getDealerName());
                                    SPUtils.save("dealer_code",userTokenBean.getDealerCode());

                                    // This overwrites the platform saved two lines above, so the
                                    // switch below takes the Rong case whatever the server
                                    // returned.
                                    SPUtils.save("platform","Rong");
                                    switch (SPUtils.get("platform")) {
                                        case "Rong":
                                            // The Rong client starts with the app key and token
                                            // from this same response.
                                            RongYunUtil.getInstance().initRong(mContext,userTokenBean.getRongKey(),userTokenBean.getRongToken());
                                            break;
                                        case "Tencent":
                                            TIMUtils.initTIM(mContext,userTokenBean.getTencentAppId());
                                            // The Tencent login uses the RongCloud id as the user
                                            // id, together with the user signature.
                                            TIMUtils.login(userTokenBean.getRongCloudId(),userTokenBean.getUsersig());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Failures go only to BaseObserver's handling, and no stored
                                // credential changes.
                                super.onError(t);
                            }
                        })
        );

    }

    public static void getBrokerInfo(){
        RxDisposable.addSubscribe(
                RetrofitClient.getApiService()
                        .getBrokerInfo()
                        .compose(new NetworkNoViewTransformer<>())
                        .subscribeWith(new BaseObserver<BrokerInfoBean>() {
                            @Override
                            public void onSuccess(@Nullable BrokerInfoBean brokerInfoBean) {
                                // On an empty profile the earlier picture, phone, address and
                                // coordinates are kept.
                                if(!Judge.isEmpty(brokerInfoBean)){
                                    SPUtils.save("user_pic",brokerInfoBean.getHeadImg());
                                    SPUtils.save("phone",brokerInfoBean.getPhone());
                                    SPUtils.save("address",brokerInfoBean.getAddress());
                                    // The coordinates use the Constants.Location keys rather than
                                    // string literals, so readers must use those same constants.
                                    SPUtils.save(Constants.Location.LONGITUDE,brokerInfoBean.getLongitude());
                                    SPUtils.save(Constants.Location.LATITUDE,brokerInfoBean.getLatitude());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // getMessage may be null for some throwables; it is turned into
                                // a string before logging.
                                Log.d("hy",String.valueOf(t.getMessage()));
                            }
                        })
        );
    }

    //注销融云
    public static void loginOutRongYun() {
        try {
            // The literal comes first, so a null platform value falls through both branches
            // instead of throwing; the line status is still submitted.
            if (("Rong").equals(SPUtils.get("platform"))){
                //实现融云登出功能
                RongIMClient.getInstance().logout();
            }else  if (("Tencent" ).equals(SPUtils.get("platform"))){
                //实现腾讯登出功能
                TIMUtils.logout();
            }
            //修改离线状态
            IMManager.submitLineStatus("1");
            // If either logout or the status submission throws, the steps after it are skipped and
            // the exception is only logged, so the caller never sees it.
            Log.i("GalnoVexIMExtend","RongYunLogOut");
        } catch (Exception e) {
            Log.i("GalnoVexIMExtend",e.toString());
        }
    }


    /**
     * The flag is a static field in Constants, so it applies to every conversation screen in the
     * process that reads it afterwards.
     */
    public static void setIsShowRightPop( boolean show ){
        Constants.Conversation.IS_SHOW_CONVERSATION_RIGHT_POP = show;
    }


}
