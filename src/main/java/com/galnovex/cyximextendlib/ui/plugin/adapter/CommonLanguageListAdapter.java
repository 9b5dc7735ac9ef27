/*
 * Binds each common-phrase item to a single text view in a list row, using a shortened or
 * normalised form of its content.
 */
package com.galnovex.cyximextendlib.ui.plugin.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;

/**
 * 常用语列表adapter
 */
public class CommonLanguageListAdapter extends BaseRVAdapter<CommonMsgBean.SystemSentece> {

    public CommonLanguageListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CommonMsgBean.SystemSentece item, int position) {
        // Multi-line content shows only the text before the first "\n", so "hi\nthere" shows "hi".
        // Single-line content is shown lowercased and trimmed, so " Hello " becomes "hello".
        if (item.getContent().contains("\n") || item.getContent().contains("\r\n")) {
            holder.setText(R.id.tv_common_language, item.getContent().substring(0, item.getContent().indexOf("\n")));
        } else {
            holder.setText(R.id.tv_common_language, item.getContent().toLowerCase().trim());
        }
    }
}
