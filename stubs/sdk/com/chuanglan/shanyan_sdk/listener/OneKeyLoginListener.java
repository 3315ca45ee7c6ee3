// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk): result of the one-key sign-in.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    /** code 1000: signed in, result is JSON {"token": ...} for the app's server; 1011: the user left the page. */
    void getOneKeyLoginStatus(int code, String result);
}
