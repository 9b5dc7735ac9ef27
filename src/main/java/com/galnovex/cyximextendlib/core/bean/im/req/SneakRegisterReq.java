/*
 * Builds the request body for saving a prospect registration. Every field is set once through the
 * constructor, and with no getters or setters the values can only be read by reflection, as a JSON
 * mapper does.
 */
package com.galnovex.cyximextendlib.core.bean.im.req;

/**
 * 保存网销潜客登记的请求（以 JSON 发送）
 */
public class SneakRegisterReq {

    private String targetId;
    private String expectTime;
    private String unionId;
    private String name;
    private String sex;
    private String phone;
    private String remark;
    private String imChannel;
    private String region;
    private String userToken;
    private CarModelDTO carModelDTO;

    /**
     * The eleven arguments are all strings except the last, and many sit next to each other, so a
     * swapped pair such as name and phone still compiles; carModelDTO may be null.
     */
    public SneakRegisterReq(String targetId, String expectTime, String unionId, String name, String sex, String phone,
                            String remark, String imChannel, String region, String userToken, CarModelDTO carModelDTO) {
        this.targetId = targetId;
        this.expectTime = expectTime;
        this.unionId = unionId;
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.remark = remark;
        this.imChannel = imChannel;
        this.region = region;
        this.userToken = userToken;
        this.carModelDTO = carModelDTO;
    }

    /**
     * 意向车型：颜色、内饰色、车型、配置、车系
     */
    public static class CarModelDTO {

        private String interestedColor;
        private String interestedInColor;
        private String interestedModels;
        private String interestedPackage;
        private String interestedSeries;

        /**
         * The argument order differs from the field order in SneakRegisterBean.CarModelDTOBean, so
         * check each position when copying values across.
         */
        public CarModelDTO(String interestedColor, String interestedInColor, String interestedModels,
                           String interestedPackage, String interestedSeries) {
            this.interestedColor = interestedColor;
            this.interestedInColor = interestedInColor;
            this.interestedModels = interestedModels;
            this.interestedPackage = interestedPackage;
            this.interestedSeries = interestedSeries;
        }
    }
}
