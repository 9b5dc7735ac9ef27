/*
 * Plain event carrier: a string type tells receivers how to read the untyped bean payload.
 */
package com.lanvevel.crmapp.ui.track.event;

/**
 * 调用公共组件返回的通用事件
 * 通过type来区分返回的类型。bean返回具体的数据
 *
 */
public class CommonEvent {
    //通过type来区分
    public String type;
    //具体的数据
    public Object bean;

    public CommonEvent(String type, Object bean) {
        this.type = type;
        this.bean = bean;
    }

}
