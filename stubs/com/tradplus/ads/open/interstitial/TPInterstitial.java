// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.TPAdBase;
import com.tradplus.ads.open.TPNoFill;

public class TPInterstitial extends TPAdBase {
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String unitId) {
        super(unitId);
    }

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public void showAd(Activity activity, String sceneId) { }

    /** Answers no fill through the listener. */
    public void loadAd() {
        final InterstitialAdListener l = listener;
        if (l != null) TPNoFill.post(() -> l.onAdFailed(TPAdError.noFill()));
    }
}
