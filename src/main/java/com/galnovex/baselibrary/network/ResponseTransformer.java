package com.galnovex.baselibrary.network;

import com.galnovex.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Like NetworkTransformer, for answers that come without the BaseResponse envelope (the speech
 * service): io/main threads, loading dialog, error display and the screen's lifetime.
 */
public class ResponseTransformer<T> implements ObservableTransformer<T, T> {

    private final IBaseDisplay mView;
    private final boolean mShowLoading;

    public ResponseTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public ResponseTransformer(IBaseDisplay view, boolean showLoading) {
        mView = view;
        mShowLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> data = upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return NetworkTransformer.bindView(data, mView, mShowLoading);
    }
}
