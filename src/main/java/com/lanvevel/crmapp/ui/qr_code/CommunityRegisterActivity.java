/*
 * Shows a community-registration invite page. initView fetches a CommunityQrCodeBean through
 * AppApi on a stream that runs off the main thread and delivers on it, loads the bean's qrCode URL
 * into the ImageView with Glide, and shows the invite code. Once Glide delivers the image, the
 * rendered ImageView is copied into sharebitmap, and that copy is the image share() sends. A long
 * press on the image opens a ShareDialog whose buttons call share with flag 1, 2 or 3, which sends
 * sharebitmap to WEIXIN or WEIXIN_CIRCLE, or just closes the dialog. onActivityResult forwards
 * results to UMShareAPI, and onDestroy recycles sharebitmap.
 */
package com.lanvevel.crmapp.ui.qr_code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.qr_code.CommunityQrCodeBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.utils.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.galnovex.baselibrary.utils.ToastUtils;

/***
 *@Description:邀请社区注册
 */

public class CommunityRegisterActivity extends FonBaseTitleActivity {

    private ImageView iv;
    /**
     * Snapshot of iv taken after the QR image is drawn. It stays null until Glide delivers the
     * image, share() stops early while it is null, and onDestroy recycles and clears it.
     */
    private Bitmap sharebitmap;
    /**
     * Rebuilt on every share() call; its callbacks dismiss whatever dialog the field holds at that
     * moment.
     */
    private UMShareListener umShareListener;
    /**
     * Replaced with a new dialog on each long press, so share() and the share callbacks act on the
     * latest one.
     */
    private ShareDialog dialog;

    /**
     * Starts this screen with no extras; all data is fetched in initView.
     */
    public static void jump(Activity act) {
        Intent intent = new Intent(act, CommunityRegisterActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the network request is made directly in initView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_register_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.invite_tb, "邀请社区注册");
        iv = (ImageView) findViewById(R.id.invite_register_iv);
        // Shows the loading layout at once. The observer's onStart shows it again when the stream
        // starts, and onFinish or onFailed hide it.
        showLoadingLayout();
        XxBaseHttpObserver<CommunityQrCodeBean> observer = new XxBaseHttpObserver<CommunityQrCodeBean>() {

            @Override
            public void onSucceed(String msg, CommunityQrCodeBean bean) {
                // A null bean leaves both the image and the invite-code text unchanged.
                if (bean != null) {
                    String registeredAddress2Url = bean.getQrCode();
                    // An empty or null URL skips the image load, so sharebitmap stays null and a
                    // later share shows the no-data toast.
                    if (!TextUtils.isEmpty(registeredAddress2Url)){
                        Glide.with(CommunityRegisterActivity.this).asBitmap().load(registeredAddress2Url).into(new BitmapImageViewTarget(iv){
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // super puts the bitmap into iv first, and only then is the view
                                // drawn into sharebitmap, so the snapshot contains the QR image.
                                super.onResourceReady(resource, transition);
                                sharebitmap = view2Bitmap(iv);
                            }
                        });
                    }

                    String recommendCode = bean.getInviteCode();
                    TextView invitation_code = findViewById(R.id.invitation_code_text);
                    // Shows the code after its label prefix, or clears the text when the code is
                    // empty or null.
                    invitation_code.setText(TextUtils.isEmpty(recommendCode) ? "" : "邀请码：" + recommendCode);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                hideLoadingLayout();
            }

            @Override
            public void onStart() {
                showLoadingLayout();
            }

            @Override
            public void onFinish() {
                hideLoadingLayout();
            }
        };
        // io_main runs the request off the main thread and delivers results on it, so the
        // callbacks can touch views; start_finish ties the observer's onStart and onFinish to the
        // stream.
        AppApi.api().queryCommunityQrCode()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);


        //长按二维码
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按事件
                dialog = new ShareDialog(CommunityRegisterActivity.this);
                // The new dialog is stored in the field before its buttons are wired, so share()
                // dismisses this instance.
                dialog.showDialog();
                // Button flags: 1 shares to WEIXIN, 2 to WEIXIN_CIRCLE, 3 only closes the dialog.
                dialog.setOnWeixinListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(1);
                    }
                });
                dialog.setOnWeixinCircleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(2);
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(3);
                    }
                });
                return false;
            }
        });
    }


    private void share(int flag) {
        // A fresh listener is made on each call. Its result, error and cancel callbacks each
        // dismiss the dialog and show a short toast; onStart does nothing.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                dialog.dismissDialog();
                Toast.makeText(CommunityRegisterActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                dialog.dismissDialog();
                Toast.makeText(CommunityRegisterActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                dialog.dismissDialog();
                Toast.makeText(CommunityRegisterActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
        // With no snapshot there is nothing to send, so a centered no-data toast is shown and no
        // share is started.
        if (sharebitmap == null) {
            ToastUtils.showCenter(this, "没有数据");
            return;
        }
        // Wraps the snapshot as share media; context comes from the base activity.
        UMImage image = new UMImage(context, sharebitmap);
        if (flag == 1) {//微信好友
            new ShareAction(CommunityRegisterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).share();
            // The dialog closes as soon as the share starts, and the listener dismisses it again
            // when the share reports back.
            dialog.dismissDialog();
        } else if (flag == 2) {//微信朋友圈
            new ShareAction(CommunityRegisterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
            dialog.dismissDialog();
        } else if (flag == 3) {//取消
            dialog.dismissDialog();
        }
    }

    /**
     * * View转换成Bitmap的核心代码
     *
     * @param view 待转换View
     * @return 转换后的Bitmap
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // The bitmap is sized from the view's current width and height. Bitmap.createBitmap throws
        // IllegalArgumentException if either is zero, so the view must already be laid out.
        // ARGB_8888 takes 4 bytes per pixel, so 600 x 600 takes 1,440,000 bytes.
        Bitmap ret = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        // The background is painted first so the copy matches the screen. With no background, the
        // canvas is filled white instead of being left transparent.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // Draws the view's own content, here the QR image, over the background.
        view.draw(canvas);
        return ret;
    }

    /**
     * 友盟分享需要
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the share SDK so it can finish shares that went through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the snapshot's pixel memory and clears the field, so the bitmap is not used after
        // recycle.
        if (sharebitmap != null) {
            sharebitmap.recycle();
            sharebitmap = null;
        }
        // Only a hint to the runtime; it does not force a collection.
        System.gc();
    }
}
