package com.mbridge.msdk.video.bt.component;

import android.util.Log;

// Stand-in for the Mintegral (MBridge) SDK (not served): only the members the project's
// com.mbridge.msdk.dycreator.baseview.HelperUtils calls.
public class ComponentEventReporter {
    /** Reports an error of a video component (its view) with a message. */
    public void reportError(Object view, String message) {
        Log.w("ComponentEventReporter", String.valueOf(message));
    }
}
