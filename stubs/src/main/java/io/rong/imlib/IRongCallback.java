package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Plain stand-in for RongCloud IMLib 2.x (not rebuilt): the send callback of RongIMClient.sendMessage.
 */
public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message is stored (it has its id) and about to be sent. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
