/*
 * Groups an order's option list with a diy entry that holds a number and left and right image
 * strings. Both parts are set and read independently through plain accessors.
 */
package com.lanvevel.crmapp.bean.order;

import java.util.List;

/**
 * 合同信息选装
 */
public class OptionListBean {
    private DiyBean diy;
    private List<OptionByIdBean> optionList;

    public DiyBean getDiy() {
        return diy;
    }

    public void setDiy(DiyBean diy) {
        this.diy = diy;
    }

    /**
     * Returns the stored list reference itself, or null. Its entries are OptionByIdBean objects,
     * and this class adds nothing to them.
     */
    public List<OptionByIdBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionByIdBean> optionList) {
        this.optionList = optionList;
    }

    /**
     * DiyBean keeps number as a String, so leading zeros or letters survive unchanged.
     */
    public static class DiyBean {
        /**
         *左图
         */
        private String leftImage;

        /**
         *编号
         */
        private String number;

        /**
         * 右图
         */
        private String rightImage;

        public String getLeftImage() {
            return leftImage;
        }

        public void setLeftImage(String leftImage) {
            this.leftImage = leftImage;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRightImage() {
            return rightImage;
        }

        public void setRightImage(String rightImage) {
            this.rightImage = rightImage;
        }
    }
}
