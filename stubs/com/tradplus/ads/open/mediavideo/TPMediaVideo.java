// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.mediavideo;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.TPAdBase;
import com.tradplus.ads.open.TPNoFill;

public class TPMediaVideo extends TPAdBase {
    private MediaVideoAdListener listener;

    public TPMediaVideo(Context context, String unitId) {
        super(unitId);
    }

    public void setAdListener(MediaVideoAdListener listener) { this.listener = listener; }

    /**
     * Loads into a container with the app's video player (the real SDK takes an IMA player);
     * answers no fill like {@link #loadAd()}.
     */
    public void loadAd(android.view.ViewGroup adContainer, Object videoPlayer) {
        loadAd();
    }

    /** Answers no fill through the listener. */
    public void loadAd() {
        final MediaVideoAdListener l = listener;
        if (l != null) TPNoFill.post(() -> l.onAdFailed(TPAdError.noFill()));
    }
}
