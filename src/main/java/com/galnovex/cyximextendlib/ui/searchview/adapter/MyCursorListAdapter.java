/*
 * Binds search-history rows from a cursor and adds a delete callback to each row. After the
 * standard column-to-view binding, it writes the cursor's name column into tv_history_item and
 * wires iv_delete to report that same name to the optional listener.
 */
package com.galnovex.cyximextendlib.ui.searchview.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;

/**
 * 搜索历史列表：每行显示一条记录（tv_history_item），点 iv_delete 删除这条记录
 */
public class MyCursorListAdapter extends SimpleCursorAdapter {

    public interface OnItemDelClickListener {
        void onItemClick(View view, String str);
    }

    private OnItemDelClickListener mOnItemDelClickListener;

    public MyCursorListAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    public void setOnItemDelClickListener(OnItemDelClickListener listener) {
        mOnItemDelClickListener = listener;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        // The cursor must have a column named name, or getColumnIndexOrThrow throws; the value is
        // captured now because the cursor moves to other rows after this bind.
        final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        ((TextView) view.findViewById(R.id.tv_history_item)).setText(name);
        // A new listener is set on every bind, so a recycled row reports the record it currently
        // shows, not an earlier one.
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDelClickListener != null) {
                    mOnItemDelClickListener.onItemClick(v, name);
                }
            }
        });
    }
}
