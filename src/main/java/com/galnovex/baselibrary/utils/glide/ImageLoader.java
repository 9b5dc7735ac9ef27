/*
 * Process-wide facade over IImageLoaderClient. getInstance lazily builds one ImageLoader with
 * double-checked locking, and its constructor creates the GlideImageLoaderClient that does the
 * real work. Every interface method checks that client is non-null and forwards its arguments
 * unchanged. destroy tears down the client and clears both client and instance. After that, an old
 * ImageLoader reference silently ignores calls, and the next getInstance builds a fresh loader
 * with a new client.
 */
package com.galnovex.baselibrary.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.galnovex.baselibrary.utils.glide.listener.OnImageLoaderListener;

import java.io.File;

public class ImageLoader implements IImageLoaderClient{
    /**
     * volatile makes a thread that reads a non-null instance outside the lock also see the client
     * set in its constructor, so double-checked locking never hands out a half-built object.
     */
    private static volatile ImageLoader instance;

    /**
     * Set only in the constructor and nulled by destroy; the null check in each method guards that
     * destroyed state.
     */
    private IImageLoaderClient client;

    /**
     * Private, so instances come only from getInstance.
     */
    private ImageLoader(){
        client = new GlideImageLoaderClient();
    }

    /**
     * 获取单例实例
     */
    public static ImageLoader getInstance() {
        //对象实例化时与否判断（不使用同步代码块，instance不等于null时，直接返回对象，提高运行效率）
        if (instance == null) {
            // Locking on the class object serialises first-time creation; once instance is set,
            // callers skip the lock entirely.
            synchronized (ImageLoader.class) {
                //双重判断（保证只有一个实例对象）
                if (instance == null) {

                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * client.destroy runs before client is nulled, and instance is cleared even when client was
     * already null, so a second destroy only clears instance again.
     */
    public void destroy(Context context){
        if (client!=null){
            client.destroy(context);
            client = null;
        }
        instance = null;
    }

    /**
     * Null means either that the client returned null or that this loader has been destroyed.
     */
    public File getCacheDir(Context context){
        if (client!=null){
            return client.getCacheDir(context);
        }
        return null;
    }

    public void clearMemoryCache(Context context) {
        if (client!=null){
            client.clearMemoryCache(context);
        }
    }

    public void clearDiskCache(Context context) {
        if (client!=null){
            client.clearDiskCache(context);
        }
    }

    /**
     * Each load overload forwards its arguments in the same order. Once destroyed, it does nothing
     * and raises no error, so a caller gets no sign that the image was skipped.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        if (client!=null){
            client.loadImage(context, url, imageView);
        }
    }

    public void loadImage(Context context, String url, ImageView imageView, boolean isCache ) {
        if (client!=null){
            client.loadImage(context, url, imageView, isCache);
        }
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId) {
        if (client!=null){
            client.loadImage(context, url, imageView, placeholderResId );
        }
    }

    public void loadImage(Context context, String url, ImageView imageView, BitmapTransformation glideTransform) {
        if (client!=null){
            client.loadImage(context, url, imageView, glideTransform);
        }
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, BitmapTransformation glideTransform) {
        if (client!=null){
            client.loadImage(context, url, imageView, placeholderResId, glideTransform);
        }
    }

    /**
     * imageSize is passed on untouched; any resizing is done by the client.
     */
    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, ImageSize imageSize) {
        if (client!=null){
            client.loadImage(context, url, imageView, placeholderResId, imageSize);
        }
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, boolean isCacheOnDisk) {
        if (client!=null){
            client.loadImage(context, url, imageView, placeholderResId, isCacheOnDisk);
        }
    }

    /**
     * After destroy the listener is never invoked, because the call stops before reaching the
     * client.
     */
    public void loadImage(Context context, String url, ImageView imageView, OnImageLoaderListener imageLoaderListener) {
        if (client!=null){
            client.loadImage(context, url, imageView, imageLoaderListener);
        }
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, OnImageLoaderListener imageLoaderListener) {
        if (client!=null){
            client.loadImage(context, url, imageView, placeholderResId, imageLoaderListener);
        }
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        if (client!=null){
            client.loadCircleImage(context, url, imageView);
        }
    }

    /**
     * radius is passed to the client as given.
     */
    public void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        if (client!=null){
            client.loadRoundImage(context, url, imageView, radius);
        }
    }


    public void loadCircleImage(Context context, String url, ImageView imageView, int placeholderResId) {
        if (client!=null){
            client.loadCircleImage(context, url, imageView, placeholderResId);
        }
    }

    public void loadRoundImage(Context context, String url, ImageView imageView, int radius, int placeholderResId) {
        if (client!=null){
            client.loadRoundImage(context, url, imageView, radius, placeholderResId);
        }
    }

    /**
     * The resource variants take a drawable id instead of a URL; this five-argument form adds both
     * a placeholder and a transformation.
     */
    public void loadInResource(Context context, int resId, ImageView imageView, int placeholderResId, BitmapTransformation glideTransform) {
        if (client!=null){
            client.loadInResource(context, resId, imageView, placeholderResId, glideTransform);
        }
    }

    /**
     * 加载资源图片，
     * @param resId 图片资源id
     * @param glideTransform 图片变换
     */
    public void loadInResource(Context context, int resId, ImageView imageView, BitmapTransformation glideTransform) {
        if (client!=null){
        client.loadInResource(context, resId, imageView,glideTransform);}
    }

    /**
     * 加载资源图片，
     * @param resId 图片资源id
     */
    public void loadInResource(Context context, int resId, ImageView imageView) {
        if (client!=null){
            client.loadInResource(context, resId, imageView);}
    }

    /**
     * 释放资源
     */
    public void clear(Activity activity, ImageView imageView){
        // Java resolves these overloads at compile time, so the client's Activity, Context or
        // Fragment form is chosen by the static type of the first argument. For example, an
        // Activity held in a Context variable reaches the Context form.
        if (client!=null){
            client.clear(activity, imageView);}
    }


    public void clear(Context context, ImageView imageView){
        if (client!=null){
            client.clear(context,imageView);}
    }


    public void clear(Fragment fragment, ImageView imageView){
        if (client!=null){
            client.clear(fragment,imageView);}
    }

    /**
     * 加载图片，同时有错误重加载。程序中可能要处理图片加载有误或加载失败的问题，可能是url的问题等等，所以
     * 要对错误的url进行处理，重新载如默认的图片，所以有错误重加载功能就显得很必要。
     */
    public void loadErrorReload(Fragment fragment, String resImageUrl, String errorImagePath, ImageView imageView){
        // Each loadErrorReload form passes resImageUrl and errorImagePath to the client unchanged.
        if (client!=null){
            client.loadErrorReload(fragment, resImageUrl,errorImagePath, imageView);}
    }

    /**
     * 加载图片，同时有错误重加载。程序中可能要处理图片加载有误或加载失败的问题，可能是url的问题等等，所以
     * 要对错误的url进行处理，重新载如默认的图片，所以有错误重加载功能就显得很必要。
     */
    public void loadErrorReload(Activity activity, String resImageUrl, String errorImagePath, ImageView imageView){
        if (client!=null){
            client.loadErrorReload(activity, resImageUrl,errorImagePath, imageView);}
    }

    /**
     * 加载图片，同时有错误重加载。程序中可能要处理图片加载有误或加载失败的问题，可能是url的问题等等，所以
     * 要对错误的url进行处理，重新载如默认的图片，所以有错误重加载功能就显得很必要。
     */
    public void loadErrorReload(Context context, String resImageUrl, String errorImagePath, ImageView imageView){
        if (client!=null){
            client.loadErrorReload(context, resImageUrl,errorImagePath, imageView);}
    }
}
