// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.base.util;

import java.util.HashMap;
import java.util.Map;

public class SegmentUtils {
    public static final Map<String, Map<String, String>> customPlacementMap = new HashMap<>();

    public static void initPlacementCustomMap(String placementId, Map<String, String> customMap) {
        if (customMap == null) customPlacementMap.remove(placementId);
        else customPlacementMap.put(placementId, customMap);
    }
}
