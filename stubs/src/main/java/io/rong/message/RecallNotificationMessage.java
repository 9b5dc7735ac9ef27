package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Plain stand-in for RongCloud IMLib 2.x (not rebuilt): replaces the content of a recalled message
 * (who recalled it, when, and the object name of what it was).
 */
@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {

    private final String operatorId;
    private final long recallTime;
    private final String originalObjectName;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    @Override
    public byte[] encode() {
        return Json.encode("operatorId", operatorId, "recallTime", recallTime, "originalObjectName", originalObjectName);
    }
}
