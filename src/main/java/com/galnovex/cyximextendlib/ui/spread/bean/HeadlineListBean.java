/*
 * Models one page of a paged list: paging counters plus a list of RecordsBean entries, each a flat
 * record of ids, text, URLs and status. Only RecordsBean is Parcelable, while the outer page
 * object is a plain holder with getters and setters. Inside RecordsBean, every String getter maps
 * null to "", int fields default to 0, and Object-typed fields come back exactly as set, possibly
 * null. The parcel path covers only the String and int fields, so the Object-typed ones do not
 * survive a parcel round trip.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HeadlineListBean {

    /**
     * total : 数据总量
     * size : 每页大小
     * current : 当前页
     * pages : 总页数
     * records : 数据集合
     */

    private int total;
    private int size;
    private int current;
    /**
     * pages is stored as given and is not recomputed from total and size here.
     */
    private int pages;
    /**
     * Null until set, and getRecords returns it as is, so callers must handle null.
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
     * One list entry. Its fields split into thirteen Strings, two ints and ten Object-typed
     * values; only the first two groups are written to and read from a Parcel.
     */
    public static class RecordsBean implements Parcelable {

        /**
         * Object-typed field: it holds whatever value was assigned, its getter does no type or
         * null handling, and it is not carried through a Parcel.
         */
        private Object category_name;
        private Object source;
        private Object province_ids;
        private String dealer_code;
        private Object score;
        private Object city_name;
        private int is_deleted;
        private Object content_type;
        /**
         * Kept as a string; no date parsing happens in this bean.
         */
        private String publish_time;
        private String brand_ids;
        private String source_name;
        private String summary;
        private Object agree_count;
        private String image;
        private Object city_ids;
        private String collectd;
        private String source_title;
        /**
         * Ids such as materiel_id, brand_ids and serial_ids are stored as strings, not numbers.
         */
        private String materiel_id;
        private String share_url;
        private String name;
        private String serial_ids;
        private Object dealer_ids;
        private String data_url;
        private Object view_count;
        private int status;

        /**
         * Rebuilds an entry from a Parcel in the exact order writeToParcel uses, from dealer_code
         * and is_deleted through to status. The ten Object-typed fields are not read here, so they
         * stay null. A field added to one method must be added at the same position in the other,
         * or every later value is read into the wrong field.
         */
        protected RecordsBean(Parcel in) {
            dealer_code = in.readString();
            is_deleted = in.readInt();
            publish_time = in.readString();
            brand_ids = in.readString();
            source_name = in.readString();
            summary = in.readString();
            image = in.readString();
            collectd = in.readString();
            source_title = in.readString();
            materiel_id = in.readString();
            share_url = in.readString();
            name = in.readString();
            serial_ids = in.readString();
            data_url = in.readString();
            status = in.readInt();
        }

        public Object getCategory_name() {
            return category_name;
        }

        public void setCategory_name(Object category_name) {
            this.category_name = category_name;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public Object getProvince_ids() {
            return province_ids;
        }

        public void setProvince_ids(Object province_ids) {
            this.province_ids = province_ids;
        }

        public String getDealer_code() {
            // String getters such as this one return "" for null, so callers can use the value
            // without a null check; the Object getters do not do this.
            return dealer_code == null ? "" : dealer_code;
        }

        public void setDealer_code(String dealer_code) {
            this.dealer_code = dealer_code;
        }

        /**
         * score, like the other Object fields, holds whatever value was set, including null, so
         * check its type before casting.
         */
        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public Object getCity_name() {
            return city_name;
        }

        public void setCity_name(Object city_name) {
            this.city_name = city_name;
        }

        /**
         * Plain int, 0 when never set; this class gives no meaning to its values.
         */
        public int getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public Object getContent_type() {
            return content_type;
        }

        public void setContent_type(Object content_type) {
            this.content_type = content_type;
        }

        public String getPublish_time() {
            return publish_time == null ? "" : publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getBrand_ids() {
            return brand_ids == null ? "" : brand_ids;
        }

        public void setBrand_ids(String brand_ids) {
            this.brand_ids = brand_ids;
        }

        public String getSource_name() {
            return source_name == null ? "" : source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public Object getAgree_count() {
            return agree_count;
        }

        public void setAgree_count(Object agree_count) {
            this.agree_count = agree_count;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Object getCity_ids() {
            return city_ids;
        }

        public void setCity_ids(Object city_ids) {
            this.city_ids = city_ids;
        }

        public String getCollectd() {
            return collectd == null ? "" : collectd;
        }

        public void setCollectd(String collectd) {
            this.collectd = collectd;
        }

        public String getSource_title() {
            return source_title == null ? "" : source_title;
        }

        public void setSource_title(String source_title) {
            this.source_title = source_title;
        }

        public String getMateriel_id() {
            return materiel_id == null ? "" : materiel_id;
        }

        public void setMateriel_id(String materiel_id) {
            this.materiel_id = materiel_id;
        }

        public String getShare_url() {
            return share_url == null ? "" : share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerial_ids() {
            return serial_ids == null ? "" : serial_ids;
        }

        public void setSerial_ids(String serial_ids) {
            this.serial_ids = serial_ids;
        }

        public Object getDealer_ids() {
            return dealer_ids;
        }

        public void setDealer_ids(Object dealer_ids) {
            this.dealer_ids = dealer_ids;
        }

        public String getData_url() {
            return data_url == null ? "" : data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public Object getView_count() {
            return view_count;
        }

        public void setView_count(Object view_count) {
            this.view_count = view_count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dealer_code);
            dest.writeInt(is_deleted);
            dest.writeString(publish_time);
            dest.writeString(brand_ids);
            dest.writeString(source_name);
            dest.writeString(summary);
            dest.writeString(image);
            dest.writeString(collectd);
            dest.writeString(source_title);
            dest.writeString(materiel_id);
            dest.writeString(share_url);
            dest.writeString(name);
            dest.writeString(serial_ids);
            dest.writeString(data_url);
            dest.writeInt(status);
        }

        /**
         * Static CREATOR required by Parcelable; createFromParcel delegates to the protected
         * Parcel constructor, which is the only constructor this class declares.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };
    }
}
