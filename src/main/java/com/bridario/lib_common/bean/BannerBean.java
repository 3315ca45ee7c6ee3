/*
 * Read-only holder for one banner or operation-site entry: its picture, texts and the link with
 * how to open it. No field has a setter.
 */
package com.bridario.lib_common.bean;

/**
 * A banner or an operation-site item. openType 0 opens linkUrl inside the app, 1 outside.
 */
public class BannerBean {

    private String title;
    private String picUrl;
    private int openType;
    private String linkUrl;
    /**
     * Description text, kept under the short name descri.
     */
    private String descri;
    private String tag;
    /**
     * needVip is an int flag, not a boolean.
     */
    private int needVip;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getOpenType() {
        return openType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDescri() {
        return descri;
    }

    public String getTag() {
        return tag;
    }

    public int getNeedVip() {
        return needVip;
    }
}
