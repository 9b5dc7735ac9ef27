/*
 * Holds one series record together with the brand it belongs to, each with a code, name and
 * data-source flag. seriesId is a primitive long that reads 0 until set. brandId and every other
 * field are Strings whose getters return an empty string for null, while toString prints the raw
 * fields and so shows null instead.
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * <pre>
 *      描述 : 车系
 * </pre>
 */
public class SeriessdictBean {
    /**
     * The only numeric field; an unset series id reads 0.
     */
    private long seriesId;
    private String dealerCode;
    private String seriesCode;
    private String seriesName;
    private String seriesDataSources;
    private String isImport;
    /**
     * Text here, while BrandsallBean keeps brandId as an int, so matching this series to a brand
     * record needs a conversion.
     */
    private String brandId;
    private String brandCode;
    private String brandName;
    private String brandDataSources;
    private String isVehicleSalesBrand;

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public String getDealerCode() {
        return dealerCode == null ? "" : dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getSeriesCode() {
        return seriesCode == null ? "" : seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Returns the flag text unchanged, or an empty string when null; nothing here checks that it
     * is Y or N.
     */
    public String getSeriesDataSources() {
        return seriesDataSources == null ? "" : seriesDataSources;
    }

    public void setSeriesDataSources(String seriesDataSources) {
        this.seriesDataSources = seriesDataSources;
    }

    /**
     * Returns the raw import flag text, with null read as an empty string.
     */
    public String getIsImport() {
        return isImport == null ? "" : isImport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandCode() {
        return brandCode == null ? "" : brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName == null ? "" : brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandDataSources() {
        return brandDataSources == null ? "" : brandDataSources;
    }

    public void setBrandDataSources(String brandDataSources) {
        this.brandDataSources = brandDataSources;
    }

    /**
     * An empty result means the flag was never set, since null is mapped to an empty string here.
     */
    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand == null ? "" : isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }

    @Override
    public String toString() {
        // Prints seriesId without quotes and each String inside quotes, taken straight from the
        // fields.
        return "SeriessdictBean{" +
                "seriesId=" + seriesId +
                ", dealerCode='" + dealerCode + '\'' +
                ", seriesCode='" + seriesCode + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", seriesDataSources='" + seriesDataSources + '\'' +
                ", isImport='" + isImport + '\'' +
                ", brandId='" + brandId + '\'' +
                ", brandCode='" + brandCode + '\'' +
                ", brandName='" + brandName + '\'' +
                ", brandDataSources='" + brandDataSources + '\'' +
                ", isVehicleSalesBrand='" + isVehicleSalesBrand + '\'' +
                '}';
    }
}
