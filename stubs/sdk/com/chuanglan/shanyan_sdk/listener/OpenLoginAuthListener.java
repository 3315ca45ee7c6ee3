// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk): result of opening the auth page.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    /** code 1000: the auth page is open; result is a JSON text. */
    void getOpenLoginAuthStatus(int code, String result);
}
