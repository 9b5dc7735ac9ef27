/*
 * Wraps a single next follow-up date string, exposed through one getter and setter pair, null
 * until set.
 */
package com.lanvevel.crmapp.bean.submarine;

public class NextActionDateByLevelBean {
    private String nextFollowDate;

    public String getNextFollowDate() {
        return nextFollowDate;
    }

    public void setNextFollowDate(String nextFollowDate) {
        this.nextFollowDate = nextFollowDate;
    }
}
