// Stand-in for AndroidX CameraX (served, but not on this build's class path). Only the members
// that the merged dispatcher classes of the app name are here; the app has no camera screen that
// runs through CameraX, so these carry no behaviour.
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeferrableSurfaces {
    /** Cancels a surface future (the lambda R8 named d). */
    public static void d(ListenableFuture future) {
        future.cancel(true);
    }
}
