/*
 * Builds a shareable poster. It fetches the broker card info and a mini-program code image for the
 * view to draw, then turns the drawn poster view into an image file and uploads it. The save path
 * runs savePosterFileUpload, which checks storage permission, then createUploadPoster, which
 * renders and saves the file, then reqUploadPoster, whose result reaches the view through
 * onUploadResult. reqBindPoster is a separate request that takes a poster URL. All requests share
 * mView through NetworkTransformer and report success to view callbacks.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.BitmapUtil;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.UploadHelper;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.contract.CreatePosterContract;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.io.File;

import okhttp3.MultipartBody;

public class CreatePosterPresenter extends CreatePosterContract.Presenter {

    @Override
    public void reqMyCardInfo() {

        SPUtils.get("user_token");
        RetrofitClient.getApiService().getBrokerInfo()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<BrokerInfoBean>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.Nullable BrokerInfoBean data) {
                        mView.onMyCardInfoResult(data);
                    }
                });
    }

    @Override
    public void reqSmallAppCode() {

        String token = SPUtils.get("user_token");
        String appSource = SPUtils.get("app_source");
        String businessType = "card";
        RetrofitClient.getApiService().reqSmallAppCode(token, appSource, businessType)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {

                        // The response must be a prefix, a comma, then Base64 image data, as in
                        // "data:image/png;base64,<base64>". Index 1 of the split is the part that
                        // gets decoded, so a string without a comma has no index 1.
                        Bitmap qrBmp = FileUtils.base64ToBitmap(data.split(",")[1]);
                        mView.onSmallAppCodeResult(qrBmp);
                    }
                });
    }

    @Override
    public void reqUploadPoster(File posterImage) {
        MultipartBody.Part image = UploadHelper.getInstance()
                .addPicParams("file", posterImage)
                .builderPic();
        RetrofitClient.getApiService().uploadPic(image)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.onUploadResult(data);
                    }
                });
    }

    public void savePosterFileUpload(View posterView) {
        // Storage permission is requested first because the rendered poster is written to a file
        // before upload. If permission is refused, a toast and a permission-settings dialog for
        // storage are shown instead.
        RxPermissionsUtil.check(getBaseActivity(), RxPermissionsUtil.STORAGE, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                createUploadPoster(posterView);
            }

            @Override
            public void onFailed() {
                ToastUtil.s("没有获取外部存储权限");
                CustomDialogUtils.showPermissionManagerDialog(getContext(), "存储");
            }
        });
    }

    private void createUploadPoster(View posterView) {
        // post defers rendering to the view's UI thread queue, so the bitmap is taken after
        // pending layout work rather than from a view that may not be measured yet.
        posterView.post(() -> {
            Bitmap bitmap = BitmapUtil.viewConvertBitmap(posterView);
            // Corners are rounded with an 11 dp radius converted to pixels, for example about 33
            // px on a screen with density 3.0.
            Bitmap roundCornerBitmap = BitmapUtil.getRoundCornerBitmap(bitmap,
                    CommonUtils.dp2px(getContext(), 11.0F));
            if (roundCornerBitmap != null) {
                // The file name is the current epoch milliseconds plus ".JPEG", so saves made in
                // different milliseconds get distinct names.
                String fileName = System.currentTimeMillis() + ".JPEG";
                File imgFile = FileUtils.saveBitmapReturnFile(roundCornerBitmap, fileName);
                if (imgFile != null) {
                    reqUploadPoster(imgFile);
                } else {
                    ToastUtil.s("图片文件不存在");
                    L.e("图片文件不存在");
                }
            } else {
                ToastUtil.s("View转Bitmap失败");
                L.e("View转Bitmap失败");
            }
        });
    }

    @Override
    public void reqBindPoster(String posterUrl) {
        // The body is a JSON object with a single imgUrl key. The success payload is ignored, and
        // onBindResult takes no data.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("imgUrl", posterUrl);
        RetrofitClient.getApiService().reqBindPoster(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<Object>() {

                    @Override
                    public void onSuccess(@Nullable Object data) {
                        mView.onBindResult();
                    }
                });
    }


}
