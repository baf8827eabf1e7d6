package androidx.camera.core.impl.utils;

/**
 * App code the shrinker placed under a library name: small outlined helpers (string joins and the
 * text-baseline formula) that several classes call.
 */
public final class a_2 {
    private a_2() {}

    /** first + second. */
    public static String join(String first, String second) {
        return String.valueOf(first) + second;
    }

    /** first + separator + second, e.g. ("subs", ":", "vip_month") gives "subs:vip_month". */
    public static String p(String first, String separator, String second) {
        return String.valueOf(first) + separator + second;
    }

    /** prefix + number + suffix. */
    public static String joinNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * Baseline that centres text on {@code center}: (bottom - top) / divisor - bottom + center,
     * with bottom and top from the font metrics.
     */
    public static float textBaseline(float bottom, float top, float divisor, float center) {
        return (bottom - top) / divisor - bottom + center;
    }
}
