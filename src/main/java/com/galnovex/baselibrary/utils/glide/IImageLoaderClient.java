/*
 * Declares the image operations the rest of the code calls. These cover loading a URL or drawable
 * resource into an ImageView, with an optional placeholder, Glide BitmapTransformation, target
 * size, cache flag, completion listener, or circle or round shape. They also cover clearing memory
 * and disk caches, clearing per Activity, Context or Fragment, getting the cache directory, and
 * loading with a fallback image on error. ImageLoader implements it by forwarding every call to a
 * GlideImageLoaderClient, so callers depend only on this contract.
 */
package com.galnovex.baselibrary.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.galnovex.baselibrary.utils.glide.listener.OnImageLoaderListener;

import java.io.File;

public interface IImageLoaderClient {
    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);
    /**
     * 加载图片*/
    void loadImage(Context context, String url, ImageView imageView );
    void loadImage(Context context, String url, ImageView imageView , boolean isCache );
    void loadImage(Context context, String url, ImageView imageView , int placeholderResId);

    /**
     * 加载图片并应用变换*/
    void loadImage(Context context, String url, ImageView imageView , BitmapTransformation glideTransform);

    /**
     * 占位图 & 变换*/
    void loadImage(Context context, String url, ImageView imageView ,int placeholderResId, BitmapTransformation glideTransform);

    /**
     * ImageSize carries a requested size; how it is applied is left to the implementation.
     */
    void loadImage(final Context context, String url, final ImageView imageView , int placeholderResId, ImageSize imageSize);

    void loadImage(final Context context, final String url, final ImageView imageView , int placeholderResId, boolean isCacheOnDisk);

    void loadImage(Context context, String url, ImageView imageView, OnImageLoaderListener imageLoaderListener);

    void loadImage(Context context, String url, ImageView imageView , int placeholderResId, OnImageLoaderListener imageLoaderListener);

    void loadCircleImage(Context context, String url, ImageView imageView);

    void loadRoundImage(Context context, String url, ImageView imageView, int radius);

    void loadRoundImage(Context context, String url, ImageView imageView, int radius , int placeholderResId);
    /**
     * 圆形图片 & 占位图*/
    void loadCircleImage(Context context, String url, ImageView imageView , int placeholderResId);

    //占位图
    void loadInResource(Context context, int resId, ImageView imageView, int placeholderResId, BitmapTransformation glideTransform);

    void loadInResource(Context context, int resId, ImageView imageView, BitmapTransformation glideTransform);

    void loadInResource(Context context, int resId, ImageView imageView);

    /**
     * 释放资源
     */
    void clear(Activity activity, ImageView imageView);
    /**
     * The three clear overloads and the three loadErrorReload overloads differ only in the
     * lifecycle owner passed in.
     */
    void clear(Context context, ImageView imageView);
    void clear(Fragment fragment, ImageView imageView);
    //生命周期结束时，销毁正在执行的任务
    void destroy(Context context);

    /**
     * May return null; ImageLoader does so once it has been destroyed.
     */
    File getCacheDir(Context context);

    /**
     * 加载图片，同时有错误重加载。程序中可能要处理图片加载有误或加载失败的问题，可能是url的问题等等，所以
     * 要对错误的url进行处理，重新载如默认的图片，所以有错误重加载功能就显得很必要。
     */
    void loadErrorReload(Activity activity, String resImageUrl, String errorImagePath, ImageView imageView);
    void loadErrorReload(Context context, String resImageUrl, String errorImagePath, ImageView imageView);
    void loadErrorReload(Fragment fragment, String resImageUrl, String errorImagePath, ImageView imageView);
}
