/*
 * One page of shop goods; each ListBean has the same public fields as SearchGoodBean.
 */
package com.bridario.lib_common.bean;

import java.util.List;

/**
 * A page of goods of one shop type.
 */
public class ShopGoodListBean {

    public List<ListBean> list;

    /**
     * Read and written directly, with no getters.
     */
    public static class ListBean {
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
}
