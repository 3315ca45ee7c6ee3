// Stand-in for the Alibaba account auth SDK (com.ali.auth): the session a Taobao authorization grants.
package com.ali.auth.third.core.model;

public class Session {
    /** One-time code the app's server trades with Taobao for the user's authorization. */
    public String topAuthCode;
}
