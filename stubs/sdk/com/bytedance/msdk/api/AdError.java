// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the error an ad callback reports.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;
    /** Error of the ad network behind the mediation; the stand-in has none, so it repeats code and message. */
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = code;
        this.thirdSdkErrorMessage = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
