/*
 * Shows a history of chat message records as a multi-type list. A type delegate maps each record's
 * messageType and clientSideType to a view type and layout. convert then parses the record's JSON
 * extra into a SendMessageBean and fills the views for that type. Records whose clientSideType is
 * "C" get left-side layouts and the avatar URL passed to the constructor; other records get
 * right-side layouts and the avatar stored under "user_pic". A time label appears on the first row
 * and wherever a record comes more than three minutes after the one before it. Tappable child
 * views are registered per type, so the hosting screen reacts through the adapter's child click
 * and long-click listeners.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.baidu.mapapi.map.TextureMapView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.baidu.utils.ImBMapUtils;
import com.galnovex.cyximextendlib.utils.IMTimeUtils;

public class HistoryMsgPositionAdapter extends BaseQuickAdapter<MsgRecordBean.RecordsBean, BaseViewHolder> {

    /**
     * Parsed extra of the record bound most recently; convert overwrites it on every bind, so it
     * describes the current record only during that call.
     */
    SendMessageBean sm = null;
    /**
     * Avatar for right-side rows, read once here; a later change to the stored value is not seen
     * by this adapter.
     */
    String myselfImg;
    /**
     * Avatar for left-side ("C") rows, supplied by the caller.
     */
    String headImgUrl;

    public HistoryMsgPositionAdapter(String headImg) {
        // Starts with no records; rows are added later through the adapter's data methods, and
        // each row's layout comes from the type delegate below, not from a single layout id.
        super(null);
        this.headImgUrl = headImg;
        myselfImg = (String) SPUtils.get("user_pic", "");
        //编码 语聊类型
        setMultiTypeDelegate(new MultiTypeDelegate<MsgRecordBean.RecordsBean>() {
            // Checks messageType against a fixed sequence and returns the first match; types with
            // left and right variants then split on clientSideType "C". Example: "image" with side
            // "C" gives TYPE_CONVER_LEFT_IMG, and "image" with any other side gives
            // TYPE_CONVER_RIGHT_IMG. The delegate must be set before the registerItemType chain,
            // which registers layouts on this same delegate.
            @Override
            protected int getItemType(MsgRecordBean.RecordsBean data) {
                // "other" maps to TYPE_CONVER_NULL, the same type used for unknown messages, which
                // inflates layout_null.
                if (data.getMessageType().equals("other")) {
                    return Constants.ITEM_TYPE.TYPE_CONVER_NULL;
                }
                // Withdrawn messages have a single type, and the wording for the side is chosen
                // later in convert.
                if (data.getMessageType().equals("withdraw")) {
                    //消息被撤销
                    return Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW;
                }

                if (data.getMessageType().equals("location")) {
                    if (data.getClientSideType().equals("C")) {
                        //左侧地址类型
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION;
                    } else {
                        //右侧地址类型
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION;
                    }
                }
                if (data.getMessageType().equals("text")) {
                    if (data.getClientSideType().equals("C")) {
                        //左侧文字
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT;
                    } else {
                        //右侧文字
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT;
                    }
                }

                // createCard, driver, notify and withdraw records have no side variant; all four
                // are registered to the same grey message layout.
                if (data.getMessageType().equals("createCard")) {
                    //建卡通知  leaveInfo
                    return Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO;
                }

                if (data.getMessageType().equals("createCardBack")) {
                    //留资信息  leaveReply
                    return Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY;
                }

                if (data.getMessageType().equals("driver")) {
                    //试驾通知  drivingLiscenceInfo
                    return Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG;
                }

                // The two reply types have only left-side layouts registered, whichever side sent
                // them.
                if (data.getMessageType().equals("driverback")) {
                    //试驾留资信息  drivingLiscenceReply
                    return Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY;
                }

                if (data.getMessageType().equals("notify")) {
                    //通知消息  messageNotificaton
                    return Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG;
                }

                if (data.getMessageType().equals("image")) {
                    //图片
                    if (data.getClientSideType().equals("C")) {
                        //左侧图片
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG;
                    } else {
                        //右侧图片
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG;
                    }
                }

                // "news" and "activity" share the topline layouts, so they render the same way.
                if (data.getMessageType().equals("news") || data.getMessageType().equals("activity")) {
                    //"news"话题消息
                    if (data.getClientSideType().equals("C")) {
                        //左侧话题
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE;
                    } else {
                        //右侧话题
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE;
                    }
                }

                if (data.getMessageType().equals("miniprogrampage")) {
                    //名片消息
                    if (data.getClientSideType().equals("C")) {
                        //左侧名片
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD;
                    } else {
                        //右侧名片
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD;
                    }
                }

                // "price" has a single type tied to item_im_right_car_type, used whichever side
                // sent it.
                if (data.getMessageType().equals("price")) {
                    //"price"消息
                    return Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE;
                }

                //语音消息
                if (data.getMessageType().equals("voice")) {
                    //左侧语音消息
                    if (data.getClientSideType().equals("C")) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE;
                    }

                }

                // Any messageType not matched above falls back to the empty layout.
                return Constants.ITEM_TYPE.TYPE_CONVER_NULL;
            }
        });

        //编码 语聊类型 各个ItemType
        getMultiTypeDelegate()
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_NULL, R.layout.layout_null)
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

    /**
     * Runs on every bind; the view type picked by the delegate selects one branch. Every branch
     * except withdraw and fail reads the freshly parsed sm.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgRecordBean.RecordsBean data) {

        int mViewType = helper.getItemViewType();
        // Adapter position, which setTime uses to find the previous record in getData().
        int position = helper.getAdapterPosition();
        // Parsed before branching, so every branch below sees the extra of the record being bound.
        sm = getSendMessage(data.getExtra());

        if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW) {
            //撤回提示
            setTime(helper, data, position);

            String withdrawInfo;
            // The side decides the wording: "C" gets the other-party withdraw text, and any other
            // side gets the own-withdraw text.
            if (data.getClientSideType().equals("C")) {
                withdrawInfo = StringUtils.getString(R.string.im_conver_other_withdraw_msg);
            } else {
                withdrawInfo = StringUtils.getString(R.string.im_conver_you_withdraw_msg);
            }
            helper.setText(R.id.tv_gray_infor_content, withdrawInfo);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_FAIL_MESSAGE) {
            //失败提示
            helper.addOnClickListener(R.id.tv_fail_infor_content);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION || mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION) {
            //地址消息
            setTime(helper, data, position);
            helper.setText(R.id.tv_title, sm.getDealerName());
            helper.setText(R.id.tv_address, sm.getAddress());
            setHeadImg(data, helper);
            TextureMapView mapView = helper.getView(R.id.bmapView);
            // The row's map view and the parsed message go to ImBMapUtils, which draws the
            // location map.
            ImBMapUtils.showBMap(mapView, sm);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT || mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT) {
            //文字消息
            helper.setText(R.id.tv_content, sm.getContent());
            //时间
            setTime(helper, data, position);
            //头像
            setHeadImg(data, helper);
            // A long press on the text is reported through the adapter's child long-click
            // listener.
            helper.addOnLongClickListener(R.id.tv_content);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO) {
            //建卡通知
            setTime(helper, data, position);
            helper.setText(R.id.tv_gray_infor_content, sm.getContent());
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY) {
            //留资反馈
            setTime(helper, data, position);
            setHeadImg(data, helper);
            // Only customer-side records fill the detail fields and wire the check button; other
            // sides set just the time and avatar.
            if (data.getClientSideType().equals("C")) {
                String openName = sm.getOpenName();
                String phone = sm.getPhone();
                String intentionCarType = sm.getCarName();
                String buyCarTime = sm.getExpectCarDate();
                String gender = sm.getSex();
                // An empty name falls back to the anonymity string; an empty phone, car or buy
                // date below falls back to the im_conver_no string.
                helper.setText(R.id.tv_customer_name, StringUtils.getString(R.string.im_conver_leave_customer_name) + (Judge.isEmpty(openName) ? StringUtils.getString(R.string.im_conver_anonymity) : openName));
                if (!Judge.isEmpty(gender)) {
                    // Sex "1" and "2" select the two sex strings, and an empty value shows the
                    // unknown string; any other non-empty value sets no text in this call.
                    if (gender.equals("1")) {
                        helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_nan));
                    } else if (gender.equals("2")) {
                        helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_nv));
                    }
                } else {
                    helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                }
                helper.setText(R.id.tv_customer_phone, StringUtils.getString(R.string.im_conver_leave_customer_phone) + (Judge.isEmpty(phone) ? StringUtils.getString(R.string.im_conver_no) : phone));
                helper.setText(R.id.tv_intention_car_type, StringUtils.getString(R.string.im_conver_leave_intention_car_type) + (Judge.isEmpty(intentionCarType) ? StringUtils.getString(R.string.im_conver_no) : intentionCarType));
                helper.setText(R.id.tv_plan_buy_car_time, StringUtils.getString(R.string.im_conver_leave_buy_drive_time) + (Judge.isEmpty(buyCarTime) ? StringUtils.getString(R.string.im_conver_no) : buyCarTime));
                helper.addOnClickListener(R.id.tv_check);
            }
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG) {
            //试驾通知
            setTime(helper, data, position);
            helper.setText(R.id.tv_gray_infor_content, sm.getContent());
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY) {
            //试驾留消息反馈
            setTime(helper, data, position);
            setHeadImg(data, helper);
            if (data.getClientSideType().equals("C")) {
                // The detail button is registered before the fields are filled, and only for
                // customer-side records.
                helper.addOnClickListener(R.id.tv_detail);
                String openName = sm.getOpenName();
                String gender = sm.getSex();
                String phone = sm.getPhone();
                String carType = sm.getDriverCarName();
                String carTime = sm.getDriverCarDate();

                helper.setText(R.id.tv_customer_name, StringUtils.getString(R.string.im_conver_leave_customer_name) + (Judge.isEmpty(openName) ? StringUtils.getString(R.string.im_conver_anonymity) : openName));
                // Unlike the build-card reply, the sex here is shown as the raw value after the
                // label, not mapped from a code.
                helper.setText(R.id.tv_customer_sex, !Judge.isEmpty(gender) ? StringUtils.getString(R.string.im_conver_leave_customer_sex) + gender : StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                helper.setText(R.id.tv_customer_phone, StringUtils.getString(R.string.im_conver_leave_customer_phone) + (Judge.isEmpty(phone) ? StringUtils.getString(R.string.im_conver_no) : phone));
                helper.setText(R.id.tv_test_car_type, StringUtils.getString(R.string.im_conver_leave_test_car_type) + (Judge.isEmpty(carType) ? StringUtils.getString(R.string.im_conver_no) : carType));
                helper.setText(R.id.tv_test_drive_time, StringUtils.getString(R.string.im_conver_leave_test_drive_time) + (Judge.isEmpty(carTime) ? StringUtils.getString(R.string.im_conver_no) : carTime));
            }
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG) {
            //通知消息类型
            setTime(helper, data, position);
            helper.setText(R.id.tv_gray_infor_content, sm.getContent());
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE || mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE) {
            //话题消息
            setTime(helper, data, position);
            // Titles of 15 characters or more are cut to the first 15 plus "...". Example: a
            // 20-character title shows 15 characters and the ellipsis, and a title of exactly 15
            // also gets the ellipsis. The summary below uses the same limit.
            if (!Judge.isEmpty(sm.getTitle()) && sm.getTitle().length() >= 15) {
                helper.setText(R.id.tv_title, sm.getTitle().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_title, sm.getTitle());
            }

            if (!Judge.isEmpty(sm.getContent()) && sm.getContent().length() >= 15) {
                helper.setText(R.id.tv_summary, sm.getContent().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_summary, sm.getContent());
            }

            // The news icon goes through the shared circular loader, with the portrait
            // placeholder.
            setGlideCircleBitmap(sm.getTitleImgUrl(), (ImageView) helper.getView(R.id.iv_news_icon));
            //头像
            setHeadImg(data, helper);
            helper.addOnClickListener(R.id.rl_top_line);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD || mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD) {
            //名片消息
            setTime(helper, data, position);
            helper.setText(R.id.tv_bussiness_name, sm.getAppletName());
            helper.setText(R.id.tv_introduct_words, sm.getTitle());
            // The card picture is loaded unshaped and without a placeholder, while the app icon
            // below is made round.
            Glide.with(mContext).load(sm.getDataUrl()).into((ImageView) helper.getView(R.id.iv_user_infor));
            setGlideCircleBitmap(sm.getAppletIcon(), (ImageView) helper.getView(R.id.iv_bussiness_logo));

            //头像
            setHeadImg(data, helper);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE) {
            //底价消息
            setTime(helper, data, position);

            // Price titles allow 25 characters before cutting, while the brand line keeps the
            // 15-character limit; example: a 30-character title shows 25 characters plus "...".
            if (!Judge.isEmpty(sm.getTitle()) && sm.getTitle().length() >= 25) {
                helper.setText(R.id.tv_title, sm.getTitle().substring(0, 25) + "...");
            } else {
                helper.setText(R.id.tv_title, sm.getTitle());
            }

            if (!Judge.isEmpty(sm.getContent()) && sm.getContent().length() >= 15) {
                helper.setText(R.id.tv_car_brand, sm.getContent().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_car_brand, sm.getContent());
            }

            // The car picture uses the portrait placeholder but no circular transform.
            Glide.with(mContext).load(sm.getTitleImgUrl())
                    .placeholder(R.mipmap.icon_user_head_potrait)
                    .into((ImageView) helper.getView(R.id.iv_car_icon));
            //头像
            setHeadImg(data, helper);
            helper.addOnClickListener(R.id.rl_car_type_name);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG || mViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG) {
            //图片消息消息
            setTime(helper, data, position);
            Glide.with(mContext).load(sm.getDataUrl()).placeholder(R.mipmap.icon_default_load_image)
                    .into((ImageView) helper.getView(R.id.iv_photo));
            //头像
            setHeadImg(data, helper);
            // A tap on the photo is reported as a child click on iv_photo.
            helper.addOnClickListener(R.id.iv_photo);
        } else if (mViewType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE || mViewType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE) {
            //语聊消息
            setTime(helper, data, position);
            setHeadImg(data, helper);
            //语聊长度
            helper.setText(R.id.tv_recorder_time, "");
            // The recorder area reports both tap and long press; the duration label above is
            // always cleared, never filled.
            helper.addOnClickListener(R.id.ll_recorder_length);
            helper.addOnLongClickListener(R.id.ll_recorder_length);
        }
    }

    /**
     * 第一条或与上一条间隔超过3分钟时显示时间
     */
    private void setTime(BaseViewHolder helper, MsgRecordBean.RecordsBean data, int position) {
        // The first row always shows its time.
        if (position == 0) {
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, IMTimeUtils.getIMTimeNew(TimeUtils.getStringToDate(data.getSendTime())));
        } else {
            // Compares this record's send time with the previous record's, in milliseconds.
            // Example: previous at 10:00:00 and this one at 10:04:00 gives 240000, which is over
            // 180000, so the time shows; at 10:02:00 the gap is 120000 and the label is hidden.
            if (position > 0 && !Judge.isEmpty(getData().get(position - 1)) && (TimeUtils.getStringToDate(data.getSendTime()) - TimeUtils.getStringToDate(getData().get(position - 1).getSendTime())) > 3 * 60 * 1000) {
                helper.setGone(R.id.tv_time, true);
                helper.setText(R.id.tv_time, IMTimeUtils.getIMTimeNew(TimeUtils.getStringToDate(data.getSendTime())));
            } else {
                helper.setGone(R.id.tv_time, false);
            }
        }
    }

    /**
     * Public and static so other code can parse a record's extra in the same way; returns whatever
     * GsonUtils.fromJson yields for the JSON string.
     */
    public static SendMessageBean getSendMessage(String extras) {

        SendMessageBean sm = GsonUtils.fromJson(extras, SendMessageBean.class);
        return sm;
    }

    private void setGlideCircleBitmap(String url, ImageView imageView) {
        // Shared loader for round images: shows the portrait placeholder while loading, then
        // applies GlideCircleTransform.
        Glide.with(mContext).load(url)
                .placeholder(R.mipmap.icon_user_head_potrait)
                .transform(new GlideCircleTransform(mContext))
                .into(imageView);
    }

    private void setHeadImg(MsgRecordBean.RecordsBean data, BaseViewHolder helper) {
        // Side "C" gets the avatar passed to the constructor; any other side gets the stored own
        // avatar.
        if (data.getClientSideType().equals("C")) {
            setGlideCircleBitmap(headImgUrl, (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            setGlideCircleBitmap(myselfImg, (ImageView) helper.getView(R.id.iv_avatar));
        }
    }

}
