/*
 * Holds one speech-recognition reply as plain fields with getters and setters and no logic of its
 * own. Because err_no is an int, it reads 0 when never set, the same as success, so result still
 * needs a null-or-empty check before its first entry is taken.
 */
package com.galnovex.cyximextendlib.core.bean.baidu;

import java.util.List;

/**
 * 百度语音识别结果：err_no 为 0 时 result 的第一条是识别出的文字
 */
public class VoiceRecogResultBean {

    private int err_no;
    private String err_msg;
    private String corpus_no;
    private String sn;
    private List<String> result;

    public int getErr_no() {
        return err_no;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public String getCorpus_no() {
        return corpus_no;
    }

    public void setCorpus_no(String corpus_no) {
        this.corpus_no = corpus_no;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
