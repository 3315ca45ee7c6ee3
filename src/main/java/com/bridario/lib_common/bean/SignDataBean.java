/*
 * Read-only state of one weekday in the sign-in week: its name, three flags and the coins it
 * rewarded.
 */
package com.bridario.lib_common.bean;

/**
 * One day of the sign-in week.
 */
public class SignDataBean {

    private String dayName;
    private boolean isSign;
    /**
     * isSign, isDouble and isToday are independent flags; nothing here keeps them consistent with
     * one another.
     */
    private boolean isDouble;
    private boolean isToday;
    private int rewardedCoin;

    public String getDayName() {
        return dayName;
    }

    public boolean isSign() {
        return isSign;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public boolean isToday() {
        return isToday;
    }

    public int getRewardedCoin() {
        return rewardedCoin;
    }
}
