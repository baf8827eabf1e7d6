// Stand-in for the Google Mobile Ads SDK (play-services-ads-api, not served): only the members
// the app calls. Nothing is ever filled: every load answers "no fill" through the SDK's own
// failure callback, on the main thread, so the app goes on to its content.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean muted;
    private static float volume = 1f;

    public static void initialize(Context context) {
    }

    public static void setAppMuted(boolean muted) {
        MobileAds.muted = muted;
    }

    public static void setAppVolume(float volume) {
        MobileAds.volume = volume;
    }
}
