// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError adError);
    void onInterstitialAdClicked(ATAdInfo adInfo);
    void onInterstitialAdShow(ATAdInfo adInfo);
    void onInterstitialAdClose(ATAdInfo adInfo);
    void onInterstitialAdVideoStart(ATAdInfo adInfo);
    void onInterstitialAdVideoEnd(ATAdInfo adInfo);
    void onInterstitialAdVideoError(AdError adError);
}
