// Stand-in for AndroidX Media3 (served, but not on this build's class path: it needs androidx.core 1.8).
// Only the members that the merged dispatcher classes of the app name are here; the app never
// plays media through Media3, so these carry no behaviour.
package androidx.media3.common;

public class Metadata {
}
