/*
 * Carries a second referral result split into direct and indirect parts, each with an int count
 * and a list of nested entries holding eight String fields. Its entry types carry
 * registeredReferrer where the entries in BreedingListBean carry certifiedReferrer, and they have
 * no positionName or orgRankName. Data only moves through setters into fields and back out through
 * getters. No method derives a count, checks it, or relates it to its list.
 */
package com.lanvevel.crmapp.bean.mine;

import java.util.List;

/**
 * 裂变经纪人
 */
public class BrokerFissionListBean {
    /**
     * 直接裂变数量
     */
    private int directFissionNum;
    /**
     * 间接裂变数量
     */
    private int indirectFissionNum;
    /**
     * 直接裂变列表
     */
    private List<DirectFissionListBean> directFissionList;
    /**
     * 间接裂变列表
     */
    private List<IndirectFissionListBean> indirectFissionList;

    /**
     * Returns the count held in directFissionNum. It starts at 0 and is not updated when
     * directFissionList changes.
     */
    public int getDirectFissionNum() {
        return directFissionNum;
    }

    public void setDirectFissionNum(int directFissionNum) {
        this.directFissionNum = directFissionNum;
    }

    public int getIndirectFissionNum() {
        return indirectFissionNum;
    }

    public void setIndirectFissionNum(int indirectFissionNum) {
        this.indirectFissionNum = indirectFissionNum;
    }

    /**
     * Returns the held list reference itself, or null if none was set, so edits made through it
     * change this bean's contents.
     */
    public List<DirectFissionListBean> getDirectFissionList() {
        return directFissionList;
    }

    public void setDirectFissionList(List<DirectFissionListBean> directFissionList) {
        this.directFissionList = directFissionList;
    }

    public List<IndirectFissionListBean> getIndirectFissionList() {
        return indirectFissionList;
    }

    /**
     * Stores the given list by reference without copying or checking it. An empty list and null
     * are both accepted.
     */
    public void setIndirectFissionList(List<IndirectFissionListBean> indirectFissionList) {
        this.indirectFissionList = indirectFissionList;
    }

    /**
     * One direct entry. In this type positionCode has no name field beside it, unlike the entries
     * in BreedingListBean.
     */
    public static class DirectFissionListBean {
        private String positionCode;
        /**
         * 员工id
         */
        private String employeeId;
        /**
         * 员工名字
         */
        private String employeeName;
        /**
         * 员工编号
         */
        private String employeeNo;
        /**
         * 员工手机号
         */
        private String mobile;
        /**
         * 推荐人姓名
         */
        private String referrerEmployeeName;
        /**
         * 推荐人编号
         */
        private String referrerEmployeeNo;
        /**
         *注册推荐人
         */
        private String registeredReferrer;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeNo() {
            return employeeNo;
        }

        public void setEmployeeNo(String employeeNo) {
            this.employeeNo = employeeNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPositionCode() {
            return positionCode;
        }

        public void setPositionCode(String positionCode) {
            this.positionCode = positionCode;
        }

        public String getReferrerEmployeeName() {
            return referrerEmployeeName;
        }

        public void setReferrerEmployeeName(String referrerEmployeeName) {
            this.referrerEmployeeName = referrerEmployeeName;
        }

        public String getReferrerEmployeeNo() {
            return referrerEmployeeNo;
        }

        public void setReferrerEmployeeNo(String referrerEmployeeNo) {
            this.referrerEmployeeNo = referrerEmployeeNo;
        }

        /**
         * registeredReferrer is independent of referrerEmployeeName and referrerEmployeeNo, and
         * nothing here fills one from the others.
         */
        public String getRegisteredReferrer() {
            return registeredReferrer;
        }

        public void setRegisteredReferrer(String registeredReferrer) {
            this.registeredReferrer = registeredReferrer;
        }
    }

    /**
     * Indirect entry type with the same eight fields as DirectFissionListBean. It is kept as its
     * own class, so the two list element types are not interchangeable.
     */
    public static class IndirectFissionListBean {
        private String positionCode;
        /**
         * 员工id
         */
        private String employeeId;
        /**
         * 员工名字
         */
        private String employeeName;
        /**
         * 员工编号
         */
        private String employeeNo;
        /**
         * 员工手机号
         */
        private String mobile;
        /**
         * 推荐人姓名
         */
        private String referrerEmployeeName;
        /**
         * 推荐人编号
         */
        private String referrerEmployeeNo;
        /**
         *注册推荐人
         */
        private String registeredReferrer;
        /**
         * The accessors here only read or write their own field, so each getter returns null until
         * its setter has run.
         */
        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeNo() {
            return employeeNo;
        }

        public void setEmployeeNo(String employeeNo) {
            this.employeeNo = employeeNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPositionCode() {
            return positionCode;
        }

        public void setPositionCode(String positionCode) {
            this.positionCode = positionCode;
        }

        public String getReferrerEmployeeName() {
            return referrerEmployeeName;
        }

        public void setReferrerEmployeeName(String referrerEmployeeName) {
            this.referrerEmployeeName = referrerEmployeeName;
        }

        public String getReferrerEmployeeNo() {
            return referrerEmployeeNo;
        }

        public void setReferrerEmployeeNo(String referrerEmployeeNo) {
            this.referrerEmployeeNo = referrerEmployeeNo;
        }

        public String getRegisteredReferrer() {
            return registeredReferrer;
        }

        /**
         * Like the other setters, this overwrites any earlier value without a check, and null is
         * accepted.
         */
        public void setRegisteredReferrer(String registeredReferrer) {
            this.registeredReferrer = registeredReferrer;
        }
    }
}
