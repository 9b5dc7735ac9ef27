package com.galnovex.baselibrary.network;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.R;
import com.galnovex.baselibrary.base.IBaseDisplay;
import com.google.gson.JsonParseException;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns a request of the chat/promotion server, Observable&lt;BaseResponse&lt;T&gt;&gt;, into its data T:
 * the request runs on the io scheduler and answers on the main thread, a failure code becomes an
 * ApiException, success without data ends the stream empty. On the screen it started from, the
 * loading dialog is shown while it runs (unless showLoading is false), a failure is shown with
 * showErrorMsg, and the answer is dropped once the screen is destroyed.
 */
public class NetworkTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

    private final IBaseDisplay mView;
    private final boolean mShowLoading;

    public NetworkTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public NetworkTransformer(IBaseDisplay view, boolean showLoading) {
        mView = view;
        mShowLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        Observable<T> data = upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(NetworkTransformer::unwrap);
        return bindView(data, mView, mShowLoading);
    }

    /**
     * The data of a successful envelope (empty when it has none), or an ApiException with the
     * server's code and message.
     */
    static <R> Observable<R> unwrap(BaseResponse<R> response) {
        if (response == null) {
            return Observable.error(new JsonParseException("empty response"));
        }
        if (!response.isSuccess()) {
            return Observable.error(new ApiException(response.getCode(), response.getMsg()));
        }
        R data = response.getData();
        return data == null ? Observable.empty() : Observable.just(data);
    }

    /**
     * Loading dialog, error display and the screen's lifetime for a stream that already answers
     * on the main thread.
     */
    static <R> Observable<R> bindView(Observable<R> source, final IBaseDisplay view, final boolean showLoading) {
        if (view == null) {
            return source;
        }
        Observable<R> shown = source
                .doOnSubscribe(d -> {
                    if (showLoading) {
                        view.showProgressDialog();
                    }
                })
                .doOnError(e -> view.showErrorMsg(errorMessage(e)))
                .doFinally(() -> {
                    if (showLoading) {
                        view.hideProgressDialog();
                    }
                });
        return untilDestroyed(shown, view);
    }

    /**
     * Cancels the request without any further callback when the screen (an RxLifecycle activity or
     * fragment) is destroyed, or the fragment's view is.
     */
    private static <R> Observable<R> untilDestroyed(final Observable<R> source, IBaseDisplay view) {
        if (!(view instanceof LifecycleProvider)) {
            return source;
        }
        final Observable<?> lifecycle = ((LifecycleProvider<?>) view).lifecycle();
        return Observable.create(emitter -> {
            CompositeDisposable disposables = new CompositeDisposable();
            emitter.setDisposable(disposables);
            disposables.add(lifecycle
                    .filter(NetworkTransformer::isEnd)
                    .take(1)
                    .subscribe(event -> disposables.dispose(), e -> { }));
            if (disposables.isDisposed()) {
                return;
            }
            disposables.add(source.subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete));
        });
    }

    private static boolean isEnd(Object event) {
        return event == ActivityEvent.DESTROY
                || event == FragmentEvent.DESTROY_VIEW
                || event == FragmentEvent.DESTROY
                || event == FragmentEvent.DETACH;
    }

    /**
     * The text shown for a failed request.
     */
    static String errorMessage(Throwable e) {
        if (e instanceof ApiException) {
            String msg = e.getMessage();
            return msg == null || msg.isEmpty() ? text(R.string.gbl_net_unknown_error, 0) : msg;
        }
        if (e instanceof retrofit2.HttpException) {
            return text(R.string.gbl_net_server_error, ((retrofit2.HttpException) e).code());
        }
        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            return text(R.string.gbl_net_server_error, ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code());
        }
        if (e instanceof SocketTimeoutException) {
            return text(R.string.gbl_net_timeout, 0);
        }
        if (e instanceof JsonParseException) {
            return text(R.string.gbl_net_parse_error, 0);
        }
        if (e instanceof IOException) {
            return text(R.string.gbl_net_connect_error, 0);
        }
        return text(R.string.gbl_net_unknown_error, 0);
    }

    private static String text(int resId, int code) {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null) {
            return String.valueOf(code);
        }
        return app.getString(resId, code);
    }
}
