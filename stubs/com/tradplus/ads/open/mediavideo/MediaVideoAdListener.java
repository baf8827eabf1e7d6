// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.mediavideo;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public abstract class MediaVideoAdListener {
    public void onAdLoaded(TPAdInfo adInfo) { }
    public void onAdClicked(TPAdInfo adInfo) { }
    public void onAdFailed(TPAdError error) { }
    public void onAdImpression(TPAdInfo adInfo) { }
    public void onAdClosed(TPAdInfo adInfo) { }
    public void onAdVideoError(TPAdInfo adInfo, TPAdError error) { }
}
