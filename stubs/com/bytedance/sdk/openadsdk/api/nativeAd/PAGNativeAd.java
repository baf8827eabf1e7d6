// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): only the members the app
// calls. Nothing is ever filled: every load answers "no fill" through the listener's onError, on
// the main thread, so the app goes on to its content.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.PAGNoFill;

import java.util.List;

public abstract class PAGNativeAd implements PAGAd {
    /** Answers no fill through the listener. */
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGNoFill.answer(listener);
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                                    List<View> creativeViews, View dislikeView,
                                                    PAGNativeAdInteractionListener listener);
}
