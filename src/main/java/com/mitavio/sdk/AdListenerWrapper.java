package com.mitavio.sdk;

/**
 * Ad event listener wrapper that routes callbacks to the underlying AdEventListener.
 */
public class AdListenerWrapper {

    /**
     * May be null, in which case every report method does nothing.
     */
    public final AdEventListener listener;

    public AdListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Sends revenue 0.0. The wrapper itself must not be null.
     */
    public static void reportZeroRevenue(AdListenerWrapper wrapper) {
        wrapper.reportRevenue(0.0);
    }

    public final void reportClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public final void reportPrice(double price) {
        if (listener != null) {
            listener.onPrice(price);
        }
    }

    public final void reportPriceAndRank(double price, int isTop) {
        if (listener != null) {
            listener.onPriceAndRank(price, isTop);
        }
    }

    public final void reportError(int errorCode, String message) {
        if (listener != null) {
            listener.onError(errorCode, message);
        }
    }

    public final void reportAdInfo(EcpmInfo adInfo) {
        if (listener != null) {
            listener.onAdInfo(adInfo);
        }
    }

    public final void reportMessage(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    public final void reportClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public final void reportRevenue(double revenue) {
        if (listener != null) {
            listener.onRevenue(revenue);
        }
    }

    public final void reportFailure(int code, String error) {
        if (listener != null) {
            listener.onFailure(code, error);
        }
    }

    public final void reportShow() {
        if (listener != null) {
            listener.onShow();
        }
    }

    public final void reportCode(int code) {
        if (listener != null) {
            listener.onCode(code);
        }
    }

    public final void reportAdShown() {
        if (listener != null) {
            listener.onAdShown();
        }
    }
}
