/*
 * Holds one kind of phone fee coupon: the total as text, the rules text and the coupon rows.
 * selectedAdPlatform is a public field with no getter. In each row only watchDayCount and look
 * have setters, so screen code can change those two in place while everything else stays as
 * received.
 */
package com.bridario.lib_common.bean;

import java.util.List;

/**
 * Phone fee coupons of one kind and their total.
 */
public class PhoneFeeBean {

    /**
     * Public int with no accessor, read and written directly.
     */
    public int selectedAdPlatform;
    private String totalAmount;
    private String rules;
    private List<RowsBean> rows;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getRules() {
        return rules;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One coupon: its id, amount, int status, validity and use texts, a use URL and two day
     * counts.
     */
    public static class RowsBean {
        private String id;
        private String amount;
        private int status;
        private String validTimeDesc;
        private String useDesc;
        private String useUrl;
        /**
         * needDayCount and watchDayCount are both int counts; nothing here compares them or keeps
         * one within the other.
         */
        private int needDayCount;
        private int watchDayCount;
        private boolean look;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getValidTimeDesc() {
            return validTimeDesc;
        }

        public String getUseDesc() {
            return useDesc;
        }

        public String getUseUrl() {
            return useUrl;
        }

        public int getNeedDayCount() {
            return needDayCount;
        }

        public int getWatchDayCount() {
            return watchDayCount;
        }

        /**
         * This setter and setLook only change this object; nothing is sent anywhere from here.
         */
        public void setWatchDayCount(int watchDayCount) {
            this.watchDayCount = watchDayCount;
        }

        public boolean isLook() {
            return look;
        }

        public void setLook(boolean look) {
            this.look = look;
        }
    }
}
