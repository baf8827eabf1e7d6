// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATMain;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this(context, placementId, listener);
    }

    public void setLocalExtra(Map<String, Object> localExtra) { }
    public void setAdListener(ATSplashAdListener listener) { this.listener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }
    public boolean isAdReady() { return false; }
    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, false, null); }
    public void show(Activity activity, ViewGroup container) { }
    public void onDestory() { listener = null; }

    /** Answers no fill through the listener. */
    public void loadAd() {
        final ATSplashAdListener l = listener;
        if (l != null) ATMain.post(() -> l.onNoAdError(AdError.noFill()));
    }
}
