package com.mitavio.sdk.api.bean;

/**
 * Error of a load or show: a negative SDK code (-10005 SDK not started, -20007 nothing cached
 * ...) or the network's own code, with its message.
 */
public final class OMAdError {
    public final int code;
    public final String message;

    public OMAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "OMAdError{code=" + code + ", message=" + message + "}";
    }
}
