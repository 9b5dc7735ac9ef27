package com.galnovex.cyximextendlib.ui.im.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 *
 * @Description 音频播放
 */

public class MyMediaManager {
    /**
     * One shared static player; playSound, pause, resume and release all act on it.
     */
    public static MediaPlayer mMediaPlayer;
    public static int streamtype = AudioManager.STREAM_MUSIC;
    public static boolean isPause;
    public static boolean playingVoice = false;

    //单例设计模式
    public static MediaPlayer getMediaPlayer(){
        if(mMediaPlayer == null){
            mMediaPlayer = new MediaPlayer();
        }

        return mMediaPlayer;

    }

    /**
     * 播放声音的方法
     * @param filePath 声音文件的路径
     * @param onCompletionListener 监听
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener){
        //1,播放之前,把上一次播放资源给释放了
        if(mMediaPlayer!=null){
            // reset() returns a reused player to idle so setDataSource can be called again.
            mMediaPlayer.reset();
        }else{
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // On error the player is reset; returning false lets the completion listener
                    // fire as well.
                    mMediaPlayer.reset();
                    return false;
                }
            });
        }

        try {
            // The stream type must be set before prepare() to take effect.
            mMediaPlayer.setAudioStreamType(streamtype);
            //2,设置播放完毕之后发生的监听
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            //3,设置播放的地址
            String path = filePath;
            mMediaPlayer.setDataSource(path);
            //4,准备,同步
            mMediaPlayer.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 暂停播放的方法
     */
    public static void pause(){

        if (mMediaPlayer!=null&&mMediaPlayer.isPlaying()){

            mMediaPlayer.pause();
            isPause =true;
        }

    }

    /**
     * 恢复继续播放
     */
    public static void resume(){

        // Only resumes playback that pause() stopped, since isPause is set only there.
        if(mMediaPlayer !=null&&isPause){

            mMediaPlayer.start();
            isPause = false;

        }

    }

    public static void release(){

        //释放资源
        if (mMediaPlayer!=null){

            mMediaPlayer.release();
            // Clearing the field makes the next playSound build a fresh player with its error
            // listener.
            mMediaPlayer =null;
        }

    }
}
