/*
 * Carries the figures for a home summary as text. Each count, ratio and reminder is a String that
 * keeps its unit or wording, such as 24条 or 剩余9条未跟进, rather than a number. Besides these flat
 * fields it holds a list of HomeFollowBean rows, and its getter and setter pass that list through
 * as the same reference. No method computes or validates anything, so any parsing or arithmetic on
 * these values has to happen outside this class.
 */
package com.lanvevel.crmapp.bean.home;

import java.util.List;

/**
 * Every field starts as null, and a field that is never set reads back as null rather than as an
 * empty string or zero.
 */
public class HomeBean {

    /**
     * contracts_num : 0条
     * country_subsidy_num : 0条
     * effective_clue : 24条
     * get_agent_clue : 0条
     * get_review_cus : 0条
     * not_follow_clue : 剩余9条未跟进
     * not_follow_poten : 剩余5条未跟进
     * not_perfection_clue : 2条
     * order_allocation : 0辆
     * order_appoint_car : 0辆
     * order_delivery : 0辆
     * order_financial_num : 0条
     * order_review : 0辆
     * overdue_follow_clue : 7条
     * overdue_follow_poten : 0条
     * this_month_HA : 0%
     * this_month_clue : 33条
     * this_month_delivery : 0辆
     * this_month_drive :  0条（台）
     * this_month_phase_1 : 0%
     * this_month_potential : 5条
     * total_exp : 0条
     * unregist_community_clue : 0条
     * will_expire_clue : 0条
     */

    private String contracts_num;
    /**
     * The values carry unit text, so Integer.parseInt on a sample value like 24条 throws
     * NumberFormatException. A numeric reading needs the digits pulled out first, and 剩余9条未跟进 puts
     * its digit after a prefix.
     */
    private String country_subsidy_num;
    private String effective_clue;
    private String get_agent_clue;
    private String get_review_cus;
    /**
     * get_test_drive has no entry in the key list above; it is stored and returned the same way as
     * the listed counts.
     */
    private String get_test_drive;
    private String not_follow_clue;
    private String not_follow_poten;
    private String not_perfection_clue;
    /**
     * In the samples the order counts use 辆 as their unit, while order_financial_num uses 条, so
     * the suffix differs between fields of the same group.
     */
    private String order_allocation;
    private String order_appoint_car;
    private String order_delivery;
    private String order_financial_num;
    private String order_review;
    private String overdue_follow_clue;
    private String overdue_follow_poten;
    /**
     * this_day_drive sits beside this_month_drive but has no sample value above, so its text
     * format is not shown here.
     */
    private String this_day_drive;
    /**
     * Ratio fields carry a percent sign in their text, as in 0%, so they need the same string
     * handling as the counts and are not fractions.
     */
    private String this_month_HA;
    private String this_month_clue;
    private String this_month_delivery;
    /**
     * Its sample value 0条（台） adds full-width brackets after the unit, so code that strips a single
     * unit character will not leave a bare number here.
     */
    private String this_month_drive;
    private String this_month_phase_1;
    private String this_month_potential;
    /**
     * total_com, like total_exp below it, is a plain string and is not derived from the other
     * counts in this class.
     */
    private String total_com;
    private String total_exp;
    private String unregist_community_clue;
    private String will_expire_clue;
    /**
     * followInfo stays null until setFollowInfo is called, so iterating it without a null check
     * throws NullPointerException.
     */
    private List<HomeFollowBean> followInfo;

    /**
     * The three test-plan counts use camelCase names, unlike the snake_case fields above, and
     * their accessors follow that spelling, for example getTestPlanWaitNum.
     */
    private String testPlanWaitNum;
    private String testPlanExecuteNum;
    private String testPlanAlready;

    public String getTestPlanWaitNum() {
        return testPlanWaitNum;
    }

    public void setTestPlanWaitNum(String testPlanWaitNum) {
        this.testPlanWaitNum = testPlanWaitNum;
    }

    public String getTestPlanExecuteNum() {
        return testPlanExecuteNum;
    }

    public void setTestPlanExecuteNum(String testPlanExecuteNum) {
        this.testPlanExecuteNum = testPlanExecuteNum;
    }

    public String getTestPlanAlready() {
        return testPlanAlready;
    }

    public void setTestPlanAlready(String testPlanAlready) {
        this.testPlanAlready = testPlanAlready;
    }

    /**
     * The accessors appear in a different order from the fields; each pair still reads and writes
     * only the field that matches its name.
     */
    public String getOrder_financial_num() {
        return order_financial_num;
    }

