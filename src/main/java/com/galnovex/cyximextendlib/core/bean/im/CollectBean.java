/*
 * Models one page of the user's saved materials: the paging counters and a list of RecordsBean
 * rows. Only RecordsBean implements Parcelable, so single rows can go into an Intent or Bundle but
 * the page object cannot. A row's fields are written and read in one fixed order, seven Strings
 * and then the int status, and CREATOR rebuilds a row from a Parcel.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 我的收藏（getCollectList，分页）
 */
public class CollectBean {

    /**
     * The counters are stored as given and never checked against each other or against the size of
     * records.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * Null until set; for callers, a missing list and an empty page are different cases.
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
     * 一条收藏的素材：status 1 为上架
     */
    public static class RecordsBean implements Parcelable {

        private String materielId;
        private String name;
        private String image;
        private String summary;
        /**
         * Keeps its underscore, and its accessors getSource_name and setSource_name follow the
         * same spelling.
         */
        private String source_name;
        private String todetailUrl;
        private String shareUrl;
        /**
         * Reads 0 when unset, which is not the on-shelf value 1, so a row that was never filled
         * counts as not on the shelf.
         */
        private int status;

        public String getMaterielId() {
            return materielId;
        }

        public void setMaterielId(String materielId) {
            this.materielId = materielId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Needed to build rows through setters, because the only other constructor takes a Parcel.
         */
        public RecordsBean() {
        }

        /**
         * Must read in the same order that writeToParcel writes, materielId first and status last
         * as an int; any mismatch shifts every later field.
         */
        protected RecordsBean(Parcel in) {
            materielId = in.readString();
            name = in.readString();
            image = in.readString();
            summary = in.readString();
            source_name = in.readString();
            todetailUrl = in.readString();
            shareUrl = in.readString();
            status = in.readInt();
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors, which is true for Strings and
            // an int.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(materielId);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(summary);
            dest.writeString(source_name);
            dest.writeString(todetailUrl);
            dest.writeString(shareUrl);
            dest.writeInt(status);
        }

        /**
         * Must stay public static final under the name CREATOR, because the Parcelable machinery
         * looks it up by that name; newArray only allocates an array of the given size.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
            return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
            return new RecordsBean[size];
            }
        };
    }

}
