package com.bridario.lib_common.http;

/**
 * Server settings. The base URL comes from the system property "backend.url" (read once, when this
 * class is first used), else http://127.0.0.1:8080/. The web pages are pages of the same server.
 */
public class HttpConfig {

    public static final String BASE_URL = baseUrl();

    /** ResponseModel.code of a successful answer. */
    public static final int CODE_SUCCESS = 200;
    /** ResponseModel.code when the request carries no valid token: the user must sign in. */
    public static final int CODE_NOT_LOGIN = 401;

    public static String UserAgreementUrl = BASE_URL + "page/agreement";
    public static String PrivacyAgreementUrl = BASE_URL + "page/privacy";
    public static String BuyVipUrl = BASE_URL + "page/buyVip";
    public static String ServicePageUrl = BASE_URL + "page/service";
    public static String SelfHelpRefund = BASE_URL + "page/selfHelpRefund";
    public static String PhoneFeeOrderList = BASE_URL + "page/phoneFeeOrderList";

    /** Times each tab was opened, sent with the tab's popup request (AlertAdUtil). */
    public static int MALL_TAB_NUM = 0;
    public static int MY_TAB_NUM = 0;
    public static int REC_TAB_NUM = 0;
    public static int RIGHTS_TAB_NUM = 0;
    public static int TASK_TAB_NUM = 0;

    private static String baseUrl() {
        String url = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }
}
