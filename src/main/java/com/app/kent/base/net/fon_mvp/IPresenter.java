package com.app.kent.base.net.fon_mvp;

/**
 * Description： base接口
 */
public interface IPresenter {
}
