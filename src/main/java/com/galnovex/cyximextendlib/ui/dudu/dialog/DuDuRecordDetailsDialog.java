/*
 * Shows a bottom dialog that lists call recordings. Each row can play its audio through the
 * StarrySky player, skip 15 seconds back or forward, seek with its seek bar, and reveal its
 * dialogue text. Callers chain newInstance, initData and showDialog. The record list is read only
 * inside showDialog, so initData must come first. The seek bar, time labels and play button of the
 * row tapped last are kept in shared fields, which the playback observer and the progress timer
 * update. Detaching from the window removes the observer, stops playback and drops the timer task.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.common.PlaybackStage;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean;
import com.galnovex.cyximextendlib.ui.dudu.adapter.DuDuRecordAdapter;
import com.galnovex.cyximextendlib.ui.dudu.adapter.DuDuRecordTextAdapter;
import com.galnovex.cyximextendlib.utils.DialogUtils;
import com.galnovex.cyximextendlib.utils.IMTimeUtils;

import java.util.List;
import java.util.Map;

public class DuDuRecordDetailsDialog extends Dialog {
    /**
     * Set statically by newInstance, so the latest dialog's context wins. initListener casts it to
     * FragmentActivity to observe playback, and it is also used to load the row icons.
     */
    private static Context mContext;
    private Dialog mDialog;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Records given by initData; when null the adapter is simply left empty.
     */
    List<RecordInfoBean> listRecords;

    /**
     * The seek bar, time labels and play button of the row whose play button was tapped last; they
     * are null until the first such tap.
     */
    SeekBar mSeekBar;
    TextView mCurrTimeTv;
    TextView mTotalTimeTv;
    ImageView mPlayerIv;

    private DuDuRecordAdapter mAdapter;
    /**
     * True from showDialog until the window detaches; setPlayBitmap does nothing while it is
     * false.
     */
    private boolean isActiveDialog;

    TimerTaskManager mTimerTask;
    @BindView(R2.id.iv_close)
    ImageView mCloseIv;
    /**
     * Dialogue list view of the row whose text button was tapped last.
     */
    RecyclerView mChatTextRV;

    /**
     * Last skip target in milliseconds; reset to 0 on completion or error.
     */
    private long mProgress = 0;

    /**
     * The playback observer added in initListener; removed when the dialog detaches.
     */
    private Observer<PlaybackStage> mPlaybackObserver;

    /**
     * Every public constructor ends here, so the bottom-dialog setup from DialogUtils always runs
     * once per instance.
     */
    protected DuDuRecordDetailsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mDialog = this;
        DialogUtils.initBottomDialog(mDialog, false);
    }

    public DuDuRecordDetailsDialog(@NonNull Context context) {
        this(context, R.style.FullHeightDialog);
    }

    public DuDuRecordDetailsDialog(@NonNull Context context, int themeResId) {
        this(context, false, null);
    }

    public static DuDuRecordDetailsDialog newInstance(Context context) {
        mContext = context;
        DuDuRecordDetailsDialog dialog = new DuDuRecordDetailsDialog(context);
        return dialog;
    }

    public DuDuRecordDetailsDialog showDialog() {
        // Calling showDialog on a dialog that is already showing dismisses it and returns without
        // inflating again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            return this;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(com.galnovex.cyximextendlib.R.layout.dudu_activity_record_details, null);
        mDialog.setContentView(contentView);
        // Binding must follow setContentView so mRecyclerView and mCloseIv resolve against the
        // inflated layout before they are used below.
        ButterKnife.bind(this);

        // The order matters: the timer must exist and the adapter must be set before initListener
        // attaches listeners that use both.
        initView();
        initRecyclerView();
        initListener();

        mCloseIv.setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
        isActiveDialog = true;

        return this;
    }

    public DuDuRecordDetailsDialog initData(List<RecordInfoBean> list) {
        listRecords = list;
        return this;
    }

    private void initView() {
        mTimerTask = new TimerTaskManager();
    }

    private void initRecyclerView() {
        mAdapter = new DuDuRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (listRecords != null) mAdapter.replaceData(listRecords);
    }

    private void initListener() {

        StarrySky.with().setRepeatMode(1);

        // Tied to the activity's lifecycle, not the dialog's, so the observer is kept and removed
        // when the dialog detaches. setPlayBitmap checks isActiveDialog as well.
        StarrySky.with().playbackState().observe(((FragmentActivity) mContext), keepPlaybackObserver(playbackStage -> {
            // A null stage is ignored; stage names not listed below also fall through with no
            // action.
            if (playbackStage == null) {
                return;
            }
            switch (playbackStage.getStage()) {
                case "NONE":

                    break;
                case "START":
                    // The progress task run by startToUpdateProgress is the one installed by
                    // initSeekBarListener on a play tap.
                    mAdapter.notifyDataSetChanged();
                    mTimerTask.startToUpdateProgress();
                    break;
                case "PAUSE":
                    mTimerTask.stopToUpdateProgress();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "STOP":
                    mTimerTask.stopToUpdateProgress();
                    setPlayBitmap();
                    break;
                case "BUFFERING":
                    break;
                // On completion, the current row's bar and label return to zero and its button
                // goes back to the play icon.
                case "COMPLETION":
                    mTimerTask.stopToUpdateProgress();
                    mSeekBar.setProgress(0);
                    mCurrTimeTv.setText("00:00");
                    mProgress = 0;
                    setPlayBitmap();
                    break;
                case "ERROR":
                    mProgress = 0;
                    mTimerTask.stopToUpdateProgress();
                    setPlayBitmap();
                    ToastUtils.showToastShort(mDialog.getContext(), playbackStage.getErrorMessage());
                    break;
            }
        }));

        // Playing position and duration are read once per tap, before the branch on which child
        // view was clicked.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int vid = view.getId();
            RecordInfoBean item = (RecordInfoBean) adapter.getItem(position);
            long progress = StarrySky.with().getPlayingPosition();
            long duration = StarrySky.with().getDuration();
            if (vid == R.id.iv_player) {
                // These lookups rebind the shared fields to this row, so later timer ticks and
                // stage changes update this row.
                mSeekBar = (SeekBar) adapter.getViewByPosition(mRecyclerView, position, R.id.sb_rocord_play);
                mCurrTimeTv = (TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.tv_curr_time);
                mTotalTimeTv = (TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.tv_total_time);
                mPlayerIv = (ImageView) adapter.getViewByPosition(mRecyclerView, position, R.id.iv_player);

                initSeekBarListener();

                // If this row's song is already the one playing, the tap pauses it instead of
                // restarting it.
                if (StarrySky.with().isCurrMusicIsPlaying(item.getSongInfo().getSongId())) {
                    StarrySky.with().pauseMusic();
                    setPlayBitmap();
                } else {
                    // Every other row stored in the adapter's map list, keyed by position, is
                    // reset to zero progress with the play icon, and its seek listener is
                    // detached. Then this row's song is played. The keys "seekBar", "player" and
                    // "currTime" must match what the adapter stores.
                    SparseArray<Map<String, Object>> mapList = mAdapter.getMapList();
                    for (int i = 0; i < mapList.size(); i++) {
                        Map<String, Object> map = mapList.valueAt(i);
                        SeekBar seekBar = (SeekBar) map.get("seekBar");
                        ImageView player = (ImageView) map.get("player");
                        TextView currTime = (TextView) map.get("currTime");
                        if (mapList.keyAt(i) != position) {
                            seekBar.setProgress(0);
                            seekBar.setSecondaryProgress(0);
                            currTime.setText("00:00");
                            player.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.dudu_ic_record_player));

                            seekBar.setOnSeekBarChangeListener(null);//取消监听
                            StarrySky.with().pauseMusic();
                        }
                    }
                    StarrySky.with().playMusicByInfo(item.getSongInfo());
                    mPlayerIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.dudu_ic_record_suspended));
                }
            }else if (vid == R.id.iv_fast_left){
                if (!StarrySky.with().isCurrMusicIsPlaying(item.getSongInfo().getSongId())) return;
                // Example: at 10,000 ms, 10,000 - 15,000 = -5,000, so the seek goes to 0. Skips
                // only act on the row whose song is playing.
                mProgress = progress - 15*1000;
                StarrySky.with().seekTo(0 <= mProgress?mProgress:0);
            }else if (vid == R.id.iv_fast_right){
                if (!StarrySky.with().isCurrMusicIsPlaying(item.getSongInfo().getSongId())) return;
                // Example: at 50,000 ms in a 60,000 ms track, 65,000 is clamped to 60,000.
                mProgress = progress + 15*1000;
                StarrySky.with().seekTo(duration < mProgress?duration:mProgress);
            }else if (vid == R.id.tv_turn_text){
                // A new text adapter is created on each tap and filled with the record's dialogue
                // list.
                mChatTextRV = (RecyclerView) adapter.getViewByPosition(mRecyclerView, position, R.id.recyclerView);
                mChatTextRV.setVisibility(View.VISIBLE);
                DuDuRecordTextAdapter mRecordTextAdapter = new DuDuRecordTextAdapter();
                mChatTextRV.setAdapter(mRecordTextAdapter);
                mRecordTextAdapter.replaceData(item.getDialogueList());
            }
        });
    }

    /**
     * Keeps the observer so onDetachedFromWindow can remove it, and returns it unchanged so the
     * call can wrap the observe argument.
     */
    private Observer<PlaybackStage> keepPlaybackObserver(Observer<PlaybackStage> observer) {
        mPlaybackObserver = observer;
        return observer;
    }

    private void initSeekBarListener() {
        // On each tick, position, duration and buffered position (all long milliseconds) are cast
        // to int for the bar. The max is reset only when the duration differs, for example 180,000
        // for a three-minute track.
        mTimerTask.setUpdateProgressTask(() -> {
            long position = StarrySky.with().getPlayingPosition();
            long duration = StarrySky.with().getDuration();
            long buffered = StarrySky.with().getBufferedPosition();

            if (mSeekBar.getMax() != duration) {
                mSeekBar.setMax((int) duration);
            }
            mSeekBar.setProgress((int) position);
            mSeekBar.setSecondaryProgress((int) buffered);

            mCurrTimeTv.setText(IMTimeUtils.formatMusicTime(position));
            mTotalTimeTv.setText(IMTimeUtils.formatMusicTime(duration));
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the touch is released, to the bar's progress. That
                // value is in milliseconds because the max comes from the duration.
                StarrySky.with().seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The observer is removed and the flag cleared before playback stops, so the STOP stage
        // caused by stopMusic no longer reaches this dialog's rows.
        if (mPlaybackObserver != null) {
            StarrySky.with().playbackState().removeObserver(mPlaybackObserver);
            mPlaybackObserver = null;
        }
        isActiveDialog = false;

        StarrySky.with().stopMusic();
        mTimerTask.removeUpdateProgressTask();
    }

    private void setPlayBitmap() {
        // Guards against icon changes before show or after detach.
        if (!isActiveDialog) return;
        if (mPlayerIv != null)
            mPlayerIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.dudu_ic_record_player));
    }
}
