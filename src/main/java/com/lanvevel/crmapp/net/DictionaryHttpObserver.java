/*
 * Wraps an RxJava Observer so that subclasses only implement onSucceed and onFailed. Each emitted
 * item goes straight to onSucceed. Any error is turned into a single user-facing message, chosen
 * by the exception's type, and passed once to onFailed. Subscription and completion are ignored,
 * so this class never keeps or disposes the Disposable and signals nothing when the stream ends.
 */
package com.lanvevel.crmapp.net;

import android.util.Log;

import com.app.kent.base.net.exception.ApiFailedException;
import com.app.kent.base.net.exception.TokenInvalidException;
import com.app.kent.base.net.rx.RxHelper;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class DictionaryHttpObserver<T> extends RxHelper implements Observer<T>, RxHelper.OnLoadingListener {

    public DictionaryHttpObserver() {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSucceed(t);
    }

    @Override
    public void onError(Throwable e) {

        String errorMsg;
        // HTTP errors are split by status code. 500 and 404 get a fixed server-retry message. Any
        // other status, such as 401, gets the unknown-error prefix followed by the exception
        // message.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 500 || code == 404) {
                errorMsg = "服务器错误,请稍后重试";
                onFailed(errorMsg);
            } else {
                errorMsg = "未知错误：" + e.getMessage();
                onFailed(errorMsg);
            }
        } else if (e instanceof UnknownHostException) {
            // An unresolvable host and a refused connection both produce the same network message,
            // so callers cannot tell them apart.
            errorMsg = "网络异常";
            onFailed(errorMsg);
        } else if (e instanceof ConnectException) {
            errorMsg = "网络异常";
            onFailed(errorMsg);
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "连接服务器超时,请稍后重试";
            onFailed(errorMsg);
        } else if (e instanceof ApiFailedException) {
            errorMsg = "Api错误：" + e.getMessage();
            onFailed(errorMsg);
        } else if (e instanceof TokenInvalidException) {
            errorMsg = "TOKEN验证失败：" + e.getMessage();
            onFailed(errorMsg);
        } else {
            // Only exception types not matched above are logged at debug level. Adding an empty
            // string turns a null message into the text "null".
            errorMsg = "未知错误：" + e.getMessage();
            onFailed(errorMsg);
            Log.d("==========//==//", e.getMessage() + "");
        }

    }

    @Override
    public void onComplete() {
    }

    public abstract void onFailed(String text);

    public abstract void onSucceed(T data);
}
