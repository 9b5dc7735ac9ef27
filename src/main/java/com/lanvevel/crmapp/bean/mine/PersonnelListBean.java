/*
 * Describes one person in a staff list by position, name, flag, rank details, level and contact
 * fields. An instance is built through one of three constructors and then completed with setters.
 * Each constructor fills only its own parameters, so every other String field starts null and
 * level starts at 0.
 */
package com.lanvevel.crmapp.bean.mine;

/**
 * Because it declares constructors, Java gives it no no-argument constructor. Any code creating
 * one must pass at least positionName, employeeName and flag.
 */
public class PersonnelListBean {

    /**
     * positionName : 理财经理
     * flag : RANKING
     * orgRankName : 经理资格
     */

    private String positionName;
    private String employeeName;
    private String flag;
    private String orgRankName;

    /**
     * positionCode : LIC_MAN
     */

    private String positionCode;


    /**
     * level is an int, so it reads 0 when the object was built by a constructor that does not take
     * it.
     */
    private int level;

    private String mobile;

    private String employeeId;

    private String employeeNo;
    /**
     * ogrRankTypeName : 员工
     */
    private String ogrRankTypeName;
    /**
     * ogrRankType : EMP
     */
    private String ogrRankType;

    /**
     * Five-argument form. The parameter order puts employeeId before mobile, and since both are
     * Strings, passing them in the other order still compiles but stores each value in the other
     * field.
     */
    public PersonnelListBean(String positionName, String employeeName, String flag, String employeeId, String mobile) {
        this.positionName = positionName;
        this.employeeName = employeeName;
        this.flag = flag;
        this.employeeId = employeeId;
        this.mobile = mobile;
    }

    /**
     * Smallest form. It leaves level at 0 and leaves mobile, employeeId, employeeNo, positionCode
     * and the rank fields null.
     */
    public PersonnelListBean(String positionName, String employeeName, String flag) {
        this.positionName = positionName;
        this.employeeName = employeeName;
        this.flag = flag;
    }

    /**
     * Same as the three-argument form plus level, with mobile and employeeId left null.
     */
    public PersonnelListBean(String positionName, String employeeName, String flag, int level) {
        this.positionName = positionName;
        this.employeeName = employeeName;
        this.flag = flag;
        this.level = level;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getOrgRankName() {
        return orgRankName;
    }

    public void setOrgRankName(String orgRankName) {
        this.orgRankName = orgRankName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    /**
     * Spelled ogrRankTypeName and paired with getOgrRankType. Both hold plain Strings that only
     * these setters change.
     */
    public String getOgrRankTypeName() {
        return ogrRankTypeName;
    }

    public void setOgrRankTypeName(String ogrRankTypeName) {
        this.ogrRankTypeName = ogrRankTypeName;
    }

    public String getOgrRankType() {
        return ogrRankType;
    }

    public void setOgrRankType(String ogrRankType) {
        this.ogrRankType = ogrRankType;
    }
}
