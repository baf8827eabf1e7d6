// Stand-in for AndroidX CameraX (served, but not on this build's class path). Only the members
// that the merged dispatcher classes of the app name are here; the app has no camera screen that
// runs through CameraX, so these carry no behaviour.
package androidx.camera.extensions;

import android.content.Context;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExtensionsManager {
    /** Initialises the extensions for a context and completes the future (the lambda R8 named a). */
    public static Object a(Context context, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "ExtensionsManager#getInstance";
    }
}
