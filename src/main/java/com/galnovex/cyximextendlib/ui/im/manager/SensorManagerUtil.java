/*
 * Switches voice-message playback between speaker and earpiece by listening to the proximity
 * sensor. The constructor looks up the sensor and builds a proximity screen-off wake lock,
 * registerSensorListener attaches the listener, and each event is acted on only while
 * MyMediaManager.playingVoice is true. A near reading routes the shared
 * MyMediaManager.mMediaPlayer to the voice-call stream and acquires the lock so the screen turns
 * off, while a far reading releases it. The sensor manager, sensor, power manager and lock are
 * static, so all instances share them and each constructor call replaces what an earlier one set.
 * Call unregisterSensorListener and onDestroyManager when done.
 */
package com.galnovex.cyximextendlib.ui.im.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;

public class SensorManagerUtil {
    static SensorManager mSensorManager = null;
    static Sensor       mProximiny      = null;
    static PowerManager mLocalPowerManager   =   null;
    static PowerManager.WakeLock  mLocalWakeLock = null;
    /**
     * Set per instance; it stays true until the first far reading during playback.
     */
    private boolean isFirstSetSpeaker = true;

    public SensorManagerUtil(Context context) {
        this.mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // On a device without a proximity sensor this is null, and registerSensorListener then
        // reports false.
        mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mLocalPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // While this lock is held the screen turns off whenever something is close to the sensor;
        // the tag only labels the lock in system diagnostics.
        mLocalWakeLock = mLocalPowerManager.newWakeLock( PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "myapp:MyPower");
    }

    public boolean registerSensorListener(){

        // Returns whether registration succeeded; events reach sensorEventListener at the normal
        // delay rate.
        return mSensorManager.registerListener(sensorEventListener,mProximiny,SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregisterSensorListener(){
        // Stops events for this listener on all sensors but leaves the wake lock as it is, so
        // onDestroyManager is still needed to release it.
        mSensorManager.unregisterListener(sensorEventListener);
    }


    /**
     * Releases the lock only if held, then drops it; after this the listener ignores sensor
     * events, because there is no lock left to acquire or release.
     */
    public void onDestroyManager() {
        if(mLocalWakeLock != null) {
            if(mLocalWakeLock.isHeld()) {
                mLocalWakeLock.release();
            }
            mLocalWakeLock = null;
        }
    }

    //传感器 距离监听器
    SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // For a proximity sensor, values[0] holds the distance reading.
            float[] its = event.values;

            // Events are ignored once onDestroyManager has cleared the lock, and when they come
            // from another sensor type.
            if(its != null && mLocalWakeLock != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY){

                //贴近距离感应器时its[0]为0.0

                System.out.println("its[0]:"+its[0]);
                //若是在播放中
                 if(MyMediaManager.playingVoice){
                    // Only exactly 0.0 counts as near; any other reading, including a small
                    // nonzero distance, takes the far branch.
                    if(its[0] == 0.0){ //贴近手机
                        // Moves playback to the call stream so sound comes from the earpiece while
                        // the phone is held close.
                        MyMediaManager.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                        // Skipping acquire when the lock is already held keeps a reference-counted
                        // lock from gaining an extra count that one release would not undo.
                        if(mLocalWakeLock.isHeld()){
                            return;
                        }else {
                            mLocalWakeLock.acquire();
                        }

                    }
                    else{ //远离手机
                        // The first far reading of this instance acquires the lock instead of
                        // releasing it; isFirstSetSpeaker is false from then on, so later far
                        // readings release.
                        if(isFirstSetSpeaker){
                            isFirstSetSpeaker = false;
                            mLocalWakeLock.acquire();
                        }else {
                            if (!mLocalWakeLock.isHeld()) {
                                return;
                            }else {
                                // With reference counting off, this single release frees the lock
                                // no matter how many times it was acquired.
                                mLocalWakeLock.setReferenceCounted(false);
                                mLocalWakeLock.release();
                            }
                        }

                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor,int accuracy){

        }
    };
}
