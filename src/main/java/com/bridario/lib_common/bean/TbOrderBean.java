/*
 * Read-only record of one shop order. shopType and statusDesc are public fields, while the item
 * texts and the money values have getters. Every amount is a string as received.
 */
package com.bridario.lib_common.bean;

/**
 * A shop order (shopType 1 Taobao, 2 JD).
 */
public class TbOrderBean {

    public int shopType;
    public String statusDesc;
    private String itemTitle;
    private String itemImg;
    private String shopTitle;
    /**
     * payAmount and the three rebate or subsidy amounts are text, so they must be parsed before
     * any arithmetic.
     */
    private String payAmount;
    private String paidTime;
    /**
     * Two separate amount strings, rebatePreAmount and rebateAmount, read through separate
     * getters.
     */
    private String rebatePreAmount;
    private String rebateAmount;
    private String subsidyAmount;

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public String getRebatePreAmount() {
        return rebatePreAmount;
    }

    public String getRebateAmount() {
        return rebateAmount;
    }

    public String getSubsidyAmount() {
        return subsidyAmount;
    }
}
