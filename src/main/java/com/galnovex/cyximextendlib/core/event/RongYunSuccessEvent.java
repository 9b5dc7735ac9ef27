package com.galnovex.cyximextendlib.core.event;

/**
 * 融云已连接
 */
public class RongYunSuccessEvent {
}
