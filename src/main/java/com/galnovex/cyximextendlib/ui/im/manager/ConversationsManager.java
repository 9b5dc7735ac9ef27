package com.galnovex.cyximextendlib.ui.im.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.photoviewer.ImagePagerActivity;
import com.galnovex.baselibrary.widget.photoviewer.PictureConfig;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.im.activity.BuildeCardDetailActivity;
import com.galnovex.cyximextendlib.ui.plugin.activity.CommonLanguageActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CarTypeActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.HeadlinesActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.PromoteActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.BuildConfigUtils;

import java.util.ArrayList;

/**
 *
 * @Description ConversationsActivity 点击事件管理类
 */
public class ConversationsManager {

    // 常用语
    public static void doCommonLanguage(Activity activity) {
        Intent mIntent = new Intent(activity, CommonLanguageActivity.class);
        // Request code 50; the calling activity's onActivityResult must match this number.
        activity.startActivityForResult(mIntent,
                50);
    }

    // 头条
    public static void doTopLine(Activity activity,
                                 ChatUserInfoDataBean chatUserInfoDataBean) {
        Intent mIntent = new Intent(activity, HeadlinesActivity.class);
        Bundle mBundle = new Bundle();
        // The chat user bean must be non-null, since its nickname and avatar are read directly.
        mBundle.putString("userName", chatUserInfoDataBean.getNickname());
        mBundle.putString("headImageUrl",
                chatUserInfoDataBean.getHeadimgurl());
        mIntent.putExtras(mBundle);
        activity.startActivityForResult(mIntent,
                52);
    }

