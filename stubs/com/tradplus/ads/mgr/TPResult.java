// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.mgr;

import com.tradplus.ads.base.bean.MixAdInfo;

import java.util.ArrayList;
import java.util.List;

/** How the SDK ranks ads of several sources: the highest eCPM first. */
public class TPResult {
    public List<MixAdInfo> handleMix(List<MixAdInfo> infos) {
        List<MixAdInfo> sorted = new ArrayList<>(infos);
        sorted.sort((a, b) -> Double.compare(b.ecpm, a.ecpm));
        return sorted;
    }
}
