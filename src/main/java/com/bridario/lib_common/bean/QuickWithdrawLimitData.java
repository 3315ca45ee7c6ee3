package com.bridario.lib_common.bean;

import java.util.List;

/**
 * The four quick-withdraw red bags (status 0 closed, 1 opened, 2 ready to withdraw) and how many are open.
 */
public class QuickWithdrawLimitData {

    public int selectedAdPlatform;
    public String toponRewardAdCode;
    private int openNum;
    private List<DetailBean> detail;

    public int getOpenNum() {
        return openNum;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int status;
        private String amount;

        public int getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }
    }
}
