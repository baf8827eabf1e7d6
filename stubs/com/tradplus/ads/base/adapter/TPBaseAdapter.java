// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

/** Base of the custom network adapters TradPlus loads by class name. */
public abstract class TPBaseAdapter {
    public interface OnC2STokenListener {
        void onC2SBiddingResult(Map<String, Object> result);

        /** The bid as a bare eCPM. */
        default void onC2SBiddingResult(double ecpm) {
            onC2SBiddingResult(java.util.Collections.<String, Object>singletonMap("ecpm", ecpm));
        }

        void onC2SBiddingFailed(String code, String message);
    }

    public TPLoadAdapterListener mLoadAdapterListener;
    protected TPShowAdapterListener mShowListener;

    public void setLoadAdapterListener(TPLoadAdapterListener listener) {
        this.mLoadAdapterListener = listener;
    }

    public void setShowListener(TPShowAdapterListener listener) {
        this.mShowListener = listener;
    }

    public abstract void loadCustomAd(Context context, Map<String, Object> serverExtra, Map<String, String> localExtra);

    public void getC2SBidding(Context context, Map<String, Object> serverExtra, Map<String, String> localExtra, OnC2STokenListener listener) {
    }

    public void setLossNotifications(String bidPrice, String currency, String ntype) {
    }

    public boolean isReady() {
        return false;
    }

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public abstract void clean();
}
