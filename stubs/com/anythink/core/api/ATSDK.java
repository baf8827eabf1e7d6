// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.core.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ATSDK {
    private static boolean debug;
    private static final List<String> forbidNetworkFirmIds = new ArrayList<>();

    public static void init(Context context, String appId, String appKey) {
    }

    private static String localStrategyAssetPath;

    /** Asset path of a bundled strategy used until the first remote one arrives. */
    public static void setLocalStrategyAssetPath(Context context, String assetPath) {
        localStrategyAssetPath = assetPath;
    }

    public static void setNetworkLogDebug(boolean debug) {
        ATSDK.debug = debug;
    }

    public static boolean isNetworkLogDebug() {
        return debug;
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void setForbidNetworkFirmIdList(List<String> firmIds) {
        forbidNetworkFirmIds.clear();
        if (firmIds != null) forbidNetworkFirmIds.addAll(firmIds);
    }
}
