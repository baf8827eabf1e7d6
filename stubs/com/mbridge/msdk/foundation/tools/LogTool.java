package com.mbridge.msdk.foundation.tools;

import android.util.Log;

// Stand-in for the Mintegral (MBridge) SDK (not served): only the members the project's
// com.mbridge.msdk.dycreator.baseview.HelperUtils calls.
public class LogTool {
    public static void print(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void printError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
