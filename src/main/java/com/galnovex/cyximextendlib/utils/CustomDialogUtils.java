/*
 * Builds and shows the app's custom dialogs: a bottom two-option picker, a centered alert, a
 * centered share card, two bottom share sheets that go through the Umeng share library, and a
 * permission prompt. Every instance show method draws into the one Dialog made by the constructor.
 * Each sets the window gravity, sets a new content view, wires the click listeners and shows the
 * dialog. The listeners either report to a DlgCallback or start a ShareAction whose outcome goes
 * to the shared shareListener, and then dismiss that same Dialog. Several paths cast the context
 * to Activity or FragmentActivity, so the context passed in should be an activity.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.galnovex.baselibrary.dialog.LoadingDialogManager;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ScreenUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;

/**
 * 自定义的dialog弹窗集合
 */
public class CustomDialogUtils {
    /**
     * 上下文环境变量
     */
    Context context;
    /**
     * Inflater built once from the constructor's context; only ShowCustomeDialogTwo reads it,
     * while the other show methods make a local inflater that hides this field.
     */
    LayoutInflater factory;
    /**
     * The single Dialog that every show method fills and every listener dismisses; a second show
     * call on the same instance replaces the content view set by the first.
     */
    Dialog dialog;

    /**
     * Makes a new object on each call rather than caching one, so each caller gets its own Dialog
     * and its own listener state.
     */
    public static CustomDialogUtils getInstance(Context context) {
        CustomDialogUtils m = new CustomDialogUtils(context);
        return m;
    }

    public CustomDialogUtils(Context context) {
        this.context = context;
        // 引入window窗口布局解析器
        factory = LayoutInflater.from(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        // Created here with the FullHeightDialog style; every show method uses this Dialog
        // directly, so they depend on the constructor having run this line.
        dialog = new Dialog(context, R.style.FullHeightDialog);
    }

    /**
     * 弹出自定义的确认框，两个按钮
     */
    public void ShowCustomeDialogTwo(String title, String first, String second,
                                     final DlgCallback inter) {
        // Bottom sheet with a title, two option rows and a cancel row; the option rows report 1 or
        // 2 through inter.sure, and the cancel row reports nothing.
        View dialogView = factory.inflate(R.layout.dialog_custome_two, null);
        LinearLayout ll_first = (LinearLayout) dialogView
                .findViewById(R.id.ll_first);
        LinearLayout ll_second = dialogView.findViewById(R.id.ll_second);
        LinearLayout ll_cancel = dialogView.findViewById(R.id.ll_cancel);
        TextView tv_first = (TextView) dialogView.findViewById(R.id.tv_first);
        TextView tv_second = (TextView) dialogView.findViewById(R.id.tv_second);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_select_title);
        tv_title.setText(title);
        View line = dialogView.findViewById(R.id.line);
        tv_first.setText(first);
        // second must not be null, because equals is called on it; an empty string hides the
        // second row and its divider line, leaving one option, though its text is still set below.
        if (second.equals("")) {
            ll_second.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        tv_second.setText(second);
        // initDialogSize sets the content view and the window width, so it runs before show.
        initDialogSize(dialogView);
        dialog.setCancelable(true);
        // The back key can still cancel the dialog, but touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        /**
         *第一个确认按钮
         */
        ll_first.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {

                // The callback runs before the dismiss, so the caller gets the choice while the
                // dialog is still on screen.
                inter.sure(1);
                dialog.dismiss();
            }

        });

