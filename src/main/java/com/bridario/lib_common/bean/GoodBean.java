/*
 * Read-only holder of one listed good: its ids, texts and prices, all strings except the int
 * user_type.
 */
package com.bridario.lib_common.bean;

/**
 * A good of the catalogue as the goods lists show it (user_type 0 Taobao, 1 Tmall, 2 JD).
 */
public class GoodBean {

    /**
     * The snake_case field and getter names are kept as they are; callers use these exact getter
     * names.
     */
    private String item_id;
    private String title;
    private String pict_url;
    private String shop_title;
    private int user_type;
    /**
     * The prices and amounts are strings that nothing here parses, so arithmetic must parse them
     * first and handle a null or non-numeric value.
     */
    private String current_price;
    private String original_price;
    private String coupon_amount;
    private String commission_amount;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getShop_title() {
        return shop_title;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCommission_amount() {
        return commission_amount;
    }
}
