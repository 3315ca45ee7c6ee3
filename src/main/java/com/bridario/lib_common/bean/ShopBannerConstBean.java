/*
 * The top and middle banner lists of a shop tab, as public fields with no accessors.
 */
package com.bridario.lib_common.bean;

import java.util.List;

/**
 * The top and middle banners of a shop tab.
 */
public class ShopBannerConstBean {

    public List<TopBean> top;
    public List<middleBean> middle;

    public static class TopBean {
        public String title;
        public String picUrl;
        public String linkUrl;
        public int openType;
    }

    /**
     * The class name is lowercase as written; it adds descri and tag to the fields of TopBean.
     */
    public static class middleBean {
        public String title;
        public String descri;
        public String tag;
        public String picUrl;
        public String linkUrl;
        public int openType;
    }
}
