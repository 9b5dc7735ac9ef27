package com.galnovex.baselibrary.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions made outside any presenter (managers, dialogs, the library entry) in
 * one place, so they belong to the library rather than to a screen that may go away.
 */
public class RxDisposable {

    private static final CompositeDisposable sDisposables = new CompositeDisposable();

    private RxDisposable() {
    }

    public static void addSubscribe(Disposable disposable) {
        if (disposable != null) {
            sDisposables.add(disposable);
        }
    }
}
