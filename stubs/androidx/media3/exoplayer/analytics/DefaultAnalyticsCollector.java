// Stand-in for AndroidX Media3 (served, but not on this build's class path: it needs androidx.core 1.8).
// Only the members that the merged dispatcher classes of the app name are here; the app never
// plays media through Media3, so these carry no behaviour.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import java.util.List;

/** The collector's event lambdas under their shrunk names; each would forward one event to a listener. */
public class DefaultAnalyticsCollector {
    public static void U(AnalyticsListener.EventTime t, PlaybackParameters p, AnalyticsListener l) {
    }

    public static void j0(AnalyticsListener.EventTime t, Player.Commands c, AnalyticsListener l) {
    }

    public static void l0(AnalyticsListener.EventTime t, AudioAttributes a, AnalyticsListener l) {
    }

    public static void e0(AnalyticsListener.EventTime t, Metadata m, AnalyticsListener l) {
    }

    public static void h0(AnalyticsListener.EventTime t, Tracks tracks, AnalyticsListener l) {
    }

    public static void Y(AnalyticsListener.EventTime t, List cues, AnalyticsListener l) {
    }

    public static void c0(AnalyticsListener.EventTime t, DeviceInfo d, AnalyticsListener l) {
    }

    public static void f(AnalyticsListener.EventTime t, VideoSize v, AnalyticsListener l) {
    }

    public static void B(AnalyticsListener.EventTime t, CueGroup c, AnalyticsListener l) {
    }

    public static void r(AnalyticsListener.EventTime t, TrackSelectionParameters p, AnalyticsListener l) {
    }

    public static void G(DefaultAnalyticsCollector collector, Player player, AnalyticsListener l, FlagSet flags) {
    }

    public static void Q(DefaultAnalyticsCollector collector) {
    }
}
