/*
 * Holds one row of follow-up counts, tagged with a dealer code, a consultant and an employee name,
 * and keeps each count as display text. The samples put the wording in different places: totals
 * lead with 共, and the other counts end with 未跟进 or 超时. The same number can therefore appear with
 * different wording across fields. Nothing here sums the values or checks them against each other.
 */
package com.lanvevel.crmapp.bean.home;

public class HomeFollowBean {
    /**
     * all_follow_clue : 共24条
     * all_follow_poten : 共5条
     * not_follow_clue : 9条未跟进
     * not_follow_poten : 5条未跟进
     * overdue_follow_clue : 5条超时
     * overdue_follow_poten : 0条超时
     */
    private String DEALER_CODE;

    /**
     * CONSULTANT and employee_name are separate strings, and nothing here ties one to the other.
     */
    private String CONSULTANT;
    /**
     * Totals lead with 共, so reading 24 from a value like 共24条 means skipping that prefix first.
     */
    private String all_follow_clue;
    private String all_follow_poten;
    /**
     * The all_overdue pair has no sample above; it is stored and returned like the other counts.
     */
    private String all_overdue_follow_clue;
    private String all_overdue_follow_poten;
    private String employee_name;
    /**
     * This field's sample has the bare form 9条未跟进, while the HomeBean field of the same name shows
     * 剩余9条未跟进, so the two should not be compared as equal strings.
     */
    private String not_follow_clue;
    private String not_follow_poten;
    private String overdue_follow_clue;
    private String overdue_follow_poten;

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getCONSULTANT() {
        return CONSULTANT;
    }

    public void setCONSULTANT(String CONSULTANT) {
        this.CONSULTANT = CONSULTANT;
    }

    public String getAll_follow_clue() {
        return all_follow_clue;
    }

    public void setAll_follow_clue(String all_follow_clue) {
        this.all_follow_clue = all_follow_clue;
    }

    public String getAll_follow_poten() {
        return all_follow_poten;
    }

    public void setAll_follow_poten(String all_follow_poten) {
        this.all_follow_poten = all_follow_poten;
    }

    public String getAll_overdue_follow_clue() {
        return all_overdue_follow_clue;
    }

    public void setAll_overdue_follow_clue(String all_overdue_follow_clue) {
        this.all_overdue_follow_clue = all_overdue_follow_clue;
    }

    public String getAll_overdue_follow_poten() {
        return all_overdue_follow_poten;
    }

    public void setAll_overdue_follow_poten(String all_overdue_follow_poten) {
        this.all_overdue_follow_poten = all_overdue_follow_poten;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getNot_follow_clue() {
        return not_follow_clue;
    }

    public void setNot_follow_clue(String not_follow_clue) {
        this.not_follow_clue = not_follow_clue;
    }

    public String getNot_follow_poten() {
        return not_follow_poten;
    }

    public void setNot_follow_poten(String not_follow_poten) {
        this.not_follow_poten = not_follow_poten;
    }

    public String getOverdue_follow_clue() {
        return overdue_follow_clue;
    }

    public void setOverdue_follow_clue(String overdue_follow_clue) {
        this.overdue_follow_clue = overdue_follow_clue;
    }

    public String getOverdue_follow_poten() {
        return overdue_follow_poten;
    }

    public void setOverdue_follow_poten(String overdue_follow_poten) {
        this.overdue_follow_poten = overdue_follow_poten;
    }
}
