package com.lanvevel.crmapp.utils;

/**
 * 倒计时执行监听
 */
public interface OnCountDownTimerListener {
    /**
     * 间隔时间
     *
     * @param millisUntilFinished
     */
    void onTick(long millisUntilFinished);

    /**
     * 倒计时结束
     */
    void onFinish();
}
