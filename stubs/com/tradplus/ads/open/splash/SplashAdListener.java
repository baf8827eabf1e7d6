// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.splash;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class SplashAdListener {
    public void onAdLoaded(TPAdInfo adInfo, TPBaseAd baseAd) { }
    public void onAdClicked(TPAdInfo adInfo) { }
    public void onAdImpression(TPAdInfo adInfo) { }
    public void onAdLoadFailed(TPAdError error) { }
    public void onAdClosed(TPAdInfo adInfo) { }
    public void onAdShowFailed(TPAdInfo adInfo, TPAdError error) { }
}
