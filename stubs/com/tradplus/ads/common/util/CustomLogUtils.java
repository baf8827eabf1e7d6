package com.tradplus.ads.common.util;

import android.util.Log;

// Stand-in for the TradPlus SDK (not served): only the members the project calls.
public class CustomLogUtils {
    public enum TradPlusLog {
        LOAD, SHOW, CLICK, CLOSE, ERROR
    }

    public void log(TradPlusLog type, String message) {
        Log.d("TradPlus", type + " " + message);
    }
}
