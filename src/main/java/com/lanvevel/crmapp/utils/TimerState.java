package com.lanvevel.crmapp.utils;

/**
 * 定时器状态
 */
public enum TimerState {

    /**
     * 开始、暂停（继续）
     */
    START, PAUSE,
    /**
     * 倒计时结束
     */
    FINISH
}
