package com.galnovex.baselibrary.network;

import android.util.Log;

import androidx.annotation.Nullable;

import io.reactivex.observers.DisposableObserver;

/**
 * Subscriber of a NetworkTransformer / ResponseTransformer stream. onSuccess gets the unwrapped
 * data; when the server answered success without data the stream ends empty and onSuccess is
 * called with null. Failures were already shown on the screen by the transformer, so onError
 * only logs unless a subclass overrides it.
 */
public abstract class RxCallback<T> extends DisposableObserver<T> {

    private static final String TAG = "RxCallback";

    private boolean mReceived;

    public abstract void onSuccess(@Nullable T data);

    @Override
    public void onNext(T t) {
        mReceived = true;
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed: " + e);
    }

    @Override
    public void onComplete() {
        if (!mReceived) {
            mReceived = true;
            onSuccess(null);
        }
    }
}
