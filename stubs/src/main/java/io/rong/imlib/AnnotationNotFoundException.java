package io.rong.imlib;

/**
 * Plain stand-in for RongCloud IMLib 2.x (not rebuilt): thrown by RongIMClient.registerMessageType
 * for a message class without @MessageTag.
 */
public class AnnotationNotFoundException extends Exception {

    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
