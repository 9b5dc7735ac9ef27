// Stand-in for StarrySky 2.x (com.lzx.starrysky) player control. Plain stand-in for a player: no sound is
// played. It keeps the current song, whether it is "playing", and a position that runs with the clock while
// playing (duration and buffered position are unknown: 0). play/pause/stop publish START/PAUSE/STOP stages
// through playbackState().
package com.lzx.starrysky.control;

import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.common.PlaybackStage;
import com.lzx.starrysky.provider.SongInfo;

public class PlayerControl {
    private final MutableLiveData<PlaybackStage> mPlaybackState = new MutableLiveData<>();
    private SongInfo mCurrent;
    private boolean mPlaying;
    private long mPosition;
    private long mStartedAt;
    private int mRepeatMode;

    /** Kept only: one song at a time is played here. */
    public void setRepeatMode(int repeatMode) {
        mRepeatMode = repeatMode;
    }

    public MutableLiveData<PlaybackStage> playbackState() {
        return mPlaybackState;
    }

    /** Plays the song: resumes it where it was paused when it is the current one, else from the start. */
    public void playMusicByInfo(SongInfo info) {
        if (info == null) return;
        if (mCurrent == null || !same(mCurrent, info.getSongId())) {
            mCurrent = info;
            mPosition = 0;
        }
        mPlaying = true;
        mStartedAt = SystemClock.elapsedRealtime();
        publish(PlaybackStage.START, null);
    }

    public void pauseMusic() {
        if (!mPlaying) return;
        mPosition = getPlayingPosition();
        mPlaying = false;
        publish(PlaybackStage.PAUSE, null);
    }

    public void stopMusic() {
        if (mCurrent == null) return;
        mPlaying = false;
        mPosition = 0;
        publish(PlaybackStage.STOP, null);
    }

    public void seekTo(long position) {
        mPosition = Math.max(0, position);
        mStartedAt = SystemClock.elapsedRealtime();
    }

    public boolean isCurrMusicIsPlaying(String songId) {
        return mPlaying && mCurrent != null && same(mCurrent, songId);
    }

    public long getPlayingPosition() {
        // Grows without limit: with no duration, COMPLETION is never published here, unlike the
        // library at a song's end.
        return mPlaying ? mPosition + SystemClock.elapsedRealtime() - mStartedAt : mPosition;
    }

    /** Unknown without a real player. */
    public long getDuration() {
        return 0;
    }

    /** Unknown without a real player. */
    public long getBufferedPosition() {
        return 0;
    }

    private static boolean same(SongInfo info, String songId) {
        return info.getSongId() == null ? songId == null : info.getSongId().equals(songId);
    }

    private void publish(String stage, String error) {
        PlaybackStage value = new PlaybackStage(stage, error);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mPlaybackState.setValue(value);
        } else {
            mPlaybackState.postValue(value);
        }
    }
}
