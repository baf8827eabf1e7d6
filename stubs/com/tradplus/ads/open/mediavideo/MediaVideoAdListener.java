// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.mediavideo;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface MediaVideoAdListener {
    default void onAdLoaded(TPAdInfo adInfo) { }
    default void onAdFailed(TPAdError error) { }
    default void onAdClicked(TPAdInfo adInfo) { }
    default void onAdTapped(TPAdInfo adInfo) { }
    default void onAdVideoStart(TPAdInfo adInfo) { }
    default void onAdVideoEnd(TPAdInfo adInfo) { }
    default void onAdVideoError(TPAdInfo adInfo, TPAdError error) { }
    default void onAdSkiped(TPAdInfo adInfo) { }
    default void onAdProgress(TPAdInfo adInfo, float progress, double time) { }
    default void onAdPause(TPAdInfo adInfo) { }
    default void onAdResume(TPAdInfo adInfo) { }
}
