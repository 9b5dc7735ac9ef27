/*
 * Holds one model record that also carries the series and brand it belongs to, each level with its
 * own code, name and Y/N data-source flag. modelId is a primitive long that reads 0 until set. The
 * series and brand ids are Strings whose getters, like every other String getter here, return an
 * empty string for null. The model, series and brand fields match those in
 * Carinfo_ConfigsdictBean, but this class keeps modelId as a long where that class keeps it as a
 * String.
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * <pre>
 *      描述 : 车型bean
 * </pre>
 */
public class ModelsdictBean {

    /**
     * Reads 0 when unset, so 0 cannot be told apart from a missing id.
     */
    private long modelId;//车型id
    private String dealerCode;
    private String modelCode;//车型码
    private String modelName;//车型名称
    private String modelGroupName;//车型组名称
    private String modelGroupCode;//车型组码
    private String modelDataSources;//Y：正常;N：删除
    /**
     * A String here, while SeriessdictBean keeps seriesId as a long, so linking a model to its
     * series record needs a conversion between text and number.
     */
    private String seriesId;//车系id
    private String seriesCode;//车系码
    private String seriesName;//车系名称
    /**
     * It has no Y/N comment like its siblings but is read the same way: the setter's text comes
     * back unchanged, or as an empty string for null.
     */
    private String seriesDataSources;
    private String isImport;
    private String brandId;//品牌id
    private String brandCode;//品牌码
    private String brandName;//品牌名称
    private String brandDataSources;//Y：正常;N：删除
    private String isVehicleSalesBrand;

    @Override
    public String toString() {
        // Uses the raw fields, so nulls print as null and modelId prints without quotes.
        return "ModelsdictBean{" +
                "modelId=" + modelId +
                ", dealerCode='" + dealerCode + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", modelName='" + modelName + '\'' +
                ", modelGroupName='" + modelGroupName + '\'' +
                ", modelGroupCode='" + modelGroupCode + '\'' +
                ", modelDataSources='" + modelDataSources + '\'' +
                ", seriesId='" + seriesId + '\'' +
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

    /**
     * Returns the primitive value directly, so there is no null-to-empty mapping as with the
     * String getters.
     */
    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public String getDealerCode() {
        return dealerCode == null ? "" : dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getModelCode() {
        return modelCode == null ? "" : modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelGroupName() {
        return modelGroupName == null ? "" : modelGroupName;
    }

    public void setModelGroupName(String modelGroupName) {
        this.modelGroupName = modelGroupName;
    }

    public String getModelGroupCode() {
        return modelGroupCode == null ? "" : modelGroupCode;
    }

    public void setModelGroupCode(String modelGroupCode) {
        this.modelGroupCode = modelGroupCode;
    }

    /**
     * Returns the flag text as set, or an empty string when null, so checks for Y and for N are
     * both false on an unset flag.
     */
    public String getModelDataSources() {
        return modelDataSources == null ? "" : modelDataSources;
    }

    public void setModelDataSources(String modelDataSources) {
        this.modelDataSources = modelDataSources;
    }

    public String getSeriesId() {
        return seriesId == null ? "" : seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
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

    public String getSeriesDataSources() {
        return seriesDataSources == null ? "" : seriesDataSources;
    }

    public void setSeriesDataSources(String seriesDataSources) {
        this.seriesDataSources = seriesDataSources;
    }

    public String getIsImport() {
        return isImport == null ? "" : isImport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    /**
     * Returns the brand id as text, or an empty string when unset; nothing here converts it to a
     * number.
     */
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
     * Returns an empty string when unset, so the flag reads as neither Y nor N.
     */
    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand == null ? "" : isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }
}
