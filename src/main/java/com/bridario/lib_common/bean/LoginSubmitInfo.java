package com.bridario.lib_common.bean;

/**
 * The answer to a sign-in: the user token for later requests and the Yunxin (NIM) account.
 */
public class LoginSubmitInfo {

    private String token;
    private int uid;
    private String yunxinAccid;
    private String yunxinToken;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public String getYunxinAccid() {
        return yunxinAccid;
    }

    public String getYunxinToken() {
        return yunxinToken;
    }
}
