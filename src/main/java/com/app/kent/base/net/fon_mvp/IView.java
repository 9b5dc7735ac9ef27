/*
 * View contract that receives a presenter of type T through setPresenter.
 */
package com.app.kent.base.net.fon_mvp;

public interface IView<T extends IPresenter> {
    public void setPresenter(T presenter);
}
