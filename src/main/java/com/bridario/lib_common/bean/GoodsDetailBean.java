/*
 * Holds a good's detail page: the rebate rule text, a DetailBean with the good itself and a list
 * of related goods that reuses GoodBean. Every field is read-only, and any of the three may be
 * null when unset.
 */
package com.bridario.lib_common.bean;

import java.util.List;

/**
 * A good's detail page: the good, the rebate rule and related goods.
 */
public class GoodsDetailBean {

    private String rule;
    private DetailBean detail;
    private List<GoodBean> relatedGoods;

    public String getRule() {
        return rule;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public List<GoodBean> getRelatedGoods() {
        return relatedGoods;
    }

    /**
     * The good itself: its ids, pictures, prices and coupon window.
     */
    public static class DetailBean {
        private String goodsId;
        /**
         * shopType is an int here but a String in CollectionBean, so the two cannot be compared
         * directly.
         */
        private int shopType;
        private String title;
        private String mainPic;
        /**
         * imgs holds plain picture URLs, while detailPics wraps each picture in a DetailPicsBean
         * read through getImg.
         */
        private List<String> imgs;
        private List<DetailPicsBean> detailPics;
        /**
         * current_price and commission_amount keep snake_case names, while originalPrice is
         * camelCase; the getters follow each field's own spelling.
         */
        private String current_price;
        private String originalPrice;
        private String commission_amount;
        private String monthSales;
        /**
         * couponPrice is an int, while the other prices here are strings.
         */
        private int couponPrice;
        private String couponStartTime;
        private String couponEndTime;
        /**
         * Boxed Boolean: getIsCollect returns null when the flag is unset, and using it directly
         * in an if would throw a NullPointerException while unboxing.
         */
        private Boolean isCollect;

        public String getGoodsId() {
            return goodsId;
        }

        public int getShopType() {
            return shopType;
        }

        public String getTitle() {
            return title;
        }

        public String getMainPic() {
            return mainPic;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<DetailPicsBean> getDetailPics() {
            return detailPics;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getCommission_amount() {
            return commission_amount;
        }

        public String getMonthSales() {
            return monthSales;
        }

        public int getCouponPrice() {
            return couponPrice;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public Boolean getIsCollect() {
            return isCollect;
        }

        /**
         * Wraps a single detail picture URL.
         */
        public static class DetailPicsBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
