// Stand-in for StarrySky 2.x (com.lzx.starrysky): runs the progress task once a second on the main thread
// while started. Works (part of the plain player stand-in).
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

public class TimerTaskManager {
    private static final long INTERVAL = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTask;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            if (mTask != null) mTask.run();
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        mTask = task;
    }

    public void startToUpdateProgress() {
        stopToUpdateProgress();
        mRunning = true;
        mHandler.post(mTick);
    }

    public void stopToUpdateProgress() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void removeUpdateProgressTask() {
        stopToUpdateProgress();
        mTask = null;
    }
}
