/*
 * Application subclass that sets up Hawk storage, console logging and the network host provider at
 * startup. It also exposes process-wide static fields for the logged-in session. Only sInstance
 * and sAppContext are assigned here. The session fields start as null, 0 or false and, being
 * static, are lost when the process is killed.
 */
package com.lanvevel.crmapp;

import android.content.Context;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.provider.ApiConfigProvider;
import com.app.kent.base.net.retrofit.Retrofit2Manager;
import com.galnovex.baselibrary.BaseApplication;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.common.SourceBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.qr_code.CommunityQrCodeBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.net.AppApi;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口，保存登录后的会话数据
 */
public class CrmApp extends BaseApplication {

    private static CrmApp sInstance;

    public static Context sAppContext;

    /**
     * 当前登录用户
     */
    public static UserBean sUserBean;
    public static String sUserId;
    public static String sUserCode;
    /**
     * 当前岗位编码（ZCJJR/RZJJR/GHS/GHSTDZ）和名称
     */
    public static String sCurrentRole;
    public static String sPositionName;
    /**
     * 是否有多个岗位
     */
    public static boolean sIs2Role;
    /**
     * 逾期数
     */
    public static int sOverDue;

    /**
     * 数据字典（含省市）
     */
    public static DictionaryBean sDictionaryBean;
    /**
     * 信息渠道、行为事件类型
     */
    public static ArrayList<SourceBean> sourceBeanChannel;
    public static ArrayList<SourceBean> sourceBeanAction;
    public static List<BrokerBean> sBrokerList;
    public static List<CarModelBean> sCarModelList;
    public static CommunityQrCodeBean sCommunityQrCodeBean;

    public static CrmApp getInstance() {
        // Returns null until onCreate has run.
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sAppContext = this;

        // Hawk must be initialised before any Hawk get or put in the app, so this comes first
        // after super.
        Hawk.init(this).build();
        // Adapters are cleared before one is added, so each log line prints once rather than once
        // per adapter.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());

        // 接口地址：正式环境（系统属性crm.server设置时由Retrofit2Manager改用它）
        Retrofit2Manager.setApiConfigProvider(new ApiConfigProvider() {
            @Override
            public String getDebugHost() {
                return AppApi.BASE_URL_TEST;
            }

            @Override
            public String getReleaseHost() {
                return AppApi.BASE_URL_RELEASE;
            }

            @Override
            public boolean isDebug() {
                // Fixed at false however the app is built.
                return false;
            }

            @Override
            public String getApiRelativePath() {
                return "";
            }
        });
    }
}
