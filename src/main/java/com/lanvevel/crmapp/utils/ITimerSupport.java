package com.lanvevel.crmapp.utils;

/**
 * 倒计时基础支持接口类
 */
public interface ITimerSupport {

    /**
     * 倒计时-开始
     */
    void start();

    /**
     * 倒计时-暂停
     */
    void pause();

    /**
     * 倒计时-继续
     */
    void resume();

    /**
     * 倒计时-重置（再次倒计时）
     */
    void reset();

    /**
     * 倒计时-停止
     */
    void stop();
}
