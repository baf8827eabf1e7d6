// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.core.track;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** The SDK's internal load listener of one ad manager. */
public abstract class LoadAdListener {
    public void onAdLoaded(TPAdInfo adInfo) { }

    public void onAdFailed(TPAdError error) { }
}
