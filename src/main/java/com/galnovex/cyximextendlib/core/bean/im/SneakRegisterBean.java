/*
 * Holds a registration record for a prospective customer: contact details, region, expected
 * purchase time, a remark and a nested car-interest object. Every value is a string, and the
 * nested object may be null, so readers should check carModelDTO before reaching into it.
 * SneakRegisterReq carries similar fields for saving, but this bean has no conversion to or from
 * it. Its nested type also lacks the package field that the request's car object has, and adds
 * carName.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 网销潜客登记信息
 */
public class SneakRegisterBean {

    private String name;
    /**
     * sex is a free-form string; the class does not restrict it to any set of codes.
     */
    private String sex;
    private String phone;
    private String region;
    /**
     * expectTime is stored as given, with no format or range check.
     */
    private String expectTime;
    private String remark;
    private CarModelDTOBean carModelDTO;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CarModelDTOBean getCarModelDTO() {
        return carModelDTO;
    }

    public void setCarModelDTO(CarModelDTOBean carModelDTO) {
        this.carModelDTO = carModelDTO;
    }

    /**
     * 意向车型
     */
    public static class CarModelDTOBean {

        private String interestedModels;
        private String interestedSeries;
        /**
         * interestedInColor and interestedColor are separate fields, and the request type pairs
         * them the same way, so map each to the field with the same name.
         */
        private String interestedInColor;
        private String interestedColor;
        private String carName;

        public String getInterestedModels() {
            return interestedModels;
        }

        public void setInterestedModels(String interestedModels) {
            this.interestedModels = interestedModels;
        }

        public String getInterestedSeries() {
            return interestedSeries;
        }

        public void setInterestedSeries(String interestedSeries) {
            this.interestedSeries = interestedSeries;
        }

        public String getInterestedInColor() {
            return interestedInColor;
        }

        public void setInterestedInColor(String interestedInColor) {
            this.interestedInColor = interestedInColor;
        }

        public String getInterestedColor() {
            return interestedColor;
        }

        public void setInterestedColor(String interestedColor) {
            this.interestedColor = interestedColor;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }
    }

}
