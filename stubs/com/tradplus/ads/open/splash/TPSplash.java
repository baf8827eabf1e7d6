// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.TPAdBase;
import com.tradplus.ads.open.TPNoFill;

public class TPSplash extends TPAdBase {
    private SplashAdListener listener;

    public TPSplash(Context context, String unitId) {
        super(unitId);
    }

    public void setAdListener(SplashAdListener listener) { this.listener = listener; }
    public void showAd(ViewGroup container) { }
    public void showAd() { }

    /** Answers no fill through the listener. */
    public void loadAd(ViewGroup container) {
        final SplashAdListener l = listener;
        if (l != null) TPNoFill.post(() -> l.onAdLoadFailed(TPAdError.noFill()));
    }
}
