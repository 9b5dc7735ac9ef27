/*
 * Turns an RxJava stream of ResponseJson replies into two callbacks that subclasses implement:
 * onSucceed receives the message and data when the reply reports success, and onFailed receives a
 * text message otherwise. Exceptions reaching onError are mapped to Chinese user-facing messages
 * and also go to onFailed, so a subclass handles every failure in one place.
 */
package com.app.kent.base.net.rx;

import android.util.Log;

import com.app.kent.base.net.exception.ApiFailedException;
import com.app.kent.base.net.exception.TokenInvalidException;
import com.app.kent.base.net.json.ResponseJson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 监听http
 */
public abstract class XxBaseHttpObserver<T> extends RxHelper implements Observer<ResponseJson<T>>, RxHelper.OnLoadingListener {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseJson<T> value) {
        // Any exception thrown by the subclass callbacks is caught and logged here, so it never
        // reaches onError and is not reported a second time as a failure.
        try {
            if (value.isSuccess()) {
                onSucceed(value.getMsg(), value.getData());
            } else {
                onFailed(value.getErrMsg());
            }

        } catch (Exception e) {
            Log.e("XxBaseHttpObserver", String.valueOf(e.getMessage()), e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The checks run in order and the first matching type wins; for example, an HTTP 500
        // becomes "500：服务器错误,请稍后重试".
        if (throwable instanceof HttpException) {
            onFailed(((HttpException) throwable).code() + "：服务器错误,请稍后重试");
        } else if (throwable instanceof UnknownHostException) {
            onFailed("网络异常");
        } else if (throwable instanceof ConnectException) {
            onFailed("网络连接异常");
        } else if (throwable instanceof SocketTimeoutException) {
            onFailed("连接服务器超时,请稍后重试");
        } else if (throwable instanceof ApiFailedException) {
            onFailed("Api错误：" + throwable.getMessage());
        } else if (throwable instanceof TokenInvalidException) {
            onFailed("TOKEN验证失败：" + throwable.getMessage());
        } else {
            onFailed("未知错误：" + throwable.getMessage());
        }
        // String.valueOf keeps the log call from getting a null message, which Log.e would reject.
        Log.e("XxBaseHttpObserver", String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSucceed(String msg, T data);

    public abstract void onFailed(String msg);
}
