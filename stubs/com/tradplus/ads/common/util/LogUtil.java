package com.tradplus.ads.common.util;

import android.util.Log;

// Stand-in for the TradPlus SDK (not served): only the members the project calls.
public class LogUtil {
    public static void ownShow(String message) {
        Log.d("TradPlus", String.valueOf(message));
    }
}
