/*
 * One coin change: its time, its kind as text and changeNum, an int count, unlike the string
 * amounts in AmountLogBean.
 */
package com.bridario.lib_common.bean;

/**
 * One coin change.
 */
public class CoinLogBean {

    private String createdTime;
    private String typeDesc;
    private int changeNum;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public int getChangeNum() {
        return changeNum;
    }
}
