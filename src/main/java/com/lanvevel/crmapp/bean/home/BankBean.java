/*
 * Holds one bank's numeric id and name; an unset BANK_ID reads as 0 and an unset BANK_NAME reads
 * as null.
 */
package com.lanvevel.crmapp.bean.home;

public class BankBean {

    private int BANK_ID;
    private String BANK_NAME;

    public int getBANK_ID() {
        return BANK_ID;
    }

    public void setBANK_ID(int BANK_ID) {
        this.BANK_ID = BANK_ID;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }
}
