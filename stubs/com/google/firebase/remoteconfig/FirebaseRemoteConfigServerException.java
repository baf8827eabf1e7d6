// Stand-in for Firebase Remote Config's server error (the library is not served).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends Exception {
    private final int httpStatusCode;
    private final int code;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String detailMessage, int code) {
        super(detailMessage);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public int getCode() {
        return code;
    }
}
