package com.bridario.lib_common.bean;

/**
 * The shop link (coupon click URL) of a good.
 */
public class MaterialUrlBean {

    private String couponClickUrl;

    public String getCouponClickUrl() {
        return couponClickUrl;
    }
}
