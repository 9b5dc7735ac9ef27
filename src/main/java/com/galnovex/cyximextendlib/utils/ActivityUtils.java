/*
 * Starts three image flows from a FragmentActivity: picking from the gallery, taking a photo with
 * the camera, and opening a crop/preview screen for an image URI. Each flow ends in
 * startActivityForResult with its own request code: 1 for the gallery, 2 for the camera and 3 for
 * the preview. The host activity's onActivityResult must tell the flows apart by these codes. The
 * gallery and camera flows first request runtime permissions through RxPermissionsUtil. If
 * permission is refused, they show the permission-settings dialog instead.
 */
package com.galnovex.cyximextendlib.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.PermissionHelper;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.component.selectheadprotrait.PreviewNoCircleActivity;

import java.io.File;

public class ActivityUtils {

    private FragmentActivity mContext;

    /**
     * Returns a new instance bound to the given activity on every call, so no instance is shared
     * between callers.
     */
    public static ActivityUtils getInstance(FragmentActivity context) {
        ActivityUtils activityUtils = new ActivityUtils(context);
        return activityUtils;
    }

    private ActivityUtils(FragmentActivity context) {
        this.mContext = context;
    }

    /**
     * 从本地读取头像
     *
     */
    public void selectPicFromLocal() {
        RxPermissionsUtil.check(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 marks a gallery pick. The chosen image's URI comes back as the
                // data of the result Intent.
                mContext.startActivityForResult(intent, 1);
            }

            @Override
            public void onFailed() {
                CustomDialogUtils.showPermissionManagerDialog(mContext, StringUtils.getString(R.string.permission_storage_title));
            }
        });
    }

    /**
     * 从相机中读取头像
     *
     */
    public void selectPicFromCamera() {
        RxPermissionsUtil.check(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                // The runtime permission can be granted while the camera still cannot be used.
                // That case shows the same settings dialog as a refused permission.
                if (PermissionHelper.isCameraEnable()) {
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT < 24) {
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(FileUtils.getCachePath(), "temp.jpg")));
                        mContext.startActivityForResult(openCameraIntent, 2);
                    } else {
                        Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() +
                                ".fileprovider", new File(FileUtils.getCachePath(), "temp.jpg"));
                        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        mContext.startActivityForResult(openCameraIntent, 2);
                    }
                } else {
                    CustomDialogUtils.showPermissionManagerDialog(mContext, StringUtils.getString(R.string.permission_camera_title));
                }
            }

            @Override
            public void onFailed() {
                CustomDialogUtils.showPermissionManagerDialog(mContext, StringUtils.getString(R.string.permission_camera_title));
            }
        });
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri, boolean isTaking) {
        // isTakingPhoto tells PreviewNoCircleActivity whether the URI came from the camera (true)
        // or the gallery (false). Its result arrives with request code 3.
        Intent intent = new Intent(mContext, PreviewNoCircleActivity.class);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("isTakingPhoto", isTaking);
        mContext.startActivityForResult(intent, 3);
    }
}
