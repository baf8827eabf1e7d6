// Stand-in for the Google User Messaging Platform (UMP) SDK (not served): only the members the app
// calls. UserMessagingPlatform says how consent is decided and asked.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