        ll_second.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {

                // Reports 2 for the second row, which can only be tapped when second was
                // non-empty.
                inter.sure(2);
                dialog.dismiss();
            }

        });
        ll_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                // Closes without calling inter, so the caller gets no notice of a cancel from this
                // row.
                dialog.dismiss();
            }

        });

    }


    /**
     * Puts the window at the bottom with the DialogAnimtion style, sets the view as content, then
     * widens the window to the width that ScreenUtil reports for the screen.
     */
    private void initDialogSize(View view) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimtion);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(lp);
    }

    /**
     * 弹出自定义的确认框，分享你的 topline
     */
    public void ShowCustomShareTopLineDialog(final int fromType, String name, String image, String userName, final String linkUrl,
                                             final DlgCallback inter) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialogView = factory.inflate(R.layout.dialog_share_topline, null);
        // Centered, with no custom width or animation, unlike the bottom sheets.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        ImageView iv_head_portrait = dialogView.findViewById(R.id.iv_head_portrait);
        TextView tv_user_name = dialogView.findViewById(R.id.tv_user_name);
        LinearLayout ll_car_type = dialogView.findViewById(R.id.ll_car_type);
        TextView tv_car_type = dialogView.findViewById(R.id.tv_car_type);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        // Glide loads the image address into the avatar view and crops it to a circle through
        // GlideCircleTransform.
        Glide.with(context).load(image).transform(new GlideCircleTransform(context)).into(iv_head_portrait);
        tv_user_name.setText(userName);
        tv_car_type.setText(name);
        tv_user_name.setText(userName);

        dialog.show();
        // Tapping the car-type row opens WebViewActivity with the platDataUrl and fromType extras;
        // the dialog stays open behind it and no callback fires.
        ll_car_type.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, WebViewActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("platDataUrl", linkUrl);
                mBundle.putInt("fromType", fromType);
                mIntent.putExtras(mBundle);
                context.startActivity(mIntent);
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                //确认按钮的回调
                inter.sure(null);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                //取消按钮的回调
                inter.cancel(null);
                dialog.dismiss();
            }
        });
    }


    /**
     * titile 标题
     * tvCancel 取消的文字显示
     * tvSure 确认的文字显示
     * isOkCancel true 确认和取消都显示 false 只显示确认按钮
     */
    public void ShowCustomAlertDialog(String title, String content, String tvSure, String tvCancel,
                                      boolean isOkCancel, final DlgCallback inter) {
        // If this instance's dialog is already showing, the call only dismisses it and returns, so
        // the alert appears on the next call and not on this one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }

        LayoutInflater factory = LayoutInflater.from(context);
        final View dialogView = factory.inflate(R.layout.dialog_alert, null);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cacel);

        // title must be non-null, because isEmpty is called on it directly; an empty title hides
        // the title view.
        if (!title.isEmpty()) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // The content view is hidden whenever Judge.isEmpty reports content as empty, otherwise it
        // is shown with the text.
        if (Judge.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        LinearLayout ll_sure = (LinearLayout) dialogView.findViewById(R.id.ll_sure);
        LinearLayout ll_cancel = (LinearLayout) dialogView.findViewById(R.id.ll_cancel);

        // With true, both buttons are shown, and each one calls inter and then dismisses the
        // dialog.
        if (isOkCancel) {
            tv_sure.setText(tvSure);
            tv_cancel.setText(tvCancel);
            dialog.show();
            ll_sure.setOnClickListener(new OnClickListener() {
                public void onClick(View arg0) {
                    //确认按钮的回调
                    inter.sure(null);
                    dialog.dismiss();
                }
            });
            ll_cancel.setOnClickListener(new OnClickListener() {
                public void onClick(View arg0) {
                    inter.cancel(null);
                    dialog.dismiss();
                }
            });
        } else {
            // With false, the cancel row is hidden and disabled, so confirm is the only button
            // path; the cancel text is still set but never seen.
            ll_cancel.setVisibility(View.GONE);
            ll_cancel.setEnabled(false);
            tv_cancel.setText(tvCancel);
            tv_sure.setText(tvSure);
            dialog.show();
            ll_sure.setOnClickListener(new OnClickListener() {
                public void onClick(View arg0) {
                    //确认按钮的回调
                    inter.sure(null);
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Shared by every ShareAction started here; onResult, onError and onCancel each show a short
     * toast (shared, failed, cancelled) and close the global loading dialog, while onStart only
     * logs.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("onStart", platform + "");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(context, "分享成功");
            Log.i("onResult", platform + "");
            LoadingDialogManager.dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs the throwable's text; t must be non-null for toString.
            Log.i("onError", t.toString() + "");
            ToastUtils.showToastShort(context, "分享失败");
            LoadingDialogManager.dismissLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("onCancel", "");
            ToastUtils.showToastShort(context, "分享取消");
            LoadingDialogManager.dismissLoading();
        }
    };

    /**
     * 权限被禁用时提示去设置里打开
     */
    public static void showPermissionManagerDialog(final Context context, String permissionName) {
        // Static appcompat AlertDialog built with the caller's context; its message names the app
        // through R.string.app_name and the permission through permissionName, and the negative
        // button just closes it.
        new AlertDialog.Builder(context)
                .setTitle("获取" + permissionName + "权限被禁用")
                .setMessage("请在" +
                        " 设置-应用管理-" +
                        context.getString(R.string.app_name) +
                        "-权限管理 (将" +
                        permissionName +
                        "权限打开)")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI for this app's own package makes the settings action
                        // open this app's details page, where the user can turn the permission
                        // back on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                })
                .show();
    }


    /**
     * 里面的图片分享， linkUrl 也是一张图片地址，直接分享到微信
     */
    public void ShowCustomeSharePicDialog(String title, String thumb, String desc, String linkUrl) {
        // Share sheet for one image whose address is linkUrl; the UMImage built from it is shared
        // to the chosen platform.
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialogView = factory.inflate(R.layout.dialog_share_custom, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimtion);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT fills the width here, where the two-option sheet uses the measured screen
        // width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The image serves as its own thumbnail.
        UMImage image = new UMImage(context, linkUrl);
        image.setThumb(image);
        // Hides the QQ, QZONE and SINA rows; their listeners below are still attached but cannot
        // be tapped while the rows are hidden.
        dialogView.findViewById(R.id.ll_qq).setVisibility(View.GONE);
        dialogView.findViewById(R.id.ll_qq_zone).setVisibility(View.GONE);
        dialogView.findViewById(R.id.ll_sina).setVisibility(View.GONE);

        //微信好友
        dialogView.findViewById(R.id.ll_wechat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断本机是否安装了微信
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                // Dismisses after either branch, so the sheet closes whether the share started or
                // the missing-client toast was shown.
                dialog.dismiss();
            }
        });
        //微信朋友圈
        dialogView.findViewById(R.id.ll_wechat_circle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });
        //qq好友
        dialogView.findViewById(R.id.ll_qq).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context , "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });
        //qq空间
        dialogView.findViewById(R.id.ll_qq_zone).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context , "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });
        //新浪微博
        dialogView.findViewById(R.id.ll_sina).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context , "抱歉,检测到您尚未安装新浪微博!");
                }
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_cancel_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // This later call replaces the true set above before show, so outside touches do not close
        // this sheet.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Storage permission is checked after the sheet is shown and needs a FragmentActivity
        // context; success does nothing, while failure shows a toast and then the settings prompt.
        RxPermissionsUtil.check((FragmentActivity) context, RxPermissionsUtil.STORAGE, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed() {
                ToastUtil.s("没有获取外部存储权限");
                showPermissionManagerDialog(context, "存储");
            }
        });

    }

    /**
     * 弹出自定义的分享框，isMin 为 true 时微信好友分享小程序
     */
    public void ShowCustomeShareDialog(boolean isMin, final String userName, final String minPath,
                                       final String title, final String thumb, String desc, final String linkUrl) {
        // Web-page share sheet: WEIXIN can send a mini program when isMin is true, and otherwise
        // each platform gets a web card built by CreateUMWeb.
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialogView = factory.inflate(R.layout.dialog_share_custom, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimtion);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCancelable(true);

        final String finalDesc;
        // An empty description, as Judge.isEmpty sees it, becomes a single space, so every web
        // card gets a non-empty description.
        if (Judge.isEmpty(desc)) {
            finalDesc = " ";
        } else {
            finalDesc = desc;
        }

        // Same hiding as in the image sheet: only the WEIXIN and WEIXIN_CIRCLE rows remain
        // tappable among the platform rows.
        dialogView.findViewById(R.id.ll_qq).setVisibility(View.GONE);
        dialogView.findViewById(R.id.ll_qq_zone).setVisibility(View.GONE);
        dialogView.findViewById(R.id.ll_sina).setVisibility(View.GONE);

        //微信好友
        dialogView.findViewById(R.id.ll_wechat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断本机是否安装了微信
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    //分享小程序
                    if (isMin) {
                        // The mini-program path skips finalDesc and passes linkUrl on to ShareMin.
                        ShareMin(userName, minPath, thumb, title, linkUrl);
                    } else {
                        //分享网页
                        new ShareAction((Activity) context)
                                .withMedia(CreateUMWeb(context, title, thumb, finalDesc, linkUrl + "&shareToChannel=wx"))
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .share();
                    }
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });
        //微信朋友圈
        dialogView.findViewById(R.id.ll_wechat_circle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, thumb, finalDesc, linkUrl + "&shareToChannel=pyq"))
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });
        //qq好友
        dialogView.findViewById(R.id.ll_qq).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, thumb, finalDesc, linkUrl + "&shareToChannel=qq"))
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });
        //qq空间
        dialogView.findViewById(R.id.ll_qq_zone).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, thumb, finalDesc, linkUrl + "&shareToChannel=kj"))
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });
        //新浪微博
        dialogView.findViewById(R.id.ll_sina).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, thumb, finalDesc, linkUrl + "&shareToChannel=wb"))
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装新浪微博!");
                }
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_cancel_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Unlike the image sheet, this sheet leaves outside-touch cancel on, so a tap outside
        // closes it with no share.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    //标题 封面 描述 分享的地址
    public static UMWeb CreateUMWeb(Context context, String title, String thumb, String desc, String linkUrl) {
        // The web card gets a thumbnail only when Judge.isEmpty reports thumb as non-empty; desc
        // is set as given, so callers that want a non-empty description pass one, as
        // ShowCustomeShareDialog does with " ".
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);
        if (!Judge.isEmpty(thumb)) {
            web.setThumb(new UMImage(context, thumb));
        }
        web.setDescription(desc);
        return web;
    }

    /**
     * Sends a mini program to WEIXIN. The scene value comes from the user_token saved in SPUtils,
     * the program id from the WX_SMALL_APP config value, and the path is minPath plus a scene
     * query chosen by environment.
     */
    private void ShareMin(String userName, String minPath, String thumb, String title, String linkUrl) {
        String userId = SPUtils.get("user_token");
        // getConfigValue's result is cast to String, so a non-String config value throws here.
        String shopId = (String) BuildConfigUtils.getConfigValue("WX_SMALL_APP");
        int fromType;
        String fromStr;

        // Maps ApiAdress.BASE_URL to a code: the four listed addresses give 3, 1, 0 and 2, and
        // anything else gives -1; a string switch matches exactly, so the trailing slash must
        // match too.
        switch (ApiAdress.BASE_URL) {
            case "http://app.example/":
                fromType = 3;
                break;
            case "http://test.app.example/":
                fromType = 1;
                break;
            case "http://dev.app.example/":
                fromType = 0;
                break;
            case "http://training.app.example/":
                fromType = 2;
                break;
            default:
                fromType = -1;
                break;
        }

        // Code 0 adds "____d", 1 adds "____t", 2 adds "____r" and 3 adds nothing, while -1 falls
        // back to "____d". For example, userId "u42" with code 1 gives "?scene=u42____t".
        switch (fromType) {
            case 0:
                fromStr = "?scene=" + userId + "____d";
                break;
            case 1:
                fromStr = "?scene=" + userId + "____t";
                break;
            case 2:
                fromStr = "?scene=" + userId + "____r";
                break;
            case 3:
                fromStr = "?scene=" + userId;
                break;
            default:
                fromStr = "?scene=" + userId + "____d";
                break;
        }

        // Unlike CreateUMWeb, the thumbnail is set without an empty check, and the mini-program id
        // comes from the config value, not from the userName argument.
        UMMin umMin = new UMMin(linkUrl);
        umMin.setThumb(new UMImage(context, thumb));
        umMin.setTitle(title);
        // For example, minPath "pages/index" with the code-1 scene above becomes
        // "pages/index?scene=u42____t".
        umMin.setPath(minPath + fromStr);
        umMin.setUserName(shopId);
        // Always sent to WEIXIN through the same shareListener, so the result toasts match the
        // web-card shares.
        new ShareAction((Activity) context)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }
}
