package com.galnovex.baselibrary.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the subscriptions made outside any presenter (managers, dialogs, the library entry) in
 * one place, so they belong to the library rather than to a screen that may go away.
 */
public class RxDisposable {

    private static final CompositeDisposable sDisposables = new CompositeDisposable();

    private static final List<Disposable> sTracked = new ArrayList<>();

    private RxDisposable() {
    }

    public static void addSubscribe(Disposable disposable) {
        if (disposable != null) {
            synchronized (sTracked) {
                purgeDisposed();
                sTracked.add(disposable);
                sDisposables.add(disposable);
            }
        }
    }

    private static void purgeDisposed() {
        Iterator<Disposable> it = sTracked.iterator();
        while (it.hasNext()) {
            Disposable d = it.next();
            if (d.isDisposed()) {
                sDisposables.delete(d);
                it.remove();
            }
        }
    }
}
