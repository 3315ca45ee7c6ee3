/*
 * Carries data with no logic. It holds rules text, today's and this game's amounts, the user's
 * total, the current hour, a list of amount strings, and reward ad codes for several platforms
 * plus a selected platform number. Amounts are kept as strings, except myThisGameGetAmount.
 */
package com.bridario.lib_common.bean;

import java.util.List;

public class RedBagLimitData {


    public String gromoreRewardAdCode;
    public int selectedAdPlatform;
    public String toponRewardAdCode;
    public String youlianghuiRewardAdCode;
    public String kuaishouRewardAdCode;

    private String rules;
    private List<String> todayEveryHourGetAmount;
    private String thisGameAmount;
    private String rewardAdCode;
    private String myTotalGetAmount;
    /**
     * Plain int, so it reads 0 when not set; nothing in this class ties it to the amount list.
     */
    private int nowHour;
    private String todayTotalAmount;
    /**
     * Boxed Double, unlike the string amounts above, so it is null when not set and unboxing it
     * then throws a NullPointerException.
     */
    public Double myThisGameGetAmount;


    public int getNowHour() {
        return nowHour;
    }

    public void setNowHour(int nowHour) {
        this.nowHour = nowHour;
    }

    public String getTodayTotalAmount() {
        return todayTotalAmount;
    }

    public void setTodayTotalAmount(String todayTotalAmount) {
        this.todayTotalAmount = todayTotalAmount;
    }

    public String getThisGameAmount() {
        return thisGameAmount;
    }

    public void setThisGameAmount(String thisGameAmount) {
        this.thisGameAmount = thisGameAmount;
    }

    public String getMyTotalGetAmount() {
        return myTotalGetAmount;
    }

    public void setMyTotalGetAmount(String myTotalGetAmount) {
        this.myTotalGetAmount = myTotalGetAmount;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public List<String> getTodayEveryHourGetAmount() {
        return todayEveryHourGetAmount;
    }

    public void setTodayEveryHourGetAmount(List<String> todayEveryHourGetAmount) {
        this.todayEveryHourGetAmount = todayEveryHourGetAmount;
    }

    public String getRewardAdCode() {
        return rewardAdCode;
    }

    public void setRewardAdCode(String rewardAdCode) {
        this.rewardAdCode = rewardAdCode;
    }
}
