/*
 * Wraps android.os.CountDownTimer with start, pause, resume, reset and stop, driven by a
 * TimerState field. Pausing discards the running CountDownTimer but keeps the last reported
 * remaining time, and resuming builds a new timer from that value. startFrom cancels before it
 * creates a timer, so at most one is live. Duration, interval and listener should be set before
 * start, because a running timer keeps the values it was built with.
 */
package com.lanvevel.crmapp.utils;

import android.os.CountDownTimer;

/**
 * 可暂停、继续、重置的倒计时（基于 {@link CountDownTimer}），用于获取验证码后的 60 秒倒数。
 * 用法：setMillisInFuture、setCountDownInterval、setOnCountDownTimerListener，然后 start()。
 */
public class CountDownTimerSupport implements ITimerSupport {

    private CountDownTimer mTimer;
    /**
     * 倒计时总时长（毫秒）
     */
    private long mMillisInFuture;
    /**
     * 回调间隔（毫秒）
     */
    private long mCountDownInterval = 1000;
    /**
     * 剩余时长（毫秒），暂停后从这里继续
     */
    private long mMillisUntilFinished;
    private OnCountDownTimerListener mOnCountDownTimerListener;
    private TimerState mTimerState = TimerState.FINISH;

    public CountDownTimerSupport() {
    }

    public void setMillisInFuture(long millisInFuture) {
        this.mMillisInFuture = millisInFuture;
        // Setting the duration also resets the remaining time, so a paused countdown resumed after
        // this call restarts from the new full length.
        this.mMillisUntilFinished = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        this.mCountDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.mOnCountDownTimerListener = listener;
    }

    /**
     * 开始倒计时；正在计时时不重复开始
     */
    @Override
    public void start() {
        if (mTimerState == TimerState.START) {
            return;
        }
        // Only a finished countdown starts over from the full length. A paused one continues from
        // mMillisUntilFinished, so here start acts like resume.
        if (mTimerState == TimerState.FINISH) {
            mMillisUntilFinished = mMillisInFuture;
        }
        startFrom(mMillisUntilFinished);
    }

    /**
     * 暂停，保留剩余时长
     */
    @Override
    public void pause() {
        if (mTimerState == TimerState.START) {
            cancelTimer();
            mTimerState = TimerState.PAUSE;
        }
    }

    /**
     * 从暂停处继续
     */
    @Override
    public void resume() {
        if (mTimerState == TimerState.PAUSE) {
            startFrom(mMillisUntilFinished);
        }
    }

    /**
     * 从头重新倒计时
     */
    @Override
    public void reset() {
        // Forcing FINISH first makes start() restart from the full duration, whatever the previous
        // state was.
        cancelTimer();
        mTimerState = TimerState.FINISH;
        start();
    }

    /**
     * 停止倒计时并通知结束
     */
    @Override
    public void stop() {
        if (mTimerState == TimerState.FINISH) {
            return;
        }
        cancelTimer();
        // A manual stop notifies the listener through onFinish, just as a natural end does.
        finish();
    }

    private void startFrom(long millis) {
        cancelTimer();
        mTimerState = TimerState.START;
        mTimer = new CountDownTimer(millis, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is recorded on each tick, so a pause resumes from the last
                // reported value. That value can be up to one interval more than the time actually
                // left, for example up to 1000 ms with the default interval.
                mMillisUntilFinished = millisUntilFinished;
                if (mOnCountDownTimerListener != null) {
                    mOnCountDownTimerListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                mTimer = null;
                finish();
            }
        };
        mTimer.start();
    }

    private void finish() {
        mTimerState = TimerState.FINISH;
        // Restoring the full duration here means the next start() or resume-less start needs no
        // extra reset.
        mMillisUntilFinished = mMillisInFuture;
        if (mOnCountDownTimerListener != null) {
            mOnCountDownTimerListener.onFinish();
        }
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
