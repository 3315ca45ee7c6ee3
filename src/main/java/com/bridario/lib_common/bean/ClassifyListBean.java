package com.bridario.lib_common.bean;

/**
 * One right of a category; url is the link it opens.
 */
public class ClassifyListBean {

    public String tag;
    private String name;
    private String descri;
    private String coverPic;
    private int needVip;
    private String url;

    public String getName() {
        return name;
    }

    public String getDescri() {
        return descri;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public int getNeedVip() {
        return needVip;
    }

    public String getUrl() {
        return url;
    }
}
