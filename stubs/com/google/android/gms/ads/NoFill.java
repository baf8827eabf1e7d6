// Stand-in for the Google Mobile Ads SDK (play-services-ads-api, not served): only the members
// the app calls. Nothing is ever filled: every load answers "no fill" through the SDK's own
// failure callback, on the main thread, so the app goes on to its content.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Helper of this stand-in: the "no fill" answer every load gets. */
public final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
