package com.sensorsdata.analysis.android.sdk.utils;

/**
 * The server's clock as this device best knows it: the local clock plus the offset learnt from the
 * last server reply.
 */
public final class ServerTime {

    private static volatile long offsetMs = 0L;

    private ServerTime() {
    }

    public static long now() {
        return System.currentTimeMillis() + offsetMs;
    }

    /** Called with the time a server reply carried (ms); ignored when 0 or less. */
    public static void update(long serverTimeMs) {
        if (serverTimeMs > 0) {
            offsetMs = serverTimeMs - System.currentTimeMillis();
        }
    }
}
