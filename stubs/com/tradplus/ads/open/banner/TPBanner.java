// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TPNoFill;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;
    private LoadAdEveryLayerListener allAdLoadListener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) { this.listener = listener; }
    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) { this.allAdLoadListener = listener; }
    public void setAutoLoadCallback(boolean autoLoadCallback) { }
    public void setDefaultConfig(String unitId, String config) { }
    public void setCustomParams(java.util.Map<String, Object> params) { }
    public void closeAutoShow() { }
    public boolean isReady() { return false; }
    public void showAd() { }
    public void onDestroy() { listener = null; }

    /** Answers no fill through the listener. */
    public void loadAd(String unitId) {
        final BannerAdListener l = listener;
        if (l != null) TPNoFill.post(() -> l.onAdLoadFailed(TPAdError.noFill()));
    }
}
