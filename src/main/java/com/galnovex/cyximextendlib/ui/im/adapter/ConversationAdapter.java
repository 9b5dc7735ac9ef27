/*
 * Shows a chat conversation in a RecyclerView, choosing a row layout for each message and filling
 * it from that message's fields. The multi-type delegate installed in the constructor maps each
 * message to a view type, and convert then branches on that type to bind text, images, maps, voice
 * duration and click targets. Shared helpers decide whether the timestamp label appears by
 * comparing against the previous item in getData(), load circular avatars, and show the failure
 * marker. The other party's avatar URL comes from the constructor argument and the current user's
 * from stored preferences, and both are fixed when the adapter is built.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.baidu.mapapi.map.TextureMapView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.baidu.utils.ImBMapUtils;
import com.galnovex.cyximextendlib.utils.IMTimeUtils;

public class ConversationAdapter extends BaseQuickAdapter<SendMessageBean, BaseViewHolder> {

    SendMessageBean sm = null;
    /**
     * Avatar URL used for every message not sent by the current user; only the constructor sets
     * it.
     */
    String headImgUrl = "";
    /**
     * The current user's avatar, read from SPUtils under "user_pic" (default "") once in the
     * constructor, so a later change to that preference is not picked up by this adapter.
     */
    String myselfImg = "";
    /**
     * Overwritten by every getItemType call with that message's link type, so it only holds the
     * value of the last message classified.
     */
    String linkType;

    public ConversationAdapter(String headImgUrl) {
        super(null);
        this.headImgUrl = headImgUrl;
        myselfImg = (String) SPUtils.get("user_pic", "");
        // The delegate has to be installed before the registerItemType chain below, which is
        // called on getMultiTypeDelegate() and so needs it to exist.
        setMultiTypeDelegate(new MultiTypeDelegate<SendMessageBean>() {
            @Override
            protected int getItemType(SendMessageBean args) {
                linkType = args.getLinkType();
                // The checks run in a fixed order and the first match wins: the object name first,
                // then the car type, then the link type. A message whose car type is "6" therefore
                // gets the car-type layout whatever its link type, and a link type not listed here
                // falls through to TYPE_CONVER_NULL.
                if ("RC:RcNtf".equals(args.getObjectName())) {//撤回消息
                    return Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW;
                } else if ("6".equals(args.getCarType())) {//车型
                    return Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE;
                } else if ("14".equals(linkType)) {//位置
                    // For link types with two layouts, isSelf() picks the side: false gives the
                    // LEFT or WHITE type, true gives the RIGHT or BLUE type.
                    if (!args.isSelf()) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION;
                    }
                } else if ("0".equals(linkType)) {//文本
                    if (!args.isSelf()) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT;
                    }
                } else if ("3".equals(linkType)) {//留资邀请文本
                    return Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO;
                } else if ("4".equals(linkType)) {//留资提交回复
                    return Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY;
                } else if ("8".equals(linkType)) {//试驾邀请文本
                    return Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG;
                } else if ("15".equals(linkType)) {//试驾提交回复
                    return Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY;
                } else if ("12".equals(linkType)) {//通知消息
                    return Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG;
                } else if ("2".equals(linkType)) {//图片
                    if (!args.isSelf()) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG;
                    }
                } else if ("1".equals(linkType) || "5".equals(linkType)) {//1：顶层链接 5：组合消息
                    if (!args.isSelf()) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE;
                    }
                } else if ("11".equals(linkType)) {//11：名片类消息
                    if (!args.isSelf()) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD;
                    }
                } else if ("7".equals(args.getLinkType())) {//语音
                    if (!args.isSelf()) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE;
                    }
                } else {//其他情况
                    return Constants.ITEM_TYPE.TYPE_CONVER_NULL;
                }
            }
        });

        // Every type that getItemType can return needs a layout here. TYPE_CONVER_WITHDRAW,
        // TYPE_CONVER_LEAVE_INFO, TYPE_CONVER_DRIVE_MSG and TYPE_CONVER_NOTICE_MSG all reuse
        // item_im_gray_message, so convert tells them apart by view type rather than by layout.
        getMultiTypeDelegate().registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_NULL, R.layout.layout_null)
                .registerItemType(Constants.ITEM_TYPE.TYPE_FAIL_MESSAGE, R.layout.item_im_fail_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW, R.layout.item_im_gray_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION, R.layout.item_im_left_location)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION, R.layout.item_im_right_location)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT, R.layout.item_im_left_text_normal)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT, R.layout.item_im_right_text_normal)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO, R.layout.item_im_gray_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY, R.layout.item_im_left_build_card_back_infor)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG, R.layout.item_im_gray_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY, R.layout.item_im_left_test_driver_back_infor)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG, R.layout.item_im_gray_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG, R.layout.item_im_left_photo)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG, R.layout.item_im_right_photo)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE, R.layout.item_im_left_top_line)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE, R.layout.item_im_right_top_line)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD, R.layout.item_im_left_bussiness_card)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD, R.layout.item_im_right_bussiness_card)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE, R.layout.item_im_right_car_type)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE, R.layout.item_im_left_voice_white)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE, R.layout.item_im_right_voice_blue);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendMessageBean sm) {
        // Branches on the view type the delegate assigned; a type with no branch below, such as
        // TYPE_CONVER_NULL, binds nothing.
        int mViewType = helper.getItemViewType();
        // The adapter position is passed on to setTime so it can look at the preceding item in
        // getData().
        int position = helper.getAdapterPosition();
        if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW) {//撤回消息-灰色
            setTime(helper, sm, position);
            String content = "";
            // The wording depends only on which side withdrew the message; the message's own
            // content is not shown.
            if (sm.isSelf()) {
                content = StringUtils.getString(R.string.im_conver_you_withdraw_msg);
            } else {
                content = StringUtils.getString(R.string.im_conver_other_withdraw_msg);
            }
            helper.setText(R.id.tv_gray_infor_content, content);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_FAIL_MESSAGE) {//消息类型
            // Only the click target is registered for this type; no text or time is bound.
            helper.addOnClickListener(R.id.tv_fail_infor_content);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION ||
                mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION) {//地图
            // Rows are recycled, so the right-hand layout hides the failure icon first, and
            // sendMsgFail shows it again only when the send status is 2. Without this reset, a
            // failed message's icon could reappear on a later message that was sent successfully.
            if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION) {
                helper.setGone(R.id.iv_msg_fail, false);
            }
            sendMsgFail(helper, sm);
            setTime(helper, sm, position);
            helper.setText(R.id.tv_title, sm.getDealerName());
            helper.setText(R.id.tv_address, sm.getAddress());
            setHeadImg(sm, helper);
            TextureMapView mMapView = helper.getView(R.id.bmapView);
            ImBMapUtils.showBMap(mMapView, sm);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT ||
                mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT) {//文本
            // Same reset-then-show sequence for the failure icon as in the location branch.
            if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT) {
                helper.setGone(R.id.iv_msg_fail, false);
            }
            sendMsgFail(helper, sm);
            helper.setText(R.id.tv_content, sm.getContent());
            setTime(helper, sm, position);
            setHeadImg(sm, helper);
            // Long presses on the text are forwarded as item child long-click events.
            helper.addOnLongClickListener(R.id.tv_content);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO) {//留资邀请
            setTime(helper, sm, position);
            // A send status of 2 replaces the invitation content with a fixed literal text; any
            // other status shows getContent().
            if (sm.getSentStatus() == 2) {
                helper.setText(R.id.tv_gray_infor_content,
                        "留资邀请发送失败");
            } else {
                helper.setText(R.id.tv_gray_infor_content, sm.getContent());
            }
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY) {//留资提交回复
            setTime(helper, sm, position);
            setHeadImg(sm, helper);
            // Customer fields are filled only for messages from the other party. For the user's
            // own messages, these text views keep whatever the layout or a recycled row already
            // held.
            if (!sm.isSelf()) {
                String nickName = sm.getOpenName();
                String phone = sm.getPhone();
                String carName = sm.getCarName();
                String carDate = sm.getExpectCarDate();
                String sex = sm.getSex();
                // Each line is a label string followed by the value, or by a fallback string when
                // Judge.isEmpty is true. For example, an empty nickname shows the name label
                // followed by the anonymity string.
                helper.setText(R.id.tv_customer_name,
                        StringUtils.getString(R.string.im_conver_leave_customer_name) + (Judge.isEmpty(nickName) ? StringUtils.getString(R.string.im_conver_anonymity) : nickName));
                // Sex values "1" and "2" pick distinct strings and an empty value picks the
                // unknown string. Any other non-empty value leaves tv_customer_sex unchanged.
                if (!Judge.isEmpty(sex)) {
                    if (sex.equals("1")) {
                        helper.setText(R.id.tv_customer_sex,
                                StringUtils.getString(R.string.im_conver_leave_customer_sex_nan));
                    } else if (sex.equals("2")) {
                        helper.setText(R.id.tv_customer_sex,
                                StringUtils.getString(R.string.im_conver_leave_customer_sex_nv));
                    }
                } else {
                    helper.setText(R.id.tv_customer_sex,
                            StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                }
                helper.setText(R.id.tv_customer_phone,
                        StringUtils.getString(R.string.im_conver_leave_customer_phone) + (Judge.isEmpty(phone) ? StringUtils.getString(R.string.im_conver_no) : phone));
                helper.setText(R.id.tv_intention_car_type,
                        StringUtils.getString(R.string.im_conver_leave_intention_car_type) + (Judge.isEmpty(carName) ? StringUtils.getString(R.string.im_conver_no) : carName));
                helper.setText(R.id.tv_plan_buy_car_time,
                        StringUtils.getString(R.string.im_conver_leave_buy_drive_time) + (Judge.isEmpty(carDate) ? StringUtils.getString(R.string.im_conver_no) : carDate));
                helper.addOnClickListener(R.id.ll_bcm);
            }
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG) {//试驾邀请文本
            setTime(helper, sm, position);
            // As with the info invitation, a send status of 2 swaps in a fixed literal text.
            if (sm.getSentStatus() == 2) {
                helper.setText(R.id.tv_gray_infor_content,
                        "试驾邀请发送失败");
            } else {
                helper.setText(R.id.tv_gray_infor_content, sm.getContent());
            }
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY) {//试驾提交回复
            setTime(helper, sm, position);
            setHeadImg(sm, helper);
            // Mirrors the info reply: only the other party's messages get the tv_detail click and
            // the customer fields, here filled from the driver car name and date.
            if (!sm.isSelf()) {
                helper.addOnClickListener(R.id.tv_detail);
                String nickName = sm.getOpenName();
                String sex = sm.getSex();
                String phone = sm.getPhone();
                String carName = sm.getDriverCarName();
                String carDate = sm.getDriverCarDate();
                // Same sex mapping as the info reply, including leaving the view unchanged for
                // values other than "1" and "2".
                if (!Judge.isEmpty(sex)) {
                    if (sex.equals("1")) {
                        helper.setText(R.id.tv_customer_sex,
                                StringUtils.getString(R.string.im_conver_leave_customer_sex_nan));
                    } else if (sex.equals("2")) {
                        helper.setText(R.id.tv_customer_sex,
                                StringUtils.getString(R.string.im_conver_leave_customer_sex_nv));
                    }
                } else {
                    helper.setText(R.id.tv_customer_sex,
                            StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                }
                helper.setText(R.id.tv_customer_name,
                        StringUtils.getString(R.string.im_conver_leave_customer_name) + (Judge.isEmpty(nickName) ? StringUtils.getString(R.string.im_conver_anonymity) : nickName));
                helper.setText(R.id.tv_customer_phone,
                        StringUtils.getString(R.string.im_conver_leave_customer_phone) + (Judge.isEmpty(phone) ? StringUtils.getString(R.string.im_conver_no) : phone));
                helper.setText(R.id.tv_test_car_type,
                        StringUtils.getString(R.string.im_conver_leave_test_car_type) + (Judge.isEmpty(carName) ? StringUtils.getString(R.string.im_conver_no) : carName));
                helper.setText(R.id.tv_test_drive_time,
                        StringUtils.getString(R.string.im_conver_leave_test_drive_time) + (Judge.isEmpty(carDate) ? StringUtils.getString(R.string.im_conver_no) : carDate));
            }
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG) {//通知消息-灰色
            setTime(helper, sm, position);
            // A notice that contains this phrase is hidden; any other notice is shown, so a
            // recycled row does not stay hidden. getContent() must not be
            // null or this throws.
            helper.setGone(R.id.tv_gray_infor_content, !sm.getContent().contains("已经与您建立联系"));
            helper.setText(R.id.tv_gray_infor_content, sm.getContent());
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE ||
                mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE) {//顶层链接
            setTime(helper, sm, position);
            // Titles of 15 or more characters are cut to their first 15 plus "...". A title of
            // exactly 15 letters therefore also gets "..." appended, making 18 characters, while a
            // 14-character title is shown as is. Judge.isEmpty is checked before length() is
            // called.
            if (!Judge.isEmpty(sm.getTitle()) && sm.getTitle().length() >= 15) {
                helper.setText(R.id.tv_title,
                        sm.getTitle().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_title, sm.getTitle());
            }
            // The summary uses the same 15-character cut.
            if (!Judge.isEmpty(sm.getContent()) && sm.getContent().length() >= 15) {
                helper.setText(R.id.tv_summary,
                        sm.getContent().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_summary, sm.getContent());
            }
            // The news icon goes through the circular loader, so it shares the portrait
            // placeholder with the avatars.
            setGlideCircleBitmap(sm.getTitleImgUrl(), helper.getView(R.id.iv_news_icon));
            setHeadImg(sm, helper);
            helper.addOnClickListener(R.id.rl_top_line);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD ||
                mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD) {//名片类消息
            setTime(helper, sm, position);
            helper.setText(R.id.tv_bussiness_name, sm.getAppletName());
            helper.setText(R.id.tv_introduct_words, sm.getTitle());
            // The card picture is loaded without the circle transform or a placeholder, while the
            // applet icon goes through the circular loader.
            Glide.with(mContext).load(sm.getDataUrl()).into((ImageView) helper.getView(R.id.iv_user_infor));
            setGlideCircleBitmap(sm.getAppletIcon(), helper.getView(R.id.iv_bussiness_logo));
            setHeadImg(sm, helper);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE) {//车型
            setTime(helper, sm, position);
            // The car-type title allows 25 characters before the cut; for example, a 30-character
            // title shows its first 25 plus "...". The brand line keeps the 15-character limit.
            if (!Judge.isEmpty(sm.getTitle()) && sm.getTitle().length() >= 25) {
                helper.setText(R.id.tv_title,
                        sm.getTitle().substring(0, 25) + "...");
            } else {
                helper.setText(R.id.tv_title, sm.getTitle());
            }
            if (!Judge.isEmpty(sm.getContent()) && sm.getContent().length() >= 15) {
                helper.setText(R.id.tv_car_brand,
                        sm.getContent().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_car_brand, sm.getContent());
            }
            // No circle transform is applied here, so the car image keeps its own shape, with a
            // top-line placeholder while it loads.
            Glide.with(mContext).load(sm.getTitleImgUrl())
                    .placeholder(R.mipmap.icon_top_line_image)
                    .into((ImageView) helper.getView(R.id.iv_car_icon));
            setHeadImg(sm, helper);
            helper.addOnClickListener(R.id.rl_car_type_name);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG ||
                mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG) {//图片
            // Same failure-icon reset as the other right-hand layouts.
            if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG) {
                helper.setGone(R.id.iv_msg_fail, false);
            }
            sendMsgFail(helper, sm);
            setTime(helper, sm, position);
            // The picture comes from getDataUrl(), and a click on it is forwarded through the item
            // child click listener.
            Glide.with(mContext).load(sm.getDataUrl())
                    .placeholder(R.mipmap.icon_default_load_image)
                    .into((ImageView) helper.getView(R.id.iv_photo));
            setHeadImg(sm, helper);
            helper.addOnClickListener(R.id.iv_photo);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE ||
                mViewType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE) {//语音
            // The blue voice layout is the own-message side, so it gets the same failure-icon
            // reset.
            if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE) {
                helper.setGone(R.id.iv_msg_fail, false);
            }
            sendMsgFail(helper, sm);
            setTime(helper, sm, position);
            setHeadImg(sm, helper);
            // The duration string is shown exactly as received, with no formatting.
            String duration = sm.getVoiceDuration();
            helper.setText(R.id.tv_recorder_time,
                    duration);
            // The recorder area takes both click and long-click events.
            helper.addOnClickListener(R.id.ll_recorder_length);
            helper.addOnLongClickListener(R.id.ll_recorder_length);
        }
    }

    /**
     * Shows the time label on the first row, and on any row sent more than 3 minutes (180000 ms)
     * after the previous item; otherwise it hides the label. For example, sent times 1000000 and
     * 1180001 differ by 180001, so the time shows, while a gap of exactly 180000 hides it. A
     * position below zero, which getAdapterPosition() can return, matches neither condition and
     * hides the label.
     */
    private void setTime(BaseViewHolder helper, SendMessageBean sm, int position) {
        // The previous item is passed through Judge.isEmpty before its getSentTime() is read.
        if (position == 0 || (position > 0 && !Judge.isEmpty(getData().get(position - 1)) && sm.getSentTime() - getData().get(position - 1).getSentTime() > 3 * 60 * 1000)) {
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, IMTimeUtils.getIMTimeNew(sm.getSentTime()));
        } else {
            helper.setGone(R.id.tv_time, false);
        }
    }

    /**
     * glide加载圆形图像
     */
    private void setGlideCircleBitmap(String imgUrl, ImageView image) {
        // The portrait placeholder shows until the image loads, so avatars, news icons and applet
        // icons all share the same default picture.
        Glide.with(mContext)
                .load(imgUrl)
                .placeholder(R.mipmap.icon_user_head_potrait)
                .transform(new GlideCircleTransform(mContext))
                .into(image);
    }

    /**
     * The avatar source depends only on isSelf(): the constructor's headImgUrl for the other
     * party, or the stored user picture for the current user.
     */
    private void setHeadImg(SendMessageBean sm, BaseViewHolder helper) {
        if (!sm.isSelf()) {
            setGlideCircleBitmap(headImgUrl, helper.getView(R.id.iv_avatar));
        } else {
            setGlideCircleBitmap(myselfImg, helper.getView(R.id.iv_avatar));
        }
    }

    /**
     * Shows the failure icon and registers its click only when the send status is 2. It never
     * hides the icon, so callers that reuse rows must hide it first.
     */
    private void sendMsgFail(BaseViewHolder helper, SendMessageBean sm) {
        if (sm.getSentStatus() == 2) {//发送错误
            helper.setGone(R.id.iv_msg_fail, true);
            helper.addOnClickListener(R.id.iv_msg_fail);
        }
    }

}
