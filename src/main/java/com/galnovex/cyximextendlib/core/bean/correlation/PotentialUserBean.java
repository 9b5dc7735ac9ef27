/*
 * Models one page of the potential-customer search as a wrapper that holds a CustomerListBean,
 * which in turn carries the paging counters and the list of RecordsBean rows. All three classes
 * are plain getter and setter holders with no checks, so every String and the list stay null, and
 * every int stays 0, until set. Readers reach the rows through getCustomerList and getRecords, and
 * either of these can return null.
 */
package com.galnovex.cyximextendlib.core.bean.correlation;

import java.util.List;

/**
 * 关联潜客时的潜客查询结果（分页）
 */
public class PotentialUserBean {

    /**
     * Null until set, so getCustomerList().getRecords() throws if the page object was never
     * filled.
     */
    private CustomerListBean customerList;

    public CustomerListBean getCustomerList() {
        return customerList;
    }

    public void setCustomerList(CustomerListBean customerList) {
        this.customerList = customerList;
    }

    /**
     * 一页潜客
     */
    public static class CustomerListBean {

        /**
         * The four counters are stored as given and never checked against each other; for example,
         * current 3 with pages 2 raises no error here.
         */
        private int total;
        private int size;
        private int current;
        private int pages;
        /**
         * Null until set, which is a different case from an empty list, so a loop over it needs a
         * null check.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * 一个潜客
         */
        public static class RecordsBean {

            /**
             * id is a String, so compare it with equals, not ==.
             */
            private String id;
            private String customerName;
            private String mobilePhone;
            /**
             * gender is kept as the String received, and this class does not map it to any code.
             */
            private String gender;
            /**
             * intentLevel and intentStr are separate fields; this class neither derives one from
             * the other nor keeps them in step.
             */
            private String intentLevel;
            private String intentStr;
            /**
             * clueStatusStr and createdStr stay as the text received; this class parses neither a
             * status nor a date from them.
             */
            private String clueStatusStr;
            private String salerName;
            private String createdStr;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public String getIntentStr() {
                return intentStr;
            }

            public void setIntentStr(String intentStr) {
                this.intentStr = intentStr;
            }

            public String getClueStatusStr() {
                return clueStatusStr;
            }

            public void setClueStatusStr(String clueStatusStr) {
                this.clueStatusStr = clueStatusStr;
            }

            public String getSalerName() {
                return salerName;
            }

            public void setSalerName(String salerName) {
                this.salerName = salerName;
            }

            public String getCreatedStr() {
                return createdStr;
            }

            public void setCreatedStr(String createdStr) {
                this.createdStr = createdStr;
            }
        }

    }

}
