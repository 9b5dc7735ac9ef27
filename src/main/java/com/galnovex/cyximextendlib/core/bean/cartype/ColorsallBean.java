/*
 * Holds one color record tied to a product and its price text. The String getters return an empty
 * string for null, while colorId is a primitive long that reads 0 until set.
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * <pre>
 *      描述 : 颜色
 * </pre>
 */
public class ColorsallBean {
    private long colorId;
    private String dealerCode;
    private String colorName;
    private String productId;
    private String productName;
    /**
     * The price is kept as text and nothing here parses it, so an unset price is read back as an
     * empty string.
     */
    private String oemDirectivePrice;

    @Override
    public String toString() {
        // Reads the fields directly, so unset Strings print as null rather than the empty strings
        // the getters give.
        return "ColorsallBean{" +
                "colorId=" + colorId +
                ", dealerCode='" + dealerCode + '\'' +
                ", colorName='" + colorName + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", oemDirectivePrice='" + oemDirectivePrice + '\'' +
                '}';
    }

    public long getColorId() {
        return colorId;
    }

    public void setColorId(long colorId) {
        this.colorId = colorId;
    }

    public String getDealerCode() {
        return dealerCode == null ? "" : dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getColorName() {
        return colorName == null ? "" : colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    /**
     * productId is a String, so a missing product reads as an empty string rather than 0.
     */
    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOemDirectivePrice() {
        return oemDirectivePrice == null ? "" : oemDirectivePrice;
    }

    public void setOemDirectivePrice(String oemDirectivePrice) {
        this.oemDirectivePrice = oemDirectivePrice;
    }
}
