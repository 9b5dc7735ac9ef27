/*
 * Callback for one image load, given the requested URL and either the loaded drawable or the
 * failure cause, which may be null.
 */
package com.galnovex.baselibrary.utils.glide.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * 图片加载结果回调
 */
public interface OnImageLoaderListener {

    void onLoadSuccess(String url, Drawable resource);

    void onLoadFailed(String url, @Nullable Exception e);
}
