package com.bridario.lib_common.bean;

/**
 * Which phone fee coupon kinds the user can have.
 */
public class CouponLimitBean {

    private boolean isShowDiscountCoupon;
    private boolean isShowRebateCoupon;

    public boolean isShowDiscountCoupon() {
        return isShowDiscountCoupon;
    }

    public boolean isShowRebateCoupon() {
        return isShowRebateCoupon;
    }
}
