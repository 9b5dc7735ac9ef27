/*
 * Binds message-log search results into R.layout.layout_searchmsg, where every row gets a circular
 * avatar loaded with Glide and then text chosen by the item's subtype. The term passed to setWord
 * is read at bind time and handed to SpannableStringUtil.ToSpannable for highlighting. Changing
 * the term affects only rows bound after the change, so the list must be re-bound to show a new
 * term.
 */
package com.galnovex.cyximextendlib.ui.searchview.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.utils.SpannableStringUtil;

public class MsgLogListAdapter extends BaseRVAdapter<MsgLogBean.BaseMsgBean> {

    /**
     * Current search term. When it is null, customer nicknames are set as plain text, while chat
     * content is still passed to ToSpannable together with this null value.
     */
    private String word;

    public MsgLogListAdapter() {
        super(R.layout.layout_searchmsg);
    }

    public void setWord(String word) {
        this.word=word;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MsgLogBean.BaseMsgBean item, int position) {
        // The placeholder portrait shows while the image loads, and GlideCircleTransform crops the
        // result to a circle.
        Glide.with(mContext).load(item.getHeadImg())
                .placeholder(StringUtils.getDrawable(R.mipmap.icon_user_head_potrait))
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_head_portrait));
        // Chat rows put the highlighted text in the message field, and customer rows highlight the
        // nickname. Items of any other subtype get only the avatar.
        if (item instanceof MsgLogBean.ChatListBean) {
            if (word != null && item.getCounts() == 1) {
                holder.setText(R.id.tv_nickName, item.getNickName());
                holder.setText(R.id.tv_msg, SpannableStringUtil.ToSpannable(item.getContent(),word));
            } else {
                holder.setText(R.id.tv_nickName, item.getNickName());
                holder.setText(R.id.tv_msg, SpannableStringUtil.ToSpannable(item.getContent(),word));
            }
        } else if (item instanceof MsgLogBean.CustomerListBean) {
            // Without a term, the nickname is set unchanged.
            if (word != null) {
                holder.setText(R.id.tv_nickName, SpannableStringUtil.ToSpannable(item.getNickName(),word));
            } else {
                holder.setText(R.id.tv_nickName, item.getNickName());
            }
        }
    }

}
