// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATMain;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setLocalExtra(Map<String, Object> localExtra) { }
    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }
    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, false, null); }
    public void destroy() { listener = null; }

    /** Answers no fill through the banner listener. */
    public void loadAd() {
        final ATBannerListener l = listener;
        if (l != null) ATMain.post(() -> l.onBannerFailed(AdError.noFill()));
    }
}
