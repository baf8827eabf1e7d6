/*
 * Report task that sends "register" and "install" together in one array until a success timestamp
 * is stored. isRegistered caches a true result in the volatile flag. After onResult stores the
 * time, the next isRegistered reads it and stops the task.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

public final class RegisterEvent extends ReportTask {
    // 缓存标记，避免重复读取 SASpUtils
    public static volatile boolean registered;

    public static boolean isRegistered() {
        if (registered) {
            return true;
        }
        // Any stored time greater than zero counts as registered; a missing value reads as 0.
        registered = SASpUtils.getLong("sQzn_S_G", 0L) > 0;
        return registered;
    }

    @Override
    public final boolean canRetry() {
        return !isRegistered();
    }

    @Override
    public final String getTaskKey() {
        return "hkX9muyC";
    }

    @Override
    public final JsonElement buildJson(Context context) {
        JsonArray array = new JsonArray();
        try {
            JsonObject regObj = new JsonObject();
            regObj.addProperty("event", "register");
            regObj.addProperty("register_type", -1);
            fillNonceAndTimestamp(regObj, ServerTime.now());
            array.add(regObj);
            // Builds the install event again here; this path does not set InstallEvent's persisted
            // flag.
            array.add(InstallEvent.buildInstallEvent(context));
        } catch (Throwable ignore) {
        }
        return array;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            SASpUtils.putLong("sQzn_S_G", System.currentTimeMillis());
        }
    }

    @Override
    public final int getRetryCount() {
        return 1000;
    }
}
