// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATMain;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }
    public void setLocalExtra(Map<String, Object> localExtra) { }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }
    public boolean isAdReady() { return false; }
    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, false, null); }
    public void show(Activity activity) { }

    /** Answers no fill through the listener. */
    public void load() {
        final ATInterstitialListener l = listener;
        if (l != null) ATMain.post(() -> l.onInterstitialAdLoadFail(AdError.noFill()));
    }
}
