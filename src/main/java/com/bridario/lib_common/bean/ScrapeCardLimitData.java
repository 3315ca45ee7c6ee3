/*
 * Holds data with no logic. It keeps rules text, the user's coin count, the cost per join and the
 * number of joins allowed, a big prize name and cover picture, a list of coin amounts, and reward
 * ad codes for several platforms with a selected platform number. The public ad fields are read
 * directly; the rest go through getters and setters.
 */
package com.bridario.lib_common.bean;

import java.util.List;

public class ScrapeCardLimitData {


    public String toponRewardAdCode;
    public String gromoreRewardAdCode;
    public String youlianghuiRewardAdCode;
    public String kuaishouRewardAdCode;
    public int selectedAdPlatform;


    private String rules;
    /**
     * coin, eachJoinCost and canJoinCount are plain ints that read 0 when not set; nothing here
     * checks one against another.
     */
    private int coin;
    private int eachJoinCost;
    private int canJoinCount;
    private String bigPrizeName;
    private String bigPrizeCoverPic;
    private List<Integer> canGetCoinNum;
    private String rewardAdCode;

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getEachJoinCost() {
        return eachJoinCost;
    }

    public void setEachJoinCost(int eachJoinCost) {
        this.eachJoinCost = eachJoinCost;
    }

    public int getCanJoinCount() {
        return canJoinCount;
    }

    public void setCanJoinCount(int canJoinCount) {
        this.canJoinCount = canJoinCount;
    }

    public String getBigPrizeName() {
        return bigPrizeName;
    }

    public void setBigPrizeName(String bigPrizeName) {
        this.bigPrizeName = bigPrizeName;
    }

    public String getBigPrizeCoverPic() {
        return bigPrizeCoverPic;
    }

    public void setBigPrizeCoverPic(String bigPrizeCoverPic) {
        this.bigPrizeCoverPic = bigPrizeCoverPic;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null until set.
     */
    public List<Integer> getCanGetCoinNum() {
        return canGetCoinNum;
    }

    public void setCanGetCoinNum(List<Integer> canGetCoinNum) {
        this.canGetCoinNum = canGetCoinNum;
    }

    public String getRewardAdCode() {
        return rewardAdCode;
    }

    public void setRewardAdCode(String rewardAdCode) {
        this.rewardAdCode = rewardAdCode;
    }
}
