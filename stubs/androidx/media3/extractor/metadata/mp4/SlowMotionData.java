// Stand-in for AndroidX Media3 (served, but not on this build's class path: it needs androidx.core 1.8).
// Only the members that the merged dispatcher classes of the app name are here; the app never
// plays media through Media3, so these carry no behaviour.
package androidx.media3.extractor.metadata.mp4;

public final class SlowMotionData {
    public static final class Segment {
        public final long startTimeMs;

        public Segment(long startTimeMs) {
            this.startTimeMs = startTimeMs;
        }

        /** The segments' start-time order (their comparator lambda). */
        public static int b(Segment a, Segment b) {
            return Long.compare(a.startTimeMs, b.startTimeMs);
        }
    }
}
