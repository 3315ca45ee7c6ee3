package com.bridario.lib_common.bean;

/**
 * One amount change; amountType 1 phone fee, 2 shopping rebate, 3 red bag (AmountLogAdapter).
 */
public class AmountLogBean {

    private String createdTime;
    private int amountType;
    private String typeDesc;
    private String changeAmount;

    public String getCreatedTime() {
        return createdTime;
    }

    public int getAmountType() {
        return amountType;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getChangeAmount() {
        return changeAmount;
    }
}
