/*
 * Defines a custom chat message whose payload is a JSON object with the keys content and sendTime,
 * sent as UTF-8 bytes. encode writes that form, and the byte-array constructor reads it back.
 * Parcelled copies go through the same parser.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 自定义融云消息：内容与发送时间，以 JSON 编码
 */
@MessageTag(value = "GV:CustomizeMsg", flag = MessageTag.ISCOUNTED)
public class CustomizeMessage extends MessageContent {

    private String content;
    private long sendTime;

    public CustomizeMessage() {
    }

    /**
     * A missing key gives an empty content or a sendTime of 0. Invalid JSON sets content to empty
     * and leaves sendTime at 0.
     */
    public CustomizeMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            sendTime = json.optLong("sendTime");
        } catch (JSONException e) {
            content = "";
        }
    }

    protected CustomizeMessage(Parcel in) {
        // Reads one byte array from the parcel, so the parcel must hold bytes in the JSON form
        // that encode produces.
        this(in.createByteArray());
    }

    public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // For content "hi" and sendTime 1000, this yields an object with "hi" under content and
        // 1000 under sendTime. A null content drops its key, which decodes back as empty.
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("sendTime", sendTime);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
