// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface RewardAdListener {
    void onAdLoaded(TPAdInfo adInfo);
    void onAdClicked(TPAdInfo adInfo);
    void onAdImpression(TPAdInfo adInfo);
    void onAdFailed(TPAdError error);
    void onAdClosed(TPAdInfo adInfo);
    void onAdReward(TPAdInfo adInfo);
    void onAdVideoError(TPAdInfo adInfo, TPAdError error);
    void onAdVideoStart(TPAdInfo adInfo);
    void onAdVideoEnd(TPAdInfo adInfo);
}
