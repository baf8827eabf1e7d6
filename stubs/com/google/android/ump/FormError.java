// Stand-in for the Google User Messaging Platform (UMP) SDK (not served): only the members the app
// calls. There is no consent server here: an info update always succeeds with consent not
// required, so ads may be requested and no form is ever shown.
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
