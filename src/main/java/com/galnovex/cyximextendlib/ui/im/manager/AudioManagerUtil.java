package com.galnovex.cyximextendlib.ui.im.manager;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 *
 * @Description 音频切换的类
 */

public class AudioManagerUtil {
    Context mContext;
    AudioManager mAudioManager;

    public AudioManagerUtil(Context context) {
        mContext = context;
        this.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    // 切换听筒和扬声器
    public synchronized void setSpeakerphoneOn(boolean on){
        if(on){
            mAudioManager.setSpeakerphoneOn(true);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }else{
            ((Activity)mContext).setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            mAudioManager.setSpeakerphoneOn(false);// 关闭扬声器
            //把声音设定成Earpiece（听筒）出来，设定为正在通话中
            mAudioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
            // MODE_IN_CALL is set last, after the speaker is off and routing points to the
            // earpiece.
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        }
    }

    public AudioManager getAudioManager() {
        return mAudioManager;
    }
}
