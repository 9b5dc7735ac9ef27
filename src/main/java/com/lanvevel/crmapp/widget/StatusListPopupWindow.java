/*
 * Shows a popup listing StatusBean sort options in a RecyclerView through StatusAdapter. A tap
 * sets the selected flag on every bean of the caller's list, true only at the tapped position,
 * redraws the list and then hands the tapped bean to the listener. Because the flags are written
 * into the list the caller passed in, a later popup built from the same list starts with that
 * choice. The width is three fifths of the screen width and the height wraps the list.
 */
package com.lanvevel.crmapp.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.StatusBean;
import com.lanvevel.crmapp.ui.submarine.adapter.StatusAdapter;

import java.util.List;

/**
 * 列表排序弹出框：列出排序方式，点一项后把它标为选中（其它取消）并回调这一项。
 * 选中状态记在传入的列表里，下次打开仍显示上次的选择。
 */
public class StatusListPopupWindow extends PopupWindow {

    private MyClickListener mMyClickListener;//点击事件接口

    public void setMyClickListener(MyClickListener myClickListener) {
        mMyClickListener = myClickListener;
    }

    public StatusListPopupWindow(Activity activity, List<StatusBean> list) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_status_list, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        StatusAdapter adapter = new StatusAdapter(list);
        // Flags are set before the callback, so the listener already sees the new selection in the
        // list; tapping position 2 of four items leaves only item 2 selected.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(i == position);
            }
            // More than one row changes (the old and the new choice), so the whole list is
            // refreshed rather than a single item.
            adapter.notifyDataSetChanged();
            if (mMyClickListener != null) {
                mMyClickListener.onClick(view, list.get(position));
            }
        });
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        // 页面从屏幕 2/5 处向下弹出（showAsDropDown 的 x 偏移），宽度占余下的 3/5
        setWidth(activity.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface MyClickListener {
        /**
         * @param view 被点的一行
         * @param bean 选中的排序方式
         */
        void onClick(View view, StatusBean bean);
    }
}
