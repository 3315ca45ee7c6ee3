package com.bridario.lib_common.bean;

/**
 * The red bag amount of one hour of today.
 */
public class RedBagData {

    private int todayTime;
    private String todayEveryHourGetAmount;

    public int getTodayTime() {
        return todayTime;
    }

    public String getTodayEveryHourGetAmount() {
        return todayEveryHourGetAmount;
    }
}
