/*
 * Carries the settings for the full-screen picture viewer as an immutable, Serializable value that
 * the nested Builder creates in one pass. The Builder starts from defaults: an empty list,
 * position 0, the page number shown, no save button, placeholder 0 and a null folder name. Each
 * setter changes one field and returns the same Builder for chaining, and build() copies the
 * fields across once. The built config has no setters, so the viewer reads it only through the
 * getters.
 */
package com.galnovex.baselibrary.widget.photoviewer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 大图浏览的参数，由 Builder 生成后交给 ImagePagerActivity.startActivity
 */
public class PictureConfig implements Serializable {

    /**
     * The list object comes straight from the Builder, and getListData returns that same instance,
     * so a change made through it is seen by every holder of this config.
     */
    private final ArrayList<String> listData;
    private final int position;
    private final String downloadPath;
    private final boolean isShowNumber;
    private final boolean needDownload;
    private final int placeHolder;

    /**
     * Private, so build() is the only way to create a config. The fields are read from the Builder
     * at this moment, and a later setter call on the Builder does not reach a config that is
     * already built.
     */
    private PictureConfig(Builder builder) {
        this.listData = builder.listData;
        this.position = builder.position;
        this.downloadPath = builder.downloadPath;
        this.isShowNumber = builder.isShowNumber;
        this.needDownload = builder.needDownload;
        this.placeHolder = builder.placeHolder;
    }

    public ArrayList<String> getListData() {
        return listData;
    }

    public int getPosition() {
        return position;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public boolean isShowNumber() {
        return isShowNumber;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public static class Builder {
        /**
         * Starts as an empty list, so build() without setListData still gives a non-null list.
         */
        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private String downloadPath;
        /**
         * Defaults to true, unlike the other flag, so the page number shows unless it is turned
         * off.
         */
        private boolean isShowNumber = true;
        private boolean needDownload;
        private int placeHolder;

        /**
         * 图片地址列表（拷贝一份，调用方之后修改原列表不影响浏览）
         */
        public Builder setListData(ArrayList<String> listData) {
            // A null argument becomes a new empty list rather than null, so getListData never
            // hands the viewer null.
            this.listData = listData == null ? new ArrayList<String>() : new ArrayList<>(listData);
            return this;
        }

        /**
         * 打开时显示第几张（从 0 开始）
         */
        public Builder setPosition(int position) {
            // Not checked against the list: a negative position, or one past the last index, is
            // stored as given.
            this.position = position;
            return this;
        }

        /**
         * 保存图片时相册中的目录名
         */
        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        /**
         * 是否显示 "当前/总数" 页码
         */
        public Builder setIsShowNumber(boolean isShowNumber) {
            this.isShowNumber = isShowNumber;
            return this;
        }

        /**
         * 是否显示保存按钮
         */
        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        /**
         * 加载中与加载失败时的占位图
         */
        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        /**
         * Each call hands the Builder's current list object to the new config without another
         * copy, so two configs built with no setListData call between them share one list.
         */
        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
