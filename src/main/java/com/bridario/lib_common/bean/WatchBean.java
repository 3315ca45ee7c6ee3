/*
 * Read-only result of a video reward: the debris won, the number an exchange needs, a success-rate
 * text and an int count of recent successful users.
 */
package com.bridario.lib_common.bean;

/**
 * Seckill debris won after a video.
 */
public class WatchBean {

    private int rewardNum;
    private int exchangeNeedNum;
    /**
     * Kept as display text, not a number.
     */
    private String successRateDesc;
    private int recentSuccessUserCount;

    public int getRewardNum() {
        return rewardNum;
    }

    public int getExchangeNeedNum() {
        return exchangeNeedNum;
    }

    public String getSuccessRateDesc() {
        return successRateDesc;
    }

    public int getRecentSuccessUserCount() {
        return recentSuccessUserCount;
    }
}
