package com.galnovex.cyximextendlib.ui.im.manager;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;

/**
 *
 * @Description 消息通知管理类
 */
public class MessageManager {
    //通知提醒
    public static final String NOTICE_TZTYPE = "notice_tztype";
    public static final String NOTICE_STATE = "notice_state";
    public static final String NOTICE_DATETIME = "notice_datetime";

    //公告
    public static final String ANNOUNCE_CONTENT = "announce_content";
    public static final String ANNOUNCE_STATE = "announce_state";
    public static final String ANNOUNCE_DATETIME = "announce_datetime";

    //缓存通知数据
    public static void setCacheNotice(NoticesRemindEvent noticesRemindEvent) {
        // The key suffix joins the stored app role and the user token, so cached notices are kept
        // apart for each role and login.
        String appRole = SPUtils.getDmsSP(BaseApplication.getInstance()).getString("approle", "") + SPUtils.get("user_token");
        SPUtils.save(NOTICE_TZTYPE + appRole, noticesRemindEvent.getTzType());
        SPUtils.save(NOTICE_STATE + appRole, noticesRemindEvent.getState());
        SPUtils.save(NOTICE_DATETIME + appRole, noticesRemindEvent.getDateTime());
    }

    //缓存公告数据
    public static void setCacheAnnouncement(AnnouncementEvent announcementEvent) {
        // The same role-plus-token suffix as setCacheNotice, so each account keeps its own
        // announcement cache.
        String appRole = SPUtils.getDmsSP(BaseApplication.getInstance()).getString("approle", "") + SPUtils.get("user_token");
        SPUtils.save(ANNOUNCE_CONTENT + appRole, announcementEvent.getContent());
        SPUtils.save(ANNOUNCE_STATE + appRole, announcementEvent.getState());
        SPUtils.save(ANNOUNCE_DATETIME + appRole, announcementEvent.getDateTime());
    }

}
