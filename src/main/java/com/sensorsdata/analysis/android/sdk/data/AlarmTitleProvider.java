package com.sensorsdata.analysis.android.sdk.data;

import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.HashUtils;

/**
 * Stores one built-in event on the dispatcher's thread: gives it a nonce and a timestamp where it
 * has none, then hands it to onFlushResult, which stores it and arranges the upload.
 */
final class AlarmTitleProvider implements Runnable {

    public final EventDispatcher dispatcher;
    public final boolean isAppLaunch;
    public final String taskKey;
    public final JsonObject event;
    public final long timestamp;

    AlarmTitleProvider(EventDispatcher dispatcher, boolean isAppLaunch, String taskKey, JsonObject event, long timestamp) {
        this.dispatcher = dispatcher;
        this.isAppLaunch = isAppLaunch;
        this.taskKey = taskKey;
        this.event = event;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        if (event == null) {
            return;
        }
        if (!event.has("nonce_id")) {
            event.addProperty("nonce_id", HashUtils.randomAlphanumeric());
        }
        if (!event.has("timestamp")) {
            event.addProperty("timestamp", timestamp);
        }
        dispatcher.onFlushResult(event, null);
    }
}
