/*
 * Forwards ad lifecycle events to one AdEventListener and drops each event when that listener is
 * null. A core set of final report methods does the null check and makes one listener call. Every
 * other method only delegates to one of them, so each name a network adapter calls ends in the
 * same listener method. Some routes differ from what the name suggests: load success reaches
 * onShow, impressions reach onAdShown, network ids reach onCode, and setRevenue(double) reaches
 * onPrice rather than onRevenue.
 */
package com.mitavio.sdk;

/**
 * Ad event listener wrapper that routes callbacks to the underlying AdEventListener.
 */
public class AdListenerWrapper {

    /**
     * May be null. Each report method checks it, so a wrapper built without a listener silently
     * discards every event. Being final, it cannot be swapped after construction.
     */
    public final AdEventListener listener;

    public AdListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers a revenue of 0.0 through reportRevenue(double). A null wrapper throws
     * NullPointerException here, because no null check guards the wrapper itself.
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

    /**
     * Both values are passed through unchanged, including isTop as a plain int.
     */
    public final void reportPriceAndRank(double price, int isTop) {
        if (listener != null) {
            listener.onPriceAndRank(price, isTop);
        }
    }

    /**
     * Load errors end here through many aliases. Show failures take the separate reportFailure
     * route to onFailure.
     */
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

    /**
     * Despite its name, this is the target of every load-success alias (onAdLoadSuccess,
     * notifyLoaded, onAdReady and others). Impressions go through reportAdShown instead.
     */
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

    // ---- The same reports under the names the network adapters use for them.

    /** Load failed. */
    public void notifyLoadFailed(int code, String message) { reportError(code, message); }
    /**
     * These aliases, together with onError and onLoadFailed further down, all reach
     * listener.onError.
     */
    public void onAdErrorCode(int code, String message) { reportError(code, message); }
    public void callbackLoadFailed(int code, String message) { reportError(code, message); }
    public void notifyError(int code, String message) { reportError(code, message); }

    /** Price of the loaded ad. */
    public void setAdPrice(double price) { reportPrice(price); }
    /**
     * This reaches onPrice, not onRevenue. Only reportRevenue(double) and reportZeroRevenue call
     * listener.onRevenue.
     */
    public void setRevenue(double price) { reportPrice(price); }
    public void notifyPrice(double price) { reportPrice(price); }
    public void updatePrice(double price) { reportPrice(price); }
    public void updateEcpm(double price) { reportPrice(price); }

    /** Network that filled the ad. */
    public void setNetworkType(int networkId) { reportCode(networkId); }
    /**
     * Network ids are forwarded unchanged to listener.onCode, as are the ids passed to
     * updateStatus and notifyStatus.
     */
    public void setNetworkId(int networkId) { reportCode(networkId); }
    public void onCodeChanged(int networkId) { reportCode(networkId); }
    public void updateAdnId(int networkId) { reportCode(networkId); }

    /** Loaded. */
    public void onAdLoadSuccess() { reportShow(); }
    public void onLoadSuccess() { reportShow(); }
    public void notifyLoaded() { reportShow(); }
    public void notifyAdLoaded() { reportShow(); }

    /** Impression. */
    public void onAdShowed() { reportAdShown(); }
    public void notifyAdShown() { reportAdShown(); }
    public void onAdImpression() { reportAdShown(); }

    /** Click. */
    public void onAdAction() { reportClick(); }
    public void notifyAdClicked() { reportClick(); }
    public void onAdClicked() { reportClick(); }

    /** Closed. */
    public void onAdClosed() { reportClosed(); }
    public void notifyAdClosed() { reportClosed(); }
    public void onAdDismissed() { reportClosed(); }

    /** Show failed. */
    public void onAdShowFailed(int code, String message) { reportFailure(code, message); }
    public void onShowFailed(int code, String message) { reportFailure(code, message); }

    /** The user earned the reward. */
    public void reportReward(int amount) {
        // This is the only path to listener.onReward; no alias leads here.
        if (listener != null) {
            listener.onReward(amount);
        }
    }

    public void notifyClick() { reportClick(); }
    public void notifyClicked() { reportClick(); }
    public void callbackAdClicked() { reportClick(); }
    public void markShown() { reportAdShown(); }
    public void notifyShown() { reportAdShown(); }
    public void callbackAdImpression() { reportAdShown(); }
    public void notifyClosed() { reportClosed(); }
    public void callbackAdClosed() { reportClosed(); }
    /**
     * A video error is treated as a show failure and reaches onFailure, not onError.
     */
    public void notifyVideoError(int code, String message) { reportFailure(code, message); }
    public void reportShowFailure(int code, String message) { reportFailure(code, message); }
    public void callbackShowFailed(int code, String message) { reportFailure(code, message); }
    public void onLoaded() { reportShow(); }
    public void callbackLoadSuccess() { reportShow(); }
    /**
     * Carries only the price to onPrice. Despite the name, it raises no load event and onShow is
     * not called.
     */
    public void reportLoaded(double price) { reportPrice(price); }
    public void callbackEcpm(double price) { reportPrice(price); }
    public void bindPrice(double price) { reportPrice(price); }
    public void callbackNetworkType(int networkId) { reportCode(networkId); }

    /** Revenue of the impression. */
    public void callbackAdPrice(EcpmInfo info) { reportAdInfo(info); }
    /**
     * Overload resolution picks the route. updateEcpm with an EcpmInfo reaches onAdInfo, while
     * updateEcpm(double) reaches onPrice. Likewise reportRevenue(EcpmInfo) reaches onAdInfo, but
     * reportRevenue(double) reaches onRevenue.
     */
    public void updateEcpm(EcpmInfo info) { reportAdInfo(info); }
    public void reportRevenue(EcpmInfo info) { reportAdInfo(info); }

    public void onAdReady() { reportShow(); }
    public void reportImpression() { reportAdShown(); }

    /**
     * This is the wrapper's own alias and only shares its name with the listener method it ends
     * in, through reportError.
     */
    public void onError(int code, String message) { reportError(code, message); }
    public void onLoadFailed(int code, String message) { reportError(code, message); }
    public void applyEcpm(double price) { reportPrice(price); }
    public void updateStatus(int networkId) { reportCode(networkId); }
    public void notifyStatus(int networkId) { reportCode(networkId); }
    public void onAdClick() { reportClick(); }
    public void onAdClose() { reportClosed(); }
    /**
     * Counts as an impression (onAdShown), unlike reportShow, which the load aliases use.
     */
    public void onAdShow() { reportAdShown(); }
}
