package com.galnovex.cyximextendlib.core.event;

/**
 * 收到新的聊天消息
 */
public class MessageArrivedEvent {
}
