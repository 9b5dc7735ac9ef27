package com.app.kent.base.mvp;

import java.lang.ref.WeakReference;

/**
 * Presenter base that holds its view through a WeakReference between attachView and detachView,
 * and obtains the model from createModel through getModel.
 */
public abstract class MvpBasePresenter<M, V extends MvpBaseView> {


    private M model;

    private WeakReference<V> vWeakReference;

    public void attachView(V view ) {
        vWeakReference = new WeakReference<>(view);
    }

    public void detachView() {
        if (null != vWeakReference) {
            vWeakReference.clear();
            vWeakReference = null;
        }
    }

    /**
     * Returns null before attachView, after detachView, or once the view has been
     * garbage-collected.
     */
    protected V getView() {
        if (null != vWeakReference) {
            return vWeakReference.get();
        } else {
            return null;
        }

    }


    protected M getModel() {
        return null == model ? createModel() : model;
    }

    protected abstract M createModel();

    public Boolean isLoading;


}
