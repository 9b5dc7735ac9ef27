/*
 * Splits an Rx stream's outcome into onSuccess, onApiException or a logged failure, and takes
 * itself out of RxDisposable when the stream ends either way.
 */
package com.galnovex.baselibrary.network;

import android.util.Log;

import androidx.annotation.Nullable;

import io.reactivex.observers.DisposableObserver;

/**
 * Subscriber for requests made without a screen (NetworkNoViewTransformer) and kept with
 * RxDisposable.addSubscribe(... .subscribeWith(new BaseObserver<T>() {...})). onSuccess gets the
 * data (null when the server sent none); a failure code of the server arrives in onApiException,
 * any other failure in onError. When done it disposes itself and leaves RxDisposable.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private static final String TAG = "BaseObserver";

    /**
     * Records whether onNext ran, so onComplete reports null only for a stream that ended without
     * an item.
     */
    private boolean mReceived;

    public abstract void onSuccess(@Nullable T data);

    @Override
    public void onNext(T t) {
        mReceived = true;
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onApiException((ApiException) e);
        } else {
            Log.w(TAG, "request failed: " + e);
        }
        finish();
    }

    /**
     * Can be overridden; by default a server refusal is only logged.
     */
    public void onApiException(ApiException e) {
        Log.w(TAG, "server refused: " + e.getCode() + " " + e.getMessage());
    }

    @Override
    public void onComplete() {
        if (!mReceived) {
            mReceived = true;
            onSuccess(null);
        }
        finish();
    }

    private void finish() {
        // Disposing first stops the upstream; the removal then frees its place in the shared
        // container.
        dispose();
        RxDisposable.remove(this);
    }
}
