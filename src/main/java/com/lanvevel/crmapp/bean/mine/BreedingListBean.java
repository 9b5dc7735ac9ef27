/*
 * Holds a two-level referral result for one person: a direct count and list, and an indirect count
 * and list. Each list holds a nested entry type, and both entry types carry the same ten String
 * fields. Callers fill the bean through its setters and read it back through its getters. Nothing
 * here computes, checks or links any value, so a count may differ from its list's size, and every
 * field stays null (or 0 for the counts) until set. The two entry types are separate classes, so
 * one cannot be used where the other is expected even though their fields match.
 */
package com.lanvevel.crmapp.bean.mine;

import java.util.List;

/**
 * 裂变经纪人
 */
public class BreedingListBean {
    /**
     * 间接裂变数量
     */
    private int indirectBreedingNum;
    /**
     * 直接裂变数量
     */
    private int directBreedingNum;
    /**
     * 间接裂变列表
     */
    private List<IndirectBreedingListBean> indirectBreedingList;
    /**
     * 直接裂变列表
     */
    private List<DirectBreedingListBean> directBreedingList;

    /**
     * Returns the stored indirect count exactly as it was set, not the size of
     * indirectBreedingList. The two are never compared, so a caller who wants the list's length
     * must read the list itself.
     */
    public int getIndirectBreedingNum() {
        return indirectBreedingNum;
    }

    public void setIndirectBreedingNum(int indirectBreedingNum) {
        this.indirectBreedingNum = indirectBreedingNum;
    }

    public int getDirectBreedingNum() {
        return directBreedingNum;
    }

    public void setDirectBreedingNum(int directBreedingNum) {
        this.directBreedingNum = directBreedingNum;
    }

    /**
     * Returns the list object held by this bean, not a copy, so changes a caller makes to it show
     * up in later calls. Returns null when no list was set.
     */
    public List<IndirectBreedingListBean> getIndirectBreedingList() {
        return indirectBreedingList;
    }

    /**
     * Keeps the passed reference directly, so the caller and this bean share one list after the
     * call. Passing null clears the stored list.
     */
    public void setIndirectBreedingList(List<IndirectBreedingListBean> indirectBreedingList) {
        this.indirectBreedingList = indirectBreedingList;
    }

    /**
     * The same sharing and null rules as the indirect list getter apply here.
     */
    public List<DirectBreedingListBean> getDirectBreedingList() {
        return directBreedingList;
    }

    public void setDirectBreedingList(List<DirectBreedingListBean> directBreedingList) {
        this.directBreedingList = directBreedingList;
    }

    /**
     * One entry of the direct list. Its fields mirror IndirectBreedingListBean one for one, so a
     * field added to one entry type is absent from the other unless it is added there too.
     */
    public static class DirectBreedingListBean {
        /**
         * positionCode, positionName and orgRankName are kept side by side with no link between
         * them, so setting one leaves the others unchanged.
         */
        private String positionCode;
        private String positionName;
        private String orgRankName;
        /**
         * 认证推荐人
         */
        private String certifiedReferrer;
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

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getOrgRankName() {
            return orgRankName;
        }

        public void setOrgRankName(String orgRankName) {
            this.orgRankName = orgRankName;
        }

        /**
         * certifiedReferrer is a separate field from referrerEmployeeName and referrerEmployeeNo,
         * and the bean keeps no rule that they agree.
         */
        public String getCertifiedReferrer() {
            return certifiedReferrer;
        }

        public void setCertifiedReferrer(String certifiedReferrer) {
            this.certifiedReferrer = certifiedReferrer;
        }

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
    }

    /**
     * Entry type for the indirect list, field for field the same as DirectBreedingListBean. Values
     * pass through its accessors unchanged, with no trimming or checks.
     */
    public static class IndirectBreedingListBean {
        private String positionCode;
        private String positionName;
        private String orgRankName;
        /**
         * 认证推荐人
         */
        private String certifiedReferrer;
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

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getOrgRankName() {
            return orgRankName;
        }

        public void setOrgRankName(String orgRankName) {
            this.orgRankName = orgRankName;
        }

        public String getCertifiedReferrer() {
            return certifiedReferrer;
        }

        public void setCertifiedReferrer(String certifiedReferrer) {
            this.certifiedReferrer = certifiedReferrer;
        }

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

        /**
         * Like every getter in both entry types, this returns null when its setter was never
         * called.
         */
        public String getReferrerEmployeeNo() {
            return referrerEmployeeNo;
        }

        public void setReferrerEmployeeNo(String referrerEmployeeNo) {
            this.referrerEmployeeNo = referrerEmployeeNo;
        }
    }
}
