package com.bridario.lib_common.bean;

/**
 * Coin balance and the least coins an exchange needs.
 */
public class LimitDataBean {

    private int coin;
    private int todayEarnCoin;
    private int historyCoin;
    private int minCoin;

    public int getCoin() {
        return coin;
    }

    public int getTodayEarnCoin() {
        return todayEarnCoin;
    }

    public int getHistoryCoin() {
        return historyCoin;
    }

    public int getMinCoin() {
        return minCoin;
    }
}
