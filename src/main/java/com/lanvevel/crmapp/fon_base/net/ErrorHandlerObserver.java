/*
 * Turns each ResponseJson from an RxJava stream into HttpCallback calls. Codes 1 and 200 pass the
 * data to onSuccess, four listed codes are ignored, and any other code goes to onFailure with the
 * server message. A non-empty errorMsg then triggers a further onFailure with code -1, so one
 * response can report both success and failure. Stream errors become text through ExceptionUtils,
 * and both error and completion dispose the observer.
 */
package com.lanvevel.crmapp.fon_base.net;

import android.text.TextUtils;

import com.app.kent.base.net.json.ResponseJson;

import io.reactivex.observers.DisposableObserver;

public class ErrorHandlerObserver<T> extends DisposableObserver<ResponseJson<T>> {

    private HttpCallback<T> httpCallback;

    public ErrorHandlerObserver(HttpCallback<T> httpCallback) {
        this.httpCallback = httpCallback;
    }

    private ErrorHandlerObserver(){}


    @Override
    public void onNext(ResponseJson<T> resultData) {
        if (resultData != null) {
            int resultCode = resultData.getResultCode();
            String errMsg = resultData.getErrMsg();
            switch (resultCode) {
                case 1:
                case 200:
                    if (httpCallback != null) {
                        httpCallback.onSuccess(resultCode, resultData.getData());
                    }
                    break;
                // These four codes only break, so the callback gets no call from the switch.
                case 40104:
                    break;
                case 40105:
                    break;
                case 100010:
                    break;
                case 40101:
                    break;
                default:
                    if (httpCallback != null) {
                        httpCallback.onFailure(resultCode, errMsg);
                    }
                    break;
            }
            String errorMsg = resultData.getErrorMsg();
            if (!TextUtils.isEmpty(errorMsg)) {
                httpCallback.onFailure(-1, errorMsg);
            }
        } else {
            // A null response is reported as a failure with code -1 and a fixed message.
            if (httpCallback != null) {
                httpCallback.onFailure(-1, "系统错误");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = ExceptionUtils.handleException(e);
        if (httpCallback != null) {
            httpCallback.onFailure(-1, errorMsg);
        }
        dispose();
    }

    @Override
    public void onComplete() {
        if (httpCallback != null) {
            httpCallback.onFinish();
        }
        dispose();
    }



    public interface HttpCallback<T> {

        void onSuccess(int statusCode, T data);

        /**
         * onFailure and onFinish default to no-ops, so an implementer only has to supply
         * onSuccess.
         */
        default void onFailure(int statusCode, String errorMsg) {

        }


        default void onFinish() {

        }
    }
}
