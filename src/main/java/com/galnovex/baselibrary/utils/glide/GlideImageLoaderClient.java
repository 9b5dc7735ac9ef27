/*
 * Implements the image-loading interface on top of Glide. Every load starts from Glide.with on the
 * given Context, Activity or Fragment, so the request follows that owner's lifecycle. It then adds
 * RequestOptions for caching, placeholders, size or a bitmap transformation, and ends with into on
 * the ImageView. Two private helpers are shared: placeholder uses one resource for both the
 * loading and the error image, and withListener forwards Glide's results to an
 * OnImageLoaderListener. The remaining methods clear or pause requests, return the cache folder
 * and empty the memory or disk cache.
 */
package com.galnovex.baselibrary.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galnovex.baselibrary.utils.glide.listener.OnImageLoaderListener;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;

import java.io.File;

/**
 * IImageLoaderClient 的 Glide 实现
 */
public class GlideImageLoaderClient implements IImageLoaderClient {

    @Override
    public void clearMemoryCache(Context context) {
        // 必须在主线程
        Glide.get(context).clearMemory();
    }

    @Override
    public void clearDiskCache(final Context context) {
        // 必须在子线程
        final Context appContext = context.getApplicationContext();
        // A new named thread is started on each call, and no completion is reported back to the
        // caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }, "glide-clear-disk-cache").start();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, boolean isCache) {
        // With isCache false, both the memory cache and the disk cache are bypassed, so every load
        // fetches the image again; with true, Glide's automatic disk strategy is kept.
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .skipMemoryCache(!isCache)
                        .diskCacheStrategy(isCache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId) {
        Glide.with(context).load(url)
                .apply(placeholder(placeholderResId))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, BitmapTransformation glideTransform) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(glideTransform))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, BitmapTransformation glideTransform) {
        Glide.with(context).load(url)
                .apply(placeholder(placeholderResId).transform(glideTransform))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, ImageSize imageSize) {
        RequestOptions options = placeholder(placeholderResId);
        // A null imageSize keeps Glide's default sizing from the ImageView; otherwise the image is
        // decoded at exactly width by height pixels.
        if (imageSize != null) {
            options = options.override(imageSize.getWidth(), imageSize.getHeight());
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, boolean isCacheOnDisk) {
        // Only the disk cache is controlled here, and the memory cache stays on: ALL stores both
        // the original and the transformed image, NONE stores neither.
        Glide.with(context).load(url)
                .apply(placeholder(placeholderResId)
                        .diskCacheStrategy(isCacheOnDisk ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, OnImageLoaderListener imageLoaderListener) {
        // A null listener leaves the request without a callback.
        withListener(Glide.with(context).load(url), url, imageLoaderListener).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, OnImageLoaderListener imageLoaderListener) {
        withListener(Glide.with(context).load(url).apply(placeholder(placeholderResId)), url, imageLoaderListener)
                .into(imageView);
    }

    @Override
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        // circleCropTransform crops the centre into a circle with transparent corners.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    @Override
    public void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // The image is centre-cropped to the view size first, then its corners are cut with radius
        // in pixels.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(radius)))
                .into(imageView);
    }

    @Override
    public void loadRoundImage(Context context, String url, ImageView imageView, int radius, int placeholderResId) {
        Glide.with(context).load(url)
                .apply(placeholder(placeholderResId).transform(new RoundedCornersTransformation(radius)))
                .into(imageView);
    }

    @Override
    public void loadCircleImage(Context context, String url, ImageView imageView, int placeholderResId) {
        // The transformation applies only to the loaded image; the placeholder and error drawable
        // are shown as they are.
        Glide.with(context).load(url)
                .apply(placeholder(placeholderResId).circleCrop())
                .into(imageView);
    }

    @Override
    public void loadInResource(Context context, int resId, ImageView imageView, int placeholderResId, BitmapTransformation glideTransform) {
        // Loads a drawable resource id rather than a URL, using the same kind of options as the
        // URL overloads.
        Glide.with(context).load(resId)
                .apply(placeholder(placeholderResId).transform(glideTransform))
                .into(imageView);
    }

    @Override
    public void loadInResource(Context context, int resId, ImageView imageView, BitmapTransformation glideTransform) {
        Glide.with(context).load(resId)
                .apply(new RequestOptions().transform(glideTransform))
                .into(imageView);
    }

    @Override
    public void loadInResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    @Override
    public void clear(Activity activity, ImageView imageView) {
        // Cancels any request on the view and frees its resource; the three clear overloads differ
        // only in which owner's request manager does this.
        Glide.with(activity).clear(imageView);
    }

    @Override
    public void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    @Override
    public void clear(Fragment fragment, ImageView imageView) {
        Glide.with(fragment).clear(imageView);
    }

    /**
     * 暂停该 Context 下正在进行的加载
     */
    @Override
    public void destroy(Context context) {
        // Requests are paused, not cancelled, so the same request manager can resume them later.
        Glide.with(context).pauseRequests();
    }

    @Override
    public File getCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Override
    public void loadErrorReload(Activity activity, String resImageUrl, String errorImagePath, ImageView imageView) {
        // If the main URL fails, Glide starts a second request for errorImagePath and shows that
        // image instead.
        Glide.with(activity).load(resImageUrl)
                .error(Glide.with(activity).load(errorImagePath))
                .into(imageView);
    }

    @Override
    public void loadErrorReload(Context context, String resImageUrl, String errorImagePath, ImageView imageView) {
        Glide.with(context).load(resImageUrl)
                .error(Glide.with(context).load(errorImagePath))
                .into(imageView);
    }

    @Override
    public void loadErrorReload(Fragment fragment, String resImageUrl, String errorImagePath, ImageView imageView) {
        Glide.with(fragment).load(resImageUrl)
                .error(Glide.with(fragment).load(errorImagePath))
                .into(imageView);
    }

    private static RequestOptions placeholder(int placeholderResId) {
        // Using the same resource for placeholder and error means a failed load keeps showing the
        // placeholder image.
        return new RequestOptions().placeholder(placeholderResId).error(placeholderResId);
    }

    private static RequestBuilder<Drawable> withListener(RequestBuilder<Drawable> builder, final String url,
                                                         final OnImageLoaderListener listener) {
        if (listener == null) {
            return builder;
        }
        // Both callbacks return false, so Glide still does its default handling after the listener
        // runs and sets the image or error drawable on the target.
        return builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // e may be null when Glide gives no cause.
                listener.onLoadFailed(url, e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onLoadSuccess(url, resource);
                return false;
            }
        });
    }
}
