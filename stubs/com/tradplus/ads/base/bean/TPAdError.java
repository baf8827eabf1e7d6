// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.base.bean;

public class TPAdError {
    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The "no fill" error every load of this stand-in answers. */
    public static TPAdError noFill() {
        return new TPAdError(12, "No Fill");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "TPAdError{code=" + errorCode + ", msg=" + errorMsg + "}";
    }
}
