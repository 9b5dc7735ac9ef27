/*
 * Two reusable transformers for network observables, meant for compose: one runs the upstream
 * subscription on the io scheduler and delivers results on the Android main thread, the other
 * reports start and end of loading to an optional listener.
 */
package com.app.kent.base.net.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的线程切换和加载状态回调
 */
public class RxHelper {

    /**
     * 在io线程请求，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        // subscribeOn decides where the request itself runs; observeOn moves only the downstream
        // emissions onto the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订阅时回调onStart，结束（完成、出错或取消）时回调onFinish。
     * 放在io_main之后，两个回调都在主线程执行。
     */
    public static <T> ObservableTransformer<T, T> start_finish(final OnLoadingListener listener) {
        // With a null listener both hooks do nothing and the stream passes through unchanged.
        return upstream -> upstream
                .doOnSubscribe(disposable -> {
                    if (listener != null) {
                        // Fires once per subscription, so subscribing twice to the same chain
                        // calls onStart twice.
                        listener.onStart();
                    }
                })
                .doFinally(() -> {
                    if (listener != null) {
                        // doFinally fires once per subscription, after the downstream terminal
                        // event or on dispose, so every onStart is matched by one onFinish.
                        listener.onFinish();
                    }
                });
    }

    /**
     * 加载状态监听
     */
    public interface OnLoadingListener {

        /**
         * 请求开始
         */
        void onStart();

        /**
         * 请求结束
         */
        void onFinish();
    }
}
