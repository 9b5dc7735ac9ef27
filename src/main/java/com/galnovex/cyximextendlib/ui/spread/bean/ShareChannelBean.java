/*
 * Wraps one nested object holding share counts for three channels as ints, each defaulting to 0
 * when never set.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 各渠道的分享数
 */
public class ShareChannelBean {

    /**
     * Null until set, so getShare() can return null even though the counts inside default to 0.
     */
    private ShareBean share;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * 微博、QQ、微信
     */
    public static class ShareBean {

        private int wb;
        private int qq;
        private int wx;

        public int getWb() {
            return wb;
        }

        public void setWb(int wb) {
            this.wb = wb;
        }

        public int getQq() {
            return qq;
        }

        public void setQq(int qq) {
            this.qq = qq;
        }

        public int getWx() {
            return wx;
        }

        public void setWx(int wx) {
            this.wx = wx;
        }
    }

}
