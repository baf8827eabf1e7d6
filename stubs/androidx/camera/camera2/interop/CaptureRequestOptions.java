// Stand-in for AndroidX CameraX (served, but not on this build's class path). Only the members
// that the merged dispatcher classes of the app name are here; the app has no camera screen that
// runs through CameraX, so these carry no behaviour.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Config;

public final class CaptureRequestOptions {
    public static final class Builder {
        /** Copies one option from a config into the builder (the lambda R8 named a). */
        public static boolean a(Builder builder, Config config, Config.Option option) {
            return true;
        }
    }
}