    public void setOrder_financial_num(String order_financial_num) {
        this.order_financial_num = order_financial_num;
    }

    public String getContracts_num() {
        return contracts_num;
    }

    public void setContracts_num(String contracts_num) {
        this.contracts_num = contracts_num;
    }

    public String getEffective_clue() {
        return effective_clue;
    }

    public void setEffective_clue(String effective_clue) {
        this.effective_clue = effective_clue;
    }

    public String getCountry_subsidy_num() {
        return country_subsidy_num;
    }

    public void setCountry_subsidy_num(String country_subsidy_num) {
        this.country_subsidy_num = country_subsidy_num;
    }

    public String getUnregist_community_clue() {
        return unregist_community_clue;
    }

    public void setUnregist_community_clue(String unregist_community_clue) {
        this.unregist_community_clue = unregist_community_clue;
    }

    public String getWill_expire_clue() {
        return will_expire_clue;
    }

    public void setWill_expire_clue(String will_expire_clue) {
        this.will_expire_clue = will_expire_clue;
    }

    public String getNot_perfection_clue() {
        return not_perfection_clue;
    }

    public void setNot_perfection_clue(String not_perfection_clue) {
        this.not_perfection_clue = not_perfection_clue;
    }

    public String getThis_month_potential() {
        return this_month_potential;
    }

    public void setThis_month_potential(String this_month_potential) {
        this.this_month_potential = this_month_potential;
    }

    public String getThis_day_drive() {
        return this_day_drive;
    }

    public void setThis_day_drive(String this_day_drive) {
        this.this_day_drive = this_day_drive;
    }

    public String getOrder_appoint_car() {
        return order_appoint_car;
    }

    public void setOrder_appoint_car(String order_appoint_car) {
        this.order_appoint_car = order_appoint_car;
    }

    public String getThis_month_delivery() {
        return this_month_delivery;
    }

    public void setThis_month_delivery(String this_month_delivery) {
        this.this_month_delivery = this_month_delivery;
    }

    public String getOrder_allocation() {
        return order_allocation;
    }

    public void setOrder_allocation(String order_allocation) {
        this.order_allocation = order_allocation;
    }

    public String getOrder_delivery() {
        return order_delivery;
    }

    public void setOrder_delivery(String order_delivery) {
        this.order_delivery = order_delivery;
    }

    public String getOrder_review() {
        return order_review;
    }

    public void setOrder_review(String order_review) {
        this.order_review = order_review;
    }

    public String getGet_test_drive() {
        return get_test_drive;
    }

    public void setGet_test_drive(String get_test_drive) {
        this.get_test_drive = get_test_drive;
    }

    public String getThis_month_drive() {
        return this_month_drive;
    }

    public void setThis_month_drive(String this_month_drive) {
        this.this_month_drive = this_month_drive;
    }

    public String getGet_review_cus() {
        return get_review_cus;
    }

    public void setGet_review_cus(String get_review_cus) {
        this.get_review_cus = get_review_cus;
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

    public String getTotal_com() {
        return total_com;
    }

    public void setTotal_com(String total_com) {
        this.total_com = total_com;
    }

    public String getThis_month_phase_1() {
        return this_month_phase_1;
    }

    public void setThis_month_phase_1(String this_month_phase_1) {
        this.this_month_phase_1 = this_month_phase_1;
    }

    public String getNot_follow_clue() {
        return not_follow_clue;
    }

    public void setNot_follow_clue(String not_follow_clue) {
        this.not_follow_clue = not_follow_clue;
    }

    public String getGet_agent_clue() {
        return get_agent_clue;
    }

    public void setGet_agent_clue(String get_agent_clue) {
        this.get_agent_clue = get_agent_clue;
    }

    public String getTotal_exp() {
        return total_exp;
    }

    public void setTotal_exp(String total_exp) {
        this.total_exp = total_exp;
    }

    public String getThis_month_clue() {
        return this_month_clue;
    }

    public void setThis_month_clue(String this_month_clue) {
        this.this_month_clue = this_month_clue;
    }

    public String getThis_month_HA() {
        return this_month_HA;
    }

    public void setThis_month_HA(String this_month_HA) {
        this.this_month_HA = this_month_HA;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes what this bean
     * holds.
     */
    public List<HomeFollowBean> getFollowInfo() {
        return followInfo;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show up
     * through getFollowInfo; null is accepted.
     */
    public void setFollowInfo(List<HomeFollowBean> followInfo) {
        this.followInfo = followInfo;
    }
}
