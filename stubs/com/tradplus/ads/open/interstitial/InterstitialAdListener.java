// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface InterstitialAdListener {
    void onAdLoaded(TPAdInfo adInfo);
    void onAdClicked(TPAdInfo adInfo);
    void onAdImpression(TPAdInfo adInfo);
    void onAdFailed(TPAdError error);
    void onAdClosed(TPAdInfo adInfo);
    void onAdVideoError(TPAdInfo adInfo, TPAdError error);
    void onAdVideoStart(TPAdInfo adInfo);
    void onAdVideoEnd(TPAdInfo adInfo);
}
