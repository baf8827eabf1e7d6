// Stand-in for an internal class of Firebase Remote Config (firebase-config is not served). Only the
// members named by the app's merged dispatcher R/DispatchHandler (copies of the SDK's own fetch
// and realtime lambdas, which nothing in the app reaches) are here, with the short names R8 gave
// them in the shipped app.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/** Runs config fetches (h: the metadata client it records into). */
public class ConfigFetchHandler {
    public ConfigMetadataClient h;

    /** Chains the next fetch step after [task]; nothing is fetched here, the task is passed on. */
    public Task b(Task task, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        return task;
    }
}
