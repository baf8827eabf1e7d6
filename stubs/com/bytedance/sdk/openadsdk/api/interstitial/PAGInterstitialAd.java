// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): only the members the app
// calls. Nothing is ever filled: every load answers "no fill" through the listener's onError, on
// the main thread, so the app goes on to its content.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.PAGNoFill;

public abstract class PAGInterstitialAd implements PAGAd {
    /** Answers no fill through the listener. */
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGNoFill.answer(listener);
    }

    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);

    public abstract void show(Activity activity);
}
