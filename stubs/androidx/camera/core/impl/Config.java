// Stand-in for AndroidX CameraX (served, but not on this build's class path). Only the members
// that the merged dispatcher classes of the app name are here; the app has no camera screen that
// runs through CameraX, so these carry no behaviour.
package androidx.camera.core.impl;

public interface Config {
    final class Option {
    }

    interface OptionMatcher {
        boolean onOptionMatched(Option option);
    }
}
