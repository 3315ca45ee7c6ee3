/*
 * Read-only snapshot of the signed-in account. Every money value and the coin count are kept as
 * strings exactly as received, and three booleans say whether each income kind may be withdrawn.
 * Nothing here parses or checks the values.
 */
package com.bridario.lib_common.bean;

/**
 * The signed-in user's account: VIP flag, coins (as text) and the amounts shown on the income screens.
 */
public class BaseInfoBean {

    private int id;
    private String phone;
    private String avatar;
    /**
     * isVip is an int flag, not a boolean.
     */
    private int isVip;
    private int serviceType;
    /**
     * Unlike LimitDataBean's int coin, the coin count is text here, so it must be parsed before
     * any arithmetic, and a null or non-numeric value must be handled.
     */
    private String coin;
    /**
     * Each amount is a string shown as received; none is converted or summed in this class.
     */
    private String totalAmount;
    private String waitingShoppingAmount;
    private String historyShoppingAmount;
    private String phoneFeeAmount;
    private String shoppingAmount;
    private String redBagAmount;
    /**
     * Each of the three withdraw flags pairs with one amount: phone fee, shopping and red bag.
     */
    private boolean isShowPhoneFeeAmountWithdraw;
    private boolean isShowShoppingAmountWithdraw;
    private boolean isShowRedBagAmountWithdraw;
    private boolean showPhoneFeeCoupon;
    /**
     * An int count of minutes, read only through its getter.
     */
    private int redBagThisGameEndMinute;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getCoin() {
        return coin;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getWaitingShoppingAmount() {
        return waitingShoppingAmount;
    }

    public String getHistoryShoppingAmount() {
        return historyShoppingAmount;
    }

    public String getPhoneFeeAmount() {
        return phoneFeeAmount;
    }

    public String getShoppingAmount() {
        return shoppingAmount;
    }

    public String getRedBagAmount() {
        return redBagAmount;
    }

    /**
     * The doubled "Is" in the getter name comes from the field's own is-prefix; renaming either
     * one breaks the callers.
     */
    public boolean isIsShowPhoneFeeAmountWithdraw() {
        return isShowPhoneFeeAmountWithdraw;
    }

    public boolean isIsShowShoppingAmountWithdraw() {
        return isShowShoppingAmountWithdraw;
    }

    public boolean isIsShowRedBagAmountWithdraw() {
        return isShowRedBagAmountWithdraw;
    }

    public boolean isShowPhoneFeeCoupon() {
        return showPhoneFeeCoupon;
    }

    public int getRedBagThisGameEndMinute() {
        return redBagThisGameEndMinute;
    }
}
