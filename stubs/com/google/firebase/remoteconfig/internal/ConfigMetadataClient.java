// Stand-in for an internal class of Firebase Remote Config (firebase-config is not served). Only the
// members named by the app's merged dispatcher R/DispatchHandler (copies of the SDK's own fetch
// and realtime lambdas, which nothing in the app reaches) are here, with the short names R8 gave
// them in the shipped app.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

/** Fetch and realtime bookkeeping in shared preferences (a: the preferences, b: their lock). */
public class ConfigMetadataClient {
    /** "No backoff end time". */
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Stores the realtime backoff state: the number of failed streams and when backoff ends. */
    public void d(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
