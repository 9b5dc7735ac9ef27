/*
 * Holds one option line of an order item: its codes, class, name, description, picture and prices,
 * plus the ids that tie it to an order line and, when present, to a package. All values are kept
 * as Strings and pass through the getters and setters unchanged. Nothing here parses, compares or
 * totals the prices.
 */
package com.lanvevel.crmapp.bean.order;

/**
 * 合同信息选装
 */
public class OptionByIdBean {
    /**
     * 选装件代码
     */
    private String codeCnDesc;
    /**
     * 选装件大类
     */
    private String optionClass;
    /**
     * 代码
     */
    private String optionCode;
    /**
     * 描述
     */
    private String optionDesc;
    /**
     * 选装件描述
     */
    private String optionName;
    /**
     * 图片
     */
    private String optionPic;
    /**
     * 选装件价格
     */
    private String optionPrice;
    /**
     * 优惠价格
     */
    private String optionDiscountPrice;
    /**
     * 订单行ID
     */
    private String orderitemId;
    /**
     * 订单行选装件ID
     */
    private String orderitemOptionId;
    /**
     * 关联套餐ID,有关联套餐ID时,属于套餐选装件
     */
    private String packageId;

    /**
     * The discount price is stored apart from optionPrice, and no method derives one from the
     * other, so either may be null while the other is set.
     */
    public String getOptionDiscountPrice() {
        return optionDiscountPrice;
    }

    public void setOptionDiscountPrice(String optionDiscountPrice) {
        this.optionDiscountPrice = optionDiscountPrice;
    }

    public String getCodeCnDesc() {
        return codeCnDesc;
    }

    public void setCodeCnDesc(String codeCnDesc) {
        this.codeCnDesc = codeCnDesc;
    }

    public String getOptionClass() {
        return optionClass;
    }

    public void setOptionClass(String optionClass) {
        this.optionClass = optionClass;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionPic() {
        return optionPic;
    }

    public void setOptionPic(String optionPic) {
        this.optionPic = optionPic;
    }

    public String getOptionPrice() {
        return optionPrice;
    }

    public void setOptionPrice(String optionPrice) {
        this.optionPrice = optionPrice;
    }

    /**
     * orderitemId and orderitemOptionId are separate Strings, and the bean does not check that the
     * option id belongs to the order line.
     */
    public String getOrderitemId() {
        return orderitemId;
    }

    public void setOrderitemId(String orderitemId) {
        this.orderitemId = orderitemId;
    }

    public String getOrderitemOptionId() {
        return orderitemOptionId;
    }

    public void setOrderitemOptionId(String orderitemOptionId) {
        this.orderitemOptionId = orderitemOptionId;
    }

    /**
     * Returns null when no package id was set, which under the rule stated on the field marks the
     * option as not part of a package.
     */
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
