// Stand-in for the Google Mobile Ads SDK (play-services-ads-api, not served): only the members
// the app calls. Nothing is ever filled: every load answers "no fill" through the SDK's own
// failure callback, on the main thread, so the app goes on to its content.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public AdError getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
