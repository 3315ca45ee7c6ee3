package com.bridario.lib_common.bean;

/**
 * The answer to the daily sign-in. type 0: signed in now (rewardCoin given), 1: already signed in today.
 */
public class SignBean {

    public boolean isPopup;
    public int type;
    public int rewardCoin;
    public int watchAdRewardCoin;
}
