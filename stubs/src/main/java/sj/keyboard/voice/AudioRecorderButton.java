// Stand-in for the keyboard's hold-to-talk button (sj.keyboard.voice, a local module of the app). Works: pressing
// starts a MediaRecorder (AMR) into <cache>/voice, sliding up past 50 dp marks the take for cancelling, and
// releasing stops it; a take of at least 1 s that was not cancelled goes to the listener as
// onFinish(seconds, filePath), any other is deleted.
package sj.keyboard.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.keyboard.view.R;

import java.io.File;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class AudioRecorderButton extends Button {
    private static final long MIN_MILLIS = 1000;

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartedAt;
    private boolean mWantCancel;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.recorder_normal_keyboard);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mWantCancel = false;
                startRecording();
                setText(R.string.recorder_recording_keyboard);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRecorder != null) {
                    mWantCancel = event.getY() < -EmoticonsKeyboardUtils.dip2px(getContext(), 50);
                    setText(mWantCancel ? R.string.recorder_cancel_keyboard : R.string.recorder_recording_keyboard);
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecording(mWantCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(true);
                break;
            default:
                break;
        }
        return true;
    }

    private void startRecording() {
        releaseRecorder();
        try {
            File dir = new File(getContext().getCacheDir(), "voice");
            if (!dir.exists()) dir.mkdirs();
            mFile = new File(dir, System.currentTimeMillis() + ".amr");
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStartedAt = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            releaseRecorder();
            mFile = null;
        }
    }

    private void finishRecording(boolean cancel) {
        setText(R.string.recorder_normal_keyboard);
        if (mRecorder == null) return;
        long millis = SystemClock.elapsedRealtime() - mStartedAt;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false; // nothing was recorded
        }
        releaseRecorder();
        if (cancel || !stopped || millis < MIN_MILLIS || mListener == null) {
            if (mFile != null) mFile.delete();
        } else {
            mListener.onFinish(millis / 1000f, mFile.getAbsolutePath());
        }
        mFile = null;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        finishRecording(true);
        super.onDetachedFromWindow();
    }

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }
}
