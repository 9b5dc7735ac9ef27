/*
 * Binds one chat session row of the message list: avatar with a fallback image, shortened
 * nickname, label, unread marker, time, channel icon, intent level and a short summary of the last
 * message. The layout comes from the caller but must contain every view id bound here.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;

/**
 * 消息列表适配器
 */
public class MessageListAdapter extends BaseRVAdapter<ChatListBean> {


    public MessageListAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, ChatListBean item, int position) {
        ImageView ivHead = helper.getView(R.id.iv_head_portrait);
        // The red point gets true for any non-zero unread count, including a negative one, and
        // false only for zero.
        helper.setGone(R.id.iv_red_point, item.getNum() == 0 ? false : true);
        ImageLoader.getInstance().loadCircleImage(mContext, item.getImg(), ivHead, R.mipmap.icon_user_head_potrait);
        // Names longer than 15 characters are cut to their first 15 plus an ellipsis, so a
        // 20-character name shows as 18 characters; shorter names pass through unchanged.
        helper.setText(R.id.tv_nickName, item.getName().length() > 15 ? item.getName().substring(0, 15) + "..." : item.getName());
        helper.setGone(R.id.tv_state, true).setText(R.id.tv_state, item.getLabelName());
        if (TimeUtils.isToday(item.getTime())) {
            helper.setText(R.id.tv_time, TimeUtils.getDateToMinute(item.getTime()));
        } else {
            helper.setText(R.id.tv_time, TimeUtils.getDateToMinuteString(item.getTime()));
        }

        //不同会话渠道
        if ("wx".equals(item.getImChanel())) {
            // Each of the four channel codes picks its own icon; comparing from the literal keeps
            // a null channel from throwing, and an unknown code sets no icon.
            helper.setImageDrawable(R.id.iv_msg_from, StringUtils.getDrawable(R.mipmap.icon_msg_from_phone));
        } else if ("xcx".equals(item.getImChanel())) {
            helper.setImageDrawable(R.id.iv_msg_from, StringUtils.getDrawable(R.mipmap.icon_msg_from_small_routline));
        } else if ("h5".equals(item.getImChanel())) {
            helper.setImageDrawable(R.id.iv_msg_from, StringUtils.getDrawable(R.mipmap.icon_msg_from_erweima));
        } else if ("pc".equals(item.getImChanel())) {
            helper.setImageDrawable(R.id.iv_msg_from, StringUtils.getDrawable(R.mipmap.icon_msg_from_pc));
        }

        // The level label gets text and true only when an intent level is present; otherwise it
        // just gets false.
        if (!Judge.isEmpty(item.getIntentLevel())) {
            helper.setText(R.id.tv_level, item.getIntentLevel());
            helper.setGone(R.id.tv_level, true);
        } else {
            helper.setGone(R.id.tv_level, false);
        }
        if (!Judge.isEmpty(item.getContent())) { //发送的内容
            String content = item.getContent();
            // Content containing this fixed phrase gets setGone(false), the same call the level
            // label gets when empty; other text gets true, and the text is set either way.
            if (content.contains("\u5df2\u7ecf\u4e0e\u60a8\u5efa\u7acb\u8054\u7cfb")) { //发送内容时 过滤
                helper.setGone(R.id.tv_msg_summary, false);
            } else {
                helper.setGone(R.id.tv_msg_summary, true);
            }
            helper.setText(R.id.tv_msg_summary, content);
        } else { //发送的非文本
            // With no text content, the summary gets true and a placeholder chosen by link type: 2
            // is a picture, 7 is voice, and anything else, null included, gets the generic sent
            // text.
            helper.setGone(R.id.tv_msg_summary, true);
            String linkType = item.getLinkType();
            if ("2".equals(linkType)) { //图片
                helper.setText(R.id.tv_msg_summary, StringUtils.getString(R.string.im_msg_summary_pic));
            } else if ("7".equals(linkType)) { //语音
                helper.setText(R.id.tv_msg_summary, StringUtils.getString(R.string.im_msg_summary_voice));
            } else {
                helper.setText(R.id.tv_msg_summary, StringUtils.getString(R.string.im_msg_summary_send));
            }
        }

    }

}
