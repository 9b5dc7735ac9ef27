/*
 * Holds one page of marketing activities: paging counters plus that page's list of RecordsBean.
 * Each record can be written to and rebuilt from a Parcel, so a single activity can travel in an
 * Intent or Bundle; the page wrapper itself is not Parcelable and cannot travel that way. Fields
 * are filled through setters and read through getters, with no checks or derived values.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 营销活动（reqActivityList，分页）
 */
public class ActivityListBean {

    /**
     * The four counters are stored as received; nothing here checks them against records.size() or
     * against each other.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一个活动：activityStatus 10081001 待开始，10081002 进行中，10081003 已结束
     */
    public static class RecordsBean implements Parcelable {

        /**
         * The ten fields below are exactly the ones copied by the Parcel constructor and
         * writeToParcel.
         */
        private String activityId;
        private String activityTitle;
        private String listPic;
        private String activityStartTime;
        /**
         * Start and end times stay plain strings; nothing here parses them or checks their order.
         */
        private String activityEndTime;
        private String activityAddress;
        private String activitySource;
        /**
         * The only int field, so it is the one written with writeInt and read with readInt.
         */
        private int activityStatus;
        private String todetailUrl;
        private String shareUrl;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivitySource() {
            return activitySource;
        }

        public void setActivitySource(String activitySource) {
            this.activitySource = activitySource;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getTodetailUrl() {
            return todetailUrl;
        }

        public void setTodetailUrl(String todetailUrl) {
            this.todetailUrl = todetailUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Needed alongside the Parcel constructor so a record can be built empty and filled
         * through setters.
         */
        public RecordsBean() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them; adding or moving a field in
         * only one of the two shifts every later value, and a string may be read back into the
         * wrong field.
         */
        protected RecordsBean(Parcel in) {
            activityId = in.readString();
            activityTitle = in.readString();
            listPic = in.readString();
            activityStartTime = in.readString();
            activityEndTime = in.readString();
            activityAddress = in.readString();
            activitySource = in.readString();
            // Must stay between activitySource and todetailUrl to match writeToParcel.
            activityStatus = in.readInt();
            todetailUrl = in.readString();
            shareUrl = in.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null string is written as a null marker and read back as null by readString.
            dest.writeString(activityId);
            dest.writeString(activityTitle);
            dest.writeString(listPic);
            dest.writeString(activityStartTime);
            dest.writeString(activityEndTime);
            dest.writeString(activityAddress);
            dest.writeString(activitySource);
            dest.writeInt(activityStatus);
            dest.writeString(todetailUrl);
            dest.writeString(shareUrl);
        }

        /**
         * Parcel finds this public static CREATOR by name to rebuild a RecordsBean, for example
         * from Intent extras.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
            return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
            // Only allocates an array of the given size; its elements are all null.
            return new RecordsBean[size];
            }
        };
    }

}
