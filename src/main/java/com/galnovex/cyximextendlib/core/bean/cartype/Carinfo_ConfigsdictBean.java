/*
 * Holds one configuration record from a flat row. Besides the configuration's own id, code, name
 * and price, the row repeats the model, series and brand the configuration belongs to, each with
 * its own Y/N data-source flag. Only packageId is numeric; every other id and the price are
 * Strings, and every String getter turns null into an empty string. toString reads the fields
 * directly, so it shows null where the getters would give an empty string.
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * <pre>
 *      描述 : 对应packagedict表
 * </pre>
 */
public class Carinfo_ConfigsdictBean {
    /**
     * A primitive long, so it reads 0 until setPackageId is called; it is the only member here
     * that cannot be null.
     */
    private long packageId;//配置Id
    private String dealerCode;
    private String configCode;//配置码
    private String configName;//配置名称
    /**
     * The price is held as text. Nothing here parses or checks it, so the getter can hand back an
     * empty string that a numeric parse would reject.
     */
    private String taxPurchasePrice;//配置指导价
    /**
     * Unlike packageId, this id is a String, so an unset value reads as an empty string rather
     * than 0.
     */
    private String modelId;//车型Id
    private String modelCode;//车型码
    private String modelName;//车型名称
    private String modelGroupName;//车型组名称
    private String modelGroupCode;//车型组码
    private String modelDataSources;//Y：正常;N：删除
    private String seriesId;//车系Id
    private String seriesCode;//车系码
    private String seriesName;//车系名称
    private String seriesDataSources;//Y：正常;N：删除
    /**
     * Whatever text the setter receives is returned unchanged, with null mapped to an empty
     * string; no values are checked.
     */
    private String isImport;
    /**
     * BrandsallBean keeps brandId as an int, so matching this configuration to a brand record
     * needs a conversion between text and number.
     */
    private String brandId;//品牌id
    private String brandCode;//品牌码
    private String brandName;//品牌名称
    private String brandDataSources;//Y：正常;N：删除
    private String isVehicleSalesBrand;

    @Override
    public String toString() {
        // Builds the text from the raw fields, so nulls print as null and packageId prints without
        // quotes.
        return "Carinfo_ConfigsdictBean{" +
                "packageId=" + packageId +
                ", dealerCode='" + dealerCode + '\'' +
                ", configCode='" + configCode + '\'' +
                ", configName='" + configName + '\'' +
                ", taxPurchasePrice='" + taxPurchasePrice + '\'' +
                ", modelId='" + modelId + '\'' +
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

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getDealerCode() {
        return dealerCode == null ? "" : dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getConfigCode() {
        return configCode == null ? "" : configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getConfigName() {
        return configName == null ? "" : configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    /**
     * Returns an empty string, not null, when no price was set, so callers converting it to a
     * number must handle that case.
     */
    public String getTaxPurchasePrice() {
        return taxPurchasePrice == null ? "" : taxPurchasePrice;
    }

    public void setTaxPurchasePrice(String taxPurchasePrice) {
        this.taxPurchasePrice = taxPurchasePrice;
    }

    /**
     * Gives an empty string for an unset model id. Because the field has no numeric default, that
     * empty string is the only sign of a missing model here.
     */
    public String getModelId() {
        return modelId == null ? "" : modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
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
     * Returns the stored text, or an empty string when unset; nothing here converts it to a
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
     * Returns the flag text unchanged, or an empty string when null, so a test for Y or N is false
     * on an unset flag.
     */
    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand == null ? "" : isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }
}
