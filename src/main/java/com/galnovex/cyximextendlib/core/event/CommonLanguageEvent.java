package com.galnovex.cyximextendlib.core.event;

/**
 * 常用语有变化
 */
public class CommonLanguageEvent {
}
