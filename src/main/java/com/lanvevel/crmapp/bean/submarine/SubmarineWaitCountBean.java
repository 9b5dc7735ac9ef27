/*
 * Holds four int counters, oneDay, threeDay, sevenDay and total, each zero until set. The class
 * computes nothing, so total is not derived from the other three and callers must set each count
 * themselves.
 */
package com.lanvevel.crmapp.bean.submarine;

/**
 * 待接受列表的统计
 */

public class SubmarineWaitCountBean {
    private int oneDay;

    public int getOneDay() {
        return oneDay;
    }

    public void setOneDay(int oneDay) {
        this.oneDay = oneDay;
    }

    public int getThreeDay() {
        return threeDay;
    }

    public void setThreeDay(int threeDay) {
        this.threeDay = threeDay;
    }

    public int getSevenDay() {
        return sevenDay;
    }

    public void setSevenDay(int sevenDay) {
        this.sevenDay = sevenDay;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private int  threeDay;
    private int sevenDay;
    private int total;
}
