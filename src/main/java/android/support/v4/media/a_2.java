package android.support.v4.media;

/**
 * App code the shrinker placed under a library name: small outlined string joins that several
 * classes call (pay keys, log lines, error messages).
 */
public final class a_2 {
    private a_2() {}

    /** prefix + number, e.g. (3, "count is negative: ") gives "count is negative: 3". */
    public static String joinNumber(int number, String prefix) {
        return prefix + number;
    }

    /** prefix + number, e.g. (42L, "user=") gives "user=42". */
    public static String g(long number, String prefix) {
        return prefix + number;
    }

    /** first + second. */
    public static String i(String first, String second) {
        return String.valueOf(first) + second;
    }

    /** first + second + third. */
    public static String j(String first, String second, String third) {
        return String.valueOf(first) + second + third;
    }

    /** first + second + third + fourth, e.g. ("pay_purchase_", "inapp", "_", "vip") gives "pay_purchase_inapp_vip". */
    public static String k(String first, String second, String third, String fourth) {
        return String.valueOf(first) + second + third + fourth;
    }
}
