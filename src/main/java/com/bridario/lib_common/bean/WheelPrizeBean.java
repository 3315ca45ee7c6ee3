package com.bridario.lib_common.bean;

/**
 * A prize the user has won on the lucky wheel.
 */
public class WheelPrizeBean {

    private String name;
    private String coverPic;
    private String createdTime;

    public String getName() {
        return name;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
