/*
 * Holds one brand record with its dealer code and Y/N flag strings. Every String getter maps null
 * to an empty string, while toString prints the raw fields, so an unset name shows as null there
 * but as an empty string through getBrandName.
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * <pre>
 *      描述 : 品牌车型数据
 * </pre>
 */
public class BrandsallBean {
    /**
     * A primitive int, so an unset id reads 0 and cannot be told apart from a missing one.
     */
    private int brandId;
    private String dealerCode;
    private String brandCode;
    private String brandName;
    private String dataSources;//Y：正常;N：删除
    private String isValid;      //Y:可用；N:不可用
    private String isVehicleSalesBrand;   //Y:是乘用品牌；N：不是乘用品牌

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getDealerCode() {
        return dealerCode == null ? "" : dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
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

    /**
     * Returns the flag text unchanged. A missing flag comes back as an empty string, so comparing
     * it with either Y or N gives false.
     */
    public String getDataSources() {
        return dataSources == null ? "" : dataSources;
    }

    public void setDataSources(String dataSources) {
        this.dataSources = dataSources;
    }

    public String getIsValid() {
        return isValid == null ? "" : isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand == null ? "" : isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }

    @Override
    public String toString() {
        // Builds the text from the fields directly rather than through the getters, so nulls
        // appear as the text null.
        return "BrandsallBean{" +
                "brandId=" + brandId +
                ", dealerCode='" + dealerCode + '\'' +
                ", brandCode='" + brandCode + '\'' +
                ", brandName='" + brandName + '\'' +
                ", dataSources='" + dataSources + '\'' +
                ", isValid='" + isValid + '\'' +
                ", isVehicleSalesBrand='" + isVehicleSalesBrand + '\'' +
                '}';
    }
}