    // 推广
    public static void doPromtote(Activity activity, String thirdUrl,
                                  String targetId, ChatUserInfoDataBean chatUserInfoDataBean) {
        // A non-empty thirdUrl opens the external web page; otherwise the built-in promote screen
        // opens with request code 53.
        if (!Judge.isEmpty(thirdUrl)) {
            String targetUrl = thirdUrl
                    + "dealerId="
                    + SPUtils.get("dealer_id")
                    + "&userToken="
                    + SPUtils.get("user_token")
                    + "&factoryCode=GMMC&targetId="
                    + targetId + "&type=im";
            Intent mIntent = new Intent(activity, WebViewActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("platDataUrl",
                    targetUrl);
            // fromType and the request code are both 57 for this branch.
            mBundle.putInt("fromType",
                    57);
            mIntent.putExtras(mBundle);
            activity.startActivityForResult(mIntent,
                    57);
        } else {
            Intent mIntent = new Intent(activity, PromoteActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("userName",
                    chatUserInfoDataBean.getNickname());
            mBundle.putString("headImageUrl",
                    chatUserInfoDataBean.getHeadimgurl());
            mIntent.putExtras(mBundle);
            activity.startActivityForResult(mIntent,
                    53);
        }

    }

    // 车型库
    public static void doCarType(Activity activity, String thirdUrl,
                                 String targetId, ChatUserInfoDataBean chatUserInfoDataBean) {

        // Same split as doPromtote, but both branches use request code 54, so the result handler
        // cannot tell them apart by code.
        if (!Judge.isEmpty(thirdUrl)) {

            // As in doPromtote, thirdUrl must end with a separator because parameters are
            // concatenated directly.
            String targetUrl = thirdUrl
                    + "userToken="
                    + SPUtils.get("user_token")
                    + "&appId="
                    + SPUtils.get("app_source")
                    + "&brandId=272&targetId="
                    + targetId;

            Intent mIntent = new Intent(activity, WebViewActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("platDataUrl",
                    targetUrl);
            mBundle.putInt("fromType",
                    54);
            mIntent.putExtras(mBundle);
            activity.startActivityForResult(mIntent,
                    54);

        } else {

            Intent mIntent = new Intent(activity, CarTypeActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("userName",
                    chatUserInfoDataBean.getNickname());
            mBundle.putString("headImageUrl",
                    chatUserInfoDataBean.getHeadimgurl());
            mIntent.putExtras(mBundle);
            activity.startActivityForResult(mIntent,
                    54);
        }

    }

    // 收藏
    public static void doCollect(Activity activity,
                                 ChatUserInfoDataBean chatUserInfoDataBean) {
        Intent mIntent = new Intent(activity, CollectActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("userName",
                chatUserInfoDataBean.getNickname());
        mBundle.putString("headImageUrl",
                chatUserInfoDataBean.getHeadimgurl());
        mBundle.putInt("actTag", 1);
        mIntent.putExtras(mBundle);
        // Request code 58; actTag 1 is passed to CollectActivity with the user's name and avatar.
        activity.startActivityForResult(mIntent, 58);
    }

    // 跳转到查看大图
    public static void toImagePagerActivity(Activity activity, ArrayList<String> photoList, SendMessageBean sm, int index){
        // The caller's list is cleared and refilled with only this message's image, so index
        // should be 0 for a single entry.
        photoList.clear();
        photoList.add(sm.getDataUrl());
        PictureConfig config = new PictureConfig.Builder().setListData(photoList)
                .setPosition(index) // 设置图片位置
                .setDownloadPath("pictureviewer")// 设置下载目录文件名
                .setIsShowNumber(false)// 设置是否显示数字页码
                .needDownload(true) // 设置是否显示下载按钮
                .setPlacrHolder(R.mipmap.icon_default_load_image) // 设置默认占位图
                .build();
        ImagePagerActivity.startActivity(activity, config);
    }

    // 跳转到webview
    public static void toWebViewActivity(Activity activity, SendMessageBean sm){
        // Rapid repeated taps are ignored so only one WebViewActivity is started.
        if (!ClickFilterUtil.isFastDoubleClick()){
            Intent intent = new Intent(activity, WebViewActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("platDataUrl",
                    sm.getLinkUrl());
            // Link types map to fromType values: "1" gives 52, "6" gives 54, "5" gives 53; any
            // other type sends no fromType.
            if ("1".equals(sm.getLinkType())){
                   mBundle.putInt("fromType",52);
            }else if ("6".equals(sm.getLinkType())){
                mBundle.putInt("fromType",54);
            }else if ("5".equals(sm.getLinkType())){
                mBundle.putInt("fromType",53);
            }
            intent.putExtras(mBundle);
            activity.startActivity(intent);
        }
    }

    // 跳转本地h5(试驾)
    public static void toDriveH5Activity(Activity activity, SendMessageBean sm){

            // The config value must not be null, since toString() is called before the empty
            // check.
            String h5Id = BuildConfigUtils.getConfigValue("H5_ID").toString();
            // An empty H5_ID falls back to "im_h5", giving BASE_URL +
            // "/im_h5/im/drive/index.html?driverCarInfoId=...".
            if (Judge.isEmpty(h5Id)){
                h5Id = "im_h5";
            }
            Intent intent = new Intent(activity, WebViewActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("platDataUrl",
                    ApiAdress.BASE_URL +"/"+h5Id+ "/im/drive/index.html?driverCarInfoId="+ sm.getDriverCarInfoId());
            mBundle.putInt("fromType", 55);
            intent.putExtras(mBundle);
            activity.startActivity(intent);
    }

    // 跳转到创建卡片
    public static void toBuildeCardDetailActivity (Activity activity, SendMessageBean sm, int clueId, String clueName, String imChanel, ChatUserInfoDataBean chatUserInfoDataBean){
        Intent intent = new Intent(activity, BuildeCardDetailActivity.class);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
        // Each empty customer field is replaced by a localized placeholder string so the card
        // screen never gets an empty value.
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME,
                Judge.isEmpty(sm.getOpenName()) ? StringUtils.getString(R.string.im_conver_anonymity) : sm.getOpenName());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX,
                Judge.isEmpty(sm.getSex()) ? StringUtils.getString(R.string.im_conver_unknown) : sm.getSex());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE,
                Judge.isEmpty(sm.getPhone()) ? StringUtils.getString(R.string.im_conver_no) : sm.getPhone());
        intent.putExtra(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE,
                Judge.isEmpty(sm.getCarName()) ? StringUtils.getString(R.string.im_conver_no) : sm.getCarName());
        intent.putExtra(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME,
                Judge.isEmpty(sm.getExpectCarDate()) ? StringUtils.getString(R.string.im_conver_no) : sm.getExpectCarDate());
        intent.putExtra(Constants.BuildeCardDetail.BCD_REGION,
                Judge.isEmpty(sm.getRegion()) ? StringUtils.getString(R.string.im_conver_no) : sm.getRegion());
        intent.putExtra("chatUserInfoData",chatUserInfoDataBean);
        intent.putExtra("imChanel",imChanel);
        activity.startActivity(intent);
    }
}
