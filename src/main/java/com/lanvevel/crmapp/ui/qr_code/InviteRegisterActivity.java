/*
 * Shows a customer-registration invite page. initView posts a fixed appId and the current user's
 * code through AppApi.getQrCode, decodes the bean's registeredAddress2 field from Base64 into a
 * bitmap, and shows it with the recommend code. Right after the image is set, the ImageView is
 * drawn into sharebitmap, the bitmap that share() sends. A long press opens a ShareDialog whose
 * buttons call share with flag 1, 2 or 3, which sends to WEIXIN or WEIXIN_CIRCLE, or just closes
 * the dialog. onActivityResult forwards results to UMShareAPI.
 */
package com.lanvevel.crmapp.ui.qr_code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.qr_code.QrCodeBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.utils.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

/***
 *@Description:邀请客户注册
 */

public class InviteRegisterActivity extends FonBaseTitleActivity {

    private ImageView iv;
    /**
     * Snapshot of iv made as soon as the decoded image is set. It stays null until then, and
     * share() returns silently while it is null.
     */
    private Bitmap sharebitmap;
    /**
     * Rebuilt on every share() call; its callbacks dismiss the dialog held in the field.
     */
    private UMShareListener umShareListener;
    /**
     * Replaced on each long press; share() and its callbacks use the latest one.
     */
    private ShareDialog dialog;

    /**
     * Opens this screen with no extras; the QR data comes from the request in initView.
     */
    public static void jump(Activity act) {
        Intent intent = new Intent(act, InviteRegisterActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the request runs straight from initView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_register_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.invite_tb, "邀请注册");
        iv = (ImageView) findViewById(R.id.invite_register_iv);
        // Shown right away; the observer's onStart shows it again, and onFinish or onFailed hide
        // it.
        showLoadingLayout();
        // Request parameters are the fixed appId and CrmApp.sUserCode as salesmanCode; the user
        // code is read once, when the view is set up.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("appId", "gqwlcrm");
        parameter.put("salesmanCode", CrmApp.sUserCode);
        XxBaseHttpObserver<QrCodeBean> observer = new XxBaseHttpObserver<QrCodeBean>() {

            @Override
            public void onSucceed(String msg, QrCodeBean bean) {
                // A null bean leaves the image and the code text as they were.
                if (bean != null) {
                    String registeredAddress2Url = bean.getRegisteredAddress2();
                    // An empty or null field skips decoding, so sharebitmap stays null and sharing
                    // does nothing.
                    if (!TextUtils.isEmpty(registeredAddress2Url)){
                        // Base64.decode throws IllegalArgumentException on malformed input.
                        byte[] decode = Base64.decode(registeredAddress2Url, Base64.DEFAULT);
                        // decodeByteArray returns null for bytes it cannot read as an image;
                        // setImageBitmap(null) then leaves the view empty.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        iv.setImageBitmap(bitmap);
                        // The snapshot is taken synchronously from the view's current size, right
                        // after the bitmap is set.
                        sharebitmap = view2Bitmap(iv);
                    }
                    String recommendCode = bean.getRecommendCode();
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
        // io_main moves the request off the main thread and delivers on it; start_finish drives
        // onStart and onFinish.
        AppApi.api().getQrCode(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);


        //长按二维码
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按事件
                dialog = new ShareDialog(InviteRegisterActivity.this);
                dialog.showDialog();
                // Flags: 1 shares to WEIXIN, 2 to WEIXIN_CIRCLE, 3 only closes the dialog.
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
        // New listener per call. Each callback dismisses the dialog and shows a toast that starts
        // with the SHARE_MEDIA value, for example WEIXIN followed by the success text.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                dialog.dismissDialog();
                Toast.makeText(InviteRegisterActivity.this, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                dialog.dismissDialog();
                Toast.makeText(InviteRegisterActivity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                dialog.dismissDialog();
                Toast.makeText(InviteRegisterActivity.this, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
        // Returns with no message while no snapshot exists.
        if (sharebitmap == null) {
            return;
        }
        // Wraps the snapshot as share media; context comes from the base activity.
        UMImage image = new UMImage(context, sharebitmap);
        if (flag == 1) {//微信好友
            // The dialog stays open until the listener reports a result, error or cancel.
            new ShareAction(InviteRegisterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).share();
        } else if (flag == 2) {//微信朋友圈
            new ShareAction(InviteRegisterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
        } else if(flag == 3){//取消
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
        // Sized from the view's current dimensions. createBitmap throws if either is zero, so the
        // view must be laid out. ARGB_8888 uses 4 bytes per pixel, so 500 x 500 takes 1,000,000
        // bytes.
        Bitmap ret = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        // The background goes down first so the copy matches the screen; without one, the canvas
        // is filled white rather than left transparent.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // Draws the view's content over the background.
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
        // Hands results to the share SDK so it can complete shares that went through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
