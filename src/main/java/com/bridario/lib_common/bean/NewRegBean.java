package com.bridario.lib_common.bean;

/**
 * The new-user red bag: getAmount 0 means already taken.
 */
public class NewRegBean {

    private double getAmount;
    private String getAmountDesc;

    public double getGetAmount() {
        return getAmount;
    }

    public String getGetAmountDesc() {
        return getAmountDesc;
    }
}
