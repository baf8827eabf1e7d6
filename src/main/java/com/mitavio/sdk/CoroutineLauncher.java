package com.mitavio.sdk;

public final class CoroutineLauncher {

    /**
     * Reports the creative of a shown AdMob ad in the background. A throwable from starting the
     * report is swallowed, so the show goes on.
     */
    public static void launch(Object payload, int code, AdType adType, String name) {
        try {
            AdShowCoroutineKt.launchAdShowReport(payload, adType, name, code);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
