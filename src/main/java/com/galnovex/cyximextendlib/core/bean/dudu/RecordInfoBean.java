/*
 * Pairs one recording, as a SongInfo from the StarrySky player library, with its dialogue as an
 * ordered list of speaker-and-text lines. Both fields are null until set.
 */
package com.galnovex.cyximextendlib.core.bean.dudu;

import com.lzx.starrysky.provider.SongInfo;
import java.util.List;

/**
 * 嘟嘟电话的一条录音及其对话文字
 */
public class RecordInfoBean {

    private SongInfo songInfo;
    private List<ResultVo> dialogueList;

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    public List<ResultVo> getDialogueList() {
        return dialogueList;
    }

    public void setDialogueList(List<ResultVo> dialogueList) {
        this.dialogueList = dialogueList;
    }

    /**
     * 一句对话：speaker "1" 为经纪人
     */
    public static class ResultVo {

        /**
         * speaker is a String, so test it with "1".equals(speaker) rather than a numeric compare;
         * this form also gives false for a null speaker instead of throwing.
         */
        private String speaker;
        private String text;

        public String getSpeaker() {
            return speaker;
        }

        public void setSpeaker(String speaker) {
            this.speaker = speaker;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
