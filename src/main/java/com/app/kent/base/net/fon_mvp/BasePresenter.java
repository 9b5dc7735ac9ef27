/*
 * Presenter base that runs RxJava observables on the io scheduler and delivers their results on
 * the Android main thread. Each subscription is tracked in a CompositeDisposable that is created
 * on first use. unSubscribe disposes everything tracked so far, and checkListIsEmpty treats null
 * and empty lists alike.
 */
package com.app.kent.base.net.fon_mvp;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Description：  基础presenter
 */
public class BasePresenter {
    private CompositeDisposable mCompositeDisposable;
    protected Context mContext;


    /**
     * 解除订阅
     */
    public void unSubscribe() {
        // The size check makes this a no-op when nothing was subscribed; dispose cancels every
        // tracked subscription.
        if (mCompositeDisposable != null && mCompositeDisposable.size() != 0) {
            this.mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
        }
    }

    /**
     * 添加订阅
     */
    public void addDisposable(Observable observable, DisposableObserver consumer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the passed observer, which is itself a Disposable, so it can be
        // stored and cancelled later.
        Disposable disposable = (Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(consumer);
        mCompositeDisposable.add(disposable);
    }

    /**
     * 添加订阅（只订阅第一个observable）
     */
    public void addDisposable(DisposableObserver consumer, Observable... observable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Any further observables are ignored, and a call with none throws
        // ArrayIndexOutOfBoundsException.
        Disposable disposable = (Disposable) observable[0].subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(consumer);
        mCompositeDisposable.add(disposable);
    }


    /**
     * 请求返回的list是否为空
     *
     * @param list list
     * @param <T>  泛型
     * @return boolean
     */

    protected <T> boolean checkListIsEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

}
