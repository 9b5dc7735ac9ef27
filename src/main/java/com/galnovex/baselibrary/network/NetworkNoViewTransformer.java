package com.galnovex.baselibrary.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * NetworkTransformer for requests made without a screen: unwraps BaseResponse&lt;T&gt; into T on
 * io/main threads and leaves loading and errors to the subscriber.
 */
public class NetworkNoViewTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(NetworkTransformer::unwrap);
    }
}
