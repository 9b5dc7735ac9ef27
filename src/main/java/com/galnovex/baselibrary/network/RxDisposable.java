/*
 * Holds one static CompositeDisposable for the life of the process; entries are added from
 * anywhere and removed by BaseObserver when they finish.
 */
package com.galnovex.baselibrary.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions made outside any presenter (managers, dialogs, the library entry) in
 * one place, so they belong to the library rather than to a screen that may go away. A finished
 * BaseObserver lets go of its place, so only running requests are held.
 */
public class RxDisposable {

    private static final CompositeDisposable sDisposables = new CompositeDisposable();

    private RxDisposable() {
    }

    public static void addSubscribe(Disposable disposable) {
        // one that finished before it was handed in has nothing left to hold
        if (disposable != null && !disposable.isDisposed()) {
            sDisposables.add(disposable);
        }
    }

    static void remove(Disposable disposable) {
        // delete only takes it out of the container without disposing it; BaseObserver has already
        // disposed it.
        sDisposables.delete(disposable);
    }
}
