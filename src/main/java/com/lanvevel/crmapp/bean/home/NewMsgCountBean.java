/*
 * Holds three counts named two, three and four, each as a string. Any numeric use of them needs a
 * parse that copes with null input.
 */
package com.lanvevel.crmapp.bean.home;

/**
 * 首页底部角标的未读数（字符串数字，"0" 或空表示没有）。
 */
public class NewMsgCountBean {

    private String two;
    private String three;
    private String four;

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }
}
