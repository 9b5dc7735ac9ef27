/*
 * Event carrier like CommonEvent, but its payload is a SourceBean, so receivers need no cast after
 * checking type.
 */
package com.lanvevel.crmapp.ui.track.event;

import com.lanvevel.crmapp.bean.common.SourceBean;

/**
 * 调用公共组件返回的通用事件
 * 通过type来区分返回的类型。bean返回具体的数据
 *
 */
public class SourceEvent {
    //通过type来区分
    public String type;
    //具体的数据
    public SourceBean bean;

    public SourceEvent(String type, SourceBean bean) {
        this.type = type;
        this.bean = bean;
    }
}
