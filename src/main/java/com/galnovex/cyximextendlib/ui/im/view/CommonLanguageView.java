/*
 * Shows common phrases as a vertical RecyclerView backed by one CommonLanguageAdapter. Callers
 * push SpannableString rows through setData and receive row taps through the adapter's item
 * listener, while taps on a row's img_setting child go to a separate settings listener.
 */
package com.galnovex.cyximextendlib.ui.im.view;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.im.adapter.CommonLanguageAdapter;

import java.util.List;

/**
 * 聊天键盘的常用语面板：点一条放进输入框，第一条右侧的设置按钮进入常用语管理
 */
public class CommonLanguageView extends RecyclerView {

    private final CommonLanguageAdapter mAdapter = new CommonLanguageAdapter(R.layout.item_im_common_language);
    private View.OnClickListener mOnSettingClickListener;

    public CommonLanguageView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
        // Child clicks on any view other than img_setting are ignored, and a settings tap before
        // setOnSettingClickListener is called does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_setting && mOnSettingClickListener != null) {
                mOnSettingClickListener.onClick(view);
            }
        });
    }

    public void setData(List<SpannableString> data) {
        // replaceData swaps the whole list, so each call shows exactly the given phrases rather
        // than appending.
        mAdapter.replaceData(data);
    }

    /**
     * The listener is stored on the adapter, so it receives the adapter and position, not the
     * phrase itself.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setOnSettingClickListener(View.OnClickListener listener) {
        mOnSettingClickListener = listener;
    }
}
