package com.report;

/**
 * The app's report hooks: the app registers a {@link ReportCallback} to hear about reporting
 * (the callback has no required members; an app adds what it needs).
 */
public final class Report {

    /** Marker for an app-side receiver of report notices. */
    public interface ReportCallback {
    }

    private static volatile ReportCallback callback;

    private Report() {
    }

    public static void setCallback(ReportCallback reportCallback) {
        callback = reportCallback;
    }

    public static ReportCallback getCallback() {
        return callback;
    }
}
