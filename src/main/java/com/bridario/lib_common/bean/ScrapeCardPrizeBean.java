package com.bridario.lib_common.bean;

/**
 * A prize won on a scratch card.
 */
public class ScrapeCardPrizeBean {

    private String createdTime;
    private String prizeName;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getPrizeName() {
        return prizeName;
    }
}
