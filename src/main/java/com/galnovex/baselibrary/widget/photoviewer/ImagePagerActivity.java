/*
 * Full-screen image viewer that receives a PictureConfig through its Intent and shows its URLs in
 * a ViewPager, one ImageView per page. The adapter loads each page with Glide and clears the
 * request when the page is destroyed. The page counter is refreshed on every page change. The
 * optional download button reloads the current page's image as a Bitmap and saves it to the
 * gallery through FileUtils.
 */
package com.galnovex.baselibrary.widget.photoviewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnovex.baselibrary.R;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 全屏大图浏览：左右滑动切换，点击图片关闭，可显示页码和保存按钮
 */
public class ImagePagerActivity extends AppCompatActivity {

    private static final String EXTRA_CONFIG = "picture_config";

    private PictureConfig mConfig;
    private ArrayList<String> mUrls;
    private ViewPager mViewPager;
    private TextView mIndexTv;

    /**
     * The config is passed as a Serializable extra, so PictureConfig and its contents must be
     * serializable.
     */
    public static void startActivity(Activity activity, PictureConfig config) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager_gblutils);
        // If the extra is missing, a config built with the Builder's defaults is used instead.
        mConfig = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (mConfig == null) {
            mConfig = new PictureConfig.Builder().build();
        }
        mUrls = mConfig.getListData();

        mViewPager = findViewById(R.id.vp_image_pager_gblutils);
        mIndexTv = findViewById(R.id.tv_image_index_gblutils);
        TextView downloadTv = findViewById(R.id.tv_image_download_gblutils);

        mViewPager.setAdapter(new ImageAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
        // Clamps the requested start page into range: position 5 with 3 URLs opens page 2, and an
        // empty list gives max(0, -1) = 0.
        int position = Math.max(0, Math.min(mConfig.getPosition(), mUrls.size() - 1));
        mViewPager.setCurrentItem(position, false);
        updateIndex(position);

        // The counter and the download button are hidden when the list is empty, so the counter
        // text set above is never shown in that case.
        mIndexTv.setVisibility(mConfig.isShowNumber() && !mUrls.isEmpty() ? View.VISIBLE : View.GONE);
        downloadTv.setVisibility(mConfig.isNeedDownload() && !mUrls.isEmpty() ? View.VISIBLE : View.GONE);
        downloadTv.setOnClickListener(v -> download());
    }

    private void updateIndex(int position) {
        // Passes a one-based page number and the total, so page 0 of 3 is passed as 1 and 3.
        mIndexTv.setText(getString(R.string.image_index_gblutils, position + 1, mUrls.size()));
    }

    /**
     * 保存当前图片到相册（Android 10 以下先申请存储权限）
     */
    private void download() {
        if (mUrls.isEmpty()) {
            return;
        }
        // The page showing when the button is tapped is captured as a final value, so the
        // permission callback saves that same URL even after a swipe.
        final String url = mUrls.get(mViewPager.getCurrentItem());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage(url);
            return;
        }
        RxPermissionsUtil.check(this, RxPermissionsUtil.STORAGE, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                saveImage(url);
            }

            @Override
            public void onFailed() {
                ToastUtils.showToastShort(ImagePagerActivity.this, getString(R.string.image_save_no_permission_gblutils));
            }
        });
    }

    private void saveImage(String url) {
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // FileUtils reports success as a boolean, which chooses the toast text.
                boolean saved = FileUtils.saveToSystemGallery(ImagePagerActivity.this, resource, mConfig.getDownloadPath());
                ToastUtils.showToastShort(ImagePagerActivity.this,
                        getString(saved ? R.string.image_save_success_gblutils : R.string.image_save_failed_gblutils));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showToastShort(ImagePagerActivity.this, getString(R.string.image_save_failed_gblutils));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Pager adapter whose page objects are the ImageViews themselves.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // An identity check is enough because instantiateItem returns the view it added.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping a page closes the viewer.
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RequestOptions options = new RequestOptions();
            // A placeholder id of 0 means no placeholder; any other id is used both while loading
            // and on error.
            if (mConfig.getPlaceHolder() != 0) {
                options = options.placeholder(mConfig.getPlaceHolder()).error(mConfig.getPlaceHolder());
            }
            Glide.with(ImagePagerActivity.this).load(mUrls.get(position)).apply(options).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ImageView imageView = (ImageView) object;
            // Clearing cancels any unfinished load and releases the bitmap before the view leaves
            // the pager.
            Glide.with(ImagePagerActivity.this).clear(imageView);
            container.removeView(imageView);
        }
    }
}
