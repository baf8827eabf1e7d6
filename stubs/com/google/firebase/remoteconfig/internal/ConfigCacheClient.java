// Stand-in for an internal class of Firebase Remote Config (firebase-config is not served). Only the
// members named by the app's merged dispatcher R/DispatchHandler (copies of the SDK's own fetch
// and realtime lambdas, which nothing in the app reaches) are here, with the short names R8 gave
// them in the shipped app.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/** In-memory cache of the last container (field c: the cached container task). */
public class ConfigCacheClient {
    public Task<ConfigContainer> c;
}
