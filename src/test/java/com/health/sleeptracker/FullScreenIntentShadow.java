package com.health.sleeptracker;

import android.app.NotificationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The host's notification manager, as on a phone where the app (an alarm app) may show full-screen
 * notifications: Robolectric answers canUseFullScreenIntent() with false, which no such phone does.
 */
@Implements(NotificationManager.class)
public class FullScreenIntentShadow extends ShadowNotificationManager {
    /** False for a test of a phone where the user took the permission back. */
    static boolean allowed = true;

    @Implementation
    protected boolean canUseFullScreenIntent() {
        return allowed;
    }
}
