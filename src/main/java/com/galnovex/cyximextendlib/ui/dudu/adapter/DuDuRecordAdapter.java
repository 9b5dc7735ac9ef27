/*
 * Binds recording items to rows that show the song name together with a seek bar, a play button
 * and a current-time label. Clicks on the play, fast-left, fast-right and turn-text views are
 * registered with the holder, so the adapter's child-click listener receives them. On every bind,
 * the row's seek bar, play icon and time label are stored in a map keyed by adapter position, and
 * getMapList returns that map.
 */
package com.galnovex.cyximextendlib.ui.dudu.adapter;

import android.os.Build;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean;

import java.util.Map;

public class DuDuRecordAdapter extends BaseRVAdapter<RecordInfoBean> {
    /**
     * Holds one view map per position. SparseArray.append on an existing key replaces its value,
     * so rebinding a position keeps only its newest views. Entries are never removed, so after
     * recycling the same views can be listed under more than one position.
     */
    SparseArray<Map<String, Object>> mapList = new SparseArray<>();

    public DuDuRecordAdapter() {
        super(R.layout.dudu_item_rocord_list);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onBindVH(final BaseRVHolder holder, final RecordInfoBean item, int position) {
        final SeekBar sb_progress = holder.getView(R.id.sb_rocord_play);
        final ImageView iv_player = holder.getView(R.id.iv_player);
        final TextView tv_currTime = holder.getView(R.id.tv_curr_time);
        holder.addOnClickListener(R.id.iv_player);
        holder.addOnClickListener(R.id.iv_fast_left);
        holder.addOnClickListener(R.id.iv_fast_right);
        holder.addOnClickListener(R.id.tv_turn_text);

        // The title reads the song info without a null check, so every item needs song info.
        holder.setText(R.id.tv_title, item.getSongInfo().getSongName());

        // Keep this row's player views so playback can be driven from outside the adapter
        Map<String, Object> map = new ArrayMap<>();
        // Callers look views up by these exact keys and cast them back to SeekBar, ImageView and
        // TextView.
        map.put("seekBar", sb_progress);
        map.put("player", iv_player);
        map.put("currTime", tv_currTime);
        mapList.append(position, map);

    }

    /**
     * Returns the live map itself, so later binds change what callers already hold.
     */
    public SparseArray<Map<String, Object>> getMapList() {
        return mapList;
    }

}
