/*
 * Builds a popup whose content is a vertical RecyclerView of MsgPopBean rows drawn by
 * MsgPopAdapter, and forwards a row tap to the listener given through setMyClickListener, passing
 * the tapped row and its adapter position. The window is focusable and touchable outside with a
 * transparent background, its width comes from a fixed dimension resource and its height wraps the
 * list.
 */
package com.lanvevel.crmapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.MsgPopBean;
import com.lanvevel.crmapp.ui.main.adapter.MsgPopAdapter;

import java.util.List;

/**
 * 消息页右上角的弹出菜单（全部好友、发起群聊），点一项回调其位置。
 */
public class MsgPopupWindow extends PopupWindow {

    /**
     * May stay null; it is read only when a row is tapped, so it can be set before or after the
     * constructor runs.
     */
    private MyClickListener mMyClickListener;//点击事件接口

    public void setMyClickListener(MyClickListener myClickListener) {
        mMyClickListener = myClickListener;
    }

    public MsgPopupWindow(Context context, List<MsgPopBean> list) {
        super(context);
        // Inflated with a null parent, so the layout root's own size attributes are not applied;
        // the window's width and height are set further down instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_msg_list, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MsgPopAdapter adapter = new MsgPopAdapter(list);
        // The lambda reads the field at tap time, not at construction, so a listener set later
        // still gets taps, and a tap while it is null does nothing; the popup does not dismiss
        // itself here, so the listener must do that.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (mMyClickListener != null) {
                mMyClickListener.onClick(view, position);
            }
        });
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        setWidth(context.getResources().getDimensionPixelSize(R.dimen.crmutils_msg_popup_width));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface MyClickListener {
        /**
         * @param view     被点的一行
         * @param position 位置：0 全部好友，1 发起群聊
         */
        void onClick(View view, int position);
    }
}
