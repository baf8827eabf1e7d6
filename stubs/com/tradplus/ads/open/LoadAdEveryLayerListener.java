// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface LoadAdEveryLayerListener {
    void onAdAllLoaded(boolean isSuccess);
    void oneLayerLoadFailed(TPAdError error, TPAdInfo adInfo);
    void oneLayerLoaded(TPAdInfo adInfo);
    void onAdStartLoad(String unitId);
    void oneLayerLoadStart(TPAdInfo adInfo);
    void onBiddingStart(TPAdInfo adInfo);
    void onBiddingEnd(TPAdInfo adInfo, TPAdError error);
    void onAdIsLoading(String unitId);
}
