/*
 * Holds data with no logic. It keeps the current hour, rules text, a background picture, a
 * success-rate description, a broadcast list of strings, a list of products, and reward ad codes
 * for several platforms with a selected platform number. Each product is a nested ProductBean with
 * names, string prices, a cover picture, a tag and int id, status and validity values. The public
 * fields toponRewardAdCode and broadcast also have a getter and setter, so either path reads the
 * same value.
 */
package com.bridario.lib_common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeckillBean {


    public int selectedAdPlatform;
    public String gromoreRewardAdCode;
    public String toponRewardAdCode;
    public String youlianghuiRewardAdCode;
    public String kuaishouRewardAdCode;


    private int nowHour;
    private String rules;
    private String bgPic;
    private String rewardAdCode;
    private List<ProductBean> products;
    private String successRateDesc;
    /**
     * Declared as ArrayList rather than List, so setBroadcast accepts only an ArrayList.
     */
    public ArrayList<String> broadcast;


    public String getToponRewardAdCode() {
        return toponRewardAdCode;
    }

    public void setToponRewardAdCode(String toponRewardAdCode) {
        this.toponRewardAdCode = toponRewardAdCode;
    }

    public ArrayList<String> getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(ArrayList<String> broadcast) {
        this.broadcast = broadcast;
    }

    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getRewardAdCode() {
        return rewardAdCode;
    }

    public void setRewardAdCode(String rewardAdCode) {
        this.rewardAdCode = rewardAdCode;
    }

    public String getSuccessRateDesc() {
        return successRateDesc;
    }

    public void setSuccessRateDesc(String successRateDesc) {
        this.successRateDesc = successRateDesc;
    }

    public int getNowHour() {
        return nowHour;
    }

    public void setNowHour(int nowHour) {
        this.nowHour = nowHour;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null until set.
     */
    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    /**
     * Serializable lets a single product be written with Java serialization, for example into a
     * Bundle or Intent, and every field is a String or int, so each one serializes. The outer
     * SeckillBean is not Serializable.
     */
    public static class ProductBean implements Serializable {


        private String shortName;
        private String name;
        /**
         * isValid and status are ints that read 0 when not set; this class gives no meaning to
         * their values.
         */
        private int isValid;
        private int id;

        /**
         * Prices are kept as strings, so any arithmetic on them needs parsing first.
         */
        private String reducePrice;
        private String coverPic;
        private String realPrice;
        private String originPrice;
        private int status;
        private String tag;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }
    }
}
