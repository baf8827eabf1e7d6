/*
 * Holds the stored event rows of one app version for a single upload; isEmpty lets callers treat a
 * null batch like an empty one.
 */
package com.sensorsdata.analysis.android.sdk;

import java.util.ArrayList;

/** Stored events of one app version, sent together. */
public final class FlushBatch {
    public final int appVersion;
    public final ArrayList<EventRecord> events = new ArrayList<EventRecord>();

    public FlushBatch(int appVersion) {
        this.appVersion = appVersion;
    }

    public static boolean isEmpty(FlushBatch batch) {
        return batch == null || batch.events.isEmpty();
    }
}
