/*
 * The same fields as GoodBean, but public and without getters, so code reads and writes them
 * directly.
 */
package com.bridario.lib_common.bean;

/**
 * A search hit (user_type 0 Taobao, 1 Tmall, 2 JD).
 */
public class SearchGoodBean {

    public String item_id;
    public String title;
    public String pict_url;
    public String shop_title;
    public int user_type;
    public String current_price;
    public String original_price;
    public String coupon_amount;
    public String commission_amount;
}
