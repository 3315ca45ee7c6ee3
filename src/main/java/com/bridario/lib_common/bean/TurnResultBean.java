package com.bridario.lib_common.bean;

/**
 * The prize a wheel turn won.
 */
public class TurnResultBean {

    private int getProductId;

    public int getGetProductId() {
        return getProductId;
    }
}
