/*
 * Read-only counts for one seckill product: the debris held and the number an exchange needs, with
 * a name, a picture and a status.
 */
package com.bridario.lib_common.bean;

/**
 * Debris of one seckill product collected by the user (status 2: exchanged).
 */
public class SeckillPrizeBean {

    private String productShortName;
    private String productCoverPic;
    /**
     * Nothing here compares debrisNum with exchangeNeedNum or caps one by the other; for example,
     * 3 and 10 are stored as given.
     */
    private int debrisNum;
    private int exchangeNeedNum;
    private int status;

    public String getProductShortName() {
        return productShortName;
    }

    public String getProductCoverPic() {
        return productCoverPic;
    }

    public int getDebrisNum() {
        return debrisNum;
    }

    public int getExchangeNeedNum() {
        return exchangeNeedNum;
    }

    public int getStatus() {
        return status;
    }
}
