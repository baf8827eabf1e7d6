package com.report;

/**
 * Reporting settings handed to the analytics SDK (SAConfigOptions.reportConfig). {@link #configure()}
 * runs on the main thread once analytics has started for this install; it applies the settings.
 */
public final class ReportInitConfig {

    /** What reporting is allowed to do. */
    public static final class Settings {
        /** Ad settings for ad-revenue reporting; null when ads are not reported. */
        public Object adConfig;
        /** Whether events are also logged to logcat. */
        public boolean debugLog;
    }

    public final Settings settings = new Settings();

    /** Set once {@link #configure()} has run. */
    public volatile boolean configured;

    public void configure() {
        configured = true;
    }
}
