/*
 * Holds one car series record (id, name, price range, picture, share and detail links,
 * introduction and brand) and carries it across Android Parcels. writeToParcel writes the int id
 * and then eight strings. The Parcel constructor reads them back in the same order, and CREATOR
 * calls that constructor to rebuild instances, or builds arrays.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarSeriesBean implements Parcelable {

    /**
     * Android looks up this static CREATOR field to turn a Parcel back into a CarSeriesBean.
     */
    public static final Creator<CarSeriesBean> CREATOR = new Creator<CarSeriesBean>() {
        @Override
        public CarSeriesBean createFromParcel(Parcel in) {
            return new CarSeriesBean(in);
        }

        @Override
        public CarSeriesBean[] newArray(int size) {
            return new CarSeriesBean[size];
        }
    };

    private int carserialId;
    private String name;
    /**
     * Prices are kept as strings, as given, with no numeric parsing here.
     */
    private String minPrice;
    private String maxPrice;
    private String carserialPic;
    private String shareUrl;
    private String introduction;
    private String todetailUrl;
    private String carBrand;

    /**
     * The only constructor. Its reads must match the order in writeToParcel exactly, since a
     * Parcel carries no field names, so a new field has to be added at the same place in both
     * methods.
     */
    protected CarSeriesBean(Parcel in) {
        carserialId = in.readInt();
        name = in.readString();
        minPrice = in.readString();
        maxPrice = in.readString();
        carserialPic = in.readString();
        shareUrl = in.readString();
        introduction = in.readString();
        todetailUrl = in.readString();
        carBrand = in.readString();
    }

    public int getCarserialId() {
        return carserialId;
    }

    public void setCarserialId(int carserialId) {
        this.carserialId = carserialId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getCarserialPic() {
        return carserialPic;
    }

    public void setCarserialPic(String carserialPic) {
        this.carserialPic = carserialPic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTodetailUrl() {
        return todetailUrl;
    }

    public void setTodetailUrl(String todetailUrl) {
        this.todetailUrl = todetailUrl;
    }

    public String getCarBrand() {
        // Only the brand getter maps null to ""; the other getters return the stored value, which
        // may be null.
        return carBrand == null ? "" : carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    @Override
    public int describeContents() {
        // Zero, because the bean writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(carserialId);
        dest.writeString(name);
        dest.writeString(minPrice);
        dest.writeString(maxPrice);
        dest.writeString(carserialPic);
        dest.writeString(shareUrl);
        dest.writeString(introduction);
        dest.writeString(todetailUrl);
        dest.writeString(carBrand);
    }

}
