// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): only the members the app
// calls. Nothing is ever filled: every load answers "no fill" through the listener's onError, on
// the main thread, so the app goes on to its content.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.PAGNoFill;

public abstract class PAGAppOpenAd implements PAGAd {
    /** Answers no fill through the listener. */
    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        PAGNoFill.answer(listener);
    }

    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);

    public abstract void show(Activity activity);
}
