// Stand-in for AndroidX Media3 (served, but not on this build's class path: it needs androidx.core 1.8).
// Only the members that the merged dispatcher classes of the app name are here; the app never
// plays media through Media3, so these carry no behaviour.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;
import java.util.Collections;
import java.util.List;

public class DefaultTrackSelector {
    public static class Parameters {
    }

    public abstract static class TrackInfo {
        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    /** Track-info lambdas of the selector under their shrunk names: no tracks here. */
    public static List d(Parameters p, int[] support, int rendererIndex, TrackGroup group, int[] formats) {
        return Collections.emptyList();
    }

    public static List b(Parameters p, String language, int rendererIndex, TrackGroup group, int[] formats) {
        return Collections.emptyList();
    }
}
