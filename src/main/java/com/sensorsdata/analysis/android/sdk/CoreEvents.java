/*
 * Holds a helper that sends a built-in event with optional sub-behavior properties, and an enum of
 * ad formats, each paired with three event names for should-show, show and click.
 */
package com.sensorsdata.analysis.android.sdk;

import com.sensorsdata.analysis.android.sdk.data.EventDispatcher;

public class CoreEvents {

    public static void trackSubBehaviorEvent(String event, String subBehaviorId, String subBehaviorSid) {
        // buildSubBehavior returns null for an empty id, so the event is then sent with no
        // properties; it passes true as the last argument where SensorsDataAPI.trackEvent passes
        // false.
        EventDispatcher.INSTANCE.trackBuildIn(event, SensorsDataAPI.buildSubBehavior(subBehaviorId, subBehaviorSid), 0L, true);
    }

    public enum Ad {

        Open("Sum_OpenAd_ShouldShow_CXYTw", "Sum_OpenAd_Show_YksxM", "Sum_OpenAd_Click_CoDea"),
        Native("Sum_NativeAd_ShouldShow_CXYTw", "Sum_NativeAd_Show_YksxM", "Sum_NativeAd_Click_CoDea"),
        Banner("Sum_BannerAd_ShouldShow_CXYTw", "Sum_BannerAd_Show_YksxM", "Sum_BannerAd_Click_CoDea"),
        Rewarded("Sum_RewardedAd_ShouldShow_CXYTw", "Sum_RewardedAd_Show_YksxM", "Sum_RewardedAd_Click_CoDea"),
        Compound("Sum_CompoundAd_ShouldShow_CXYTw", "Sum_CompoundAd_Show_YksxM", "Sum_CompoundAd_Click_CoDea"),
        Interstitial("Sum_InterstitialAd_ShouldShow_CXYTw", "Sum_InterstitialAd_Show_YksxM", "Sum_InterstitialAd_Click_CoDea"),
        MidRectangle("Sum_MidrectangleAd_ShouldShow_CXYTw", "Sum_MidrectangleAd_Show_YksxM", "Sum_MidrectangleAd_Click_CoDea"),
        IntersRewarded("Sum_IntersRewardedAd_ShouldShow_CXYTw", "Sum_IntersRewardedAd_Show_YksxM", "Sum_IntersRewardedAd_Click_CoDea"),
        /**
         * Fallback format that uses the same name for all three events.
         */
        Unknown("Unknown", "Unknown", "Unknown");

        Ad(String shouldShow, String show, String click) {
        }
    }
}
