/*
 * Read-only holder for a collected good. goodsId, price and shopType are all strings, so shopType
 * must be compared as text, not as the int shopType used in other beans.
 */
package com.bridario.lib_common.bean;

/**
 * A collected good.
 */
public class CollectionBean {

    private String goodsId;
    private String title;
    private String price;
    private String coverPic;
    private String shopType;

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getShopType() {
        return shopType;
    }
}
