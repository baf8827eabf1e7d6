/*
 * Report task for one "install" event that carries the app's first install time. The task is
 * offered again until the server accepts it once. canRetry checks the volatile flag first and then
 * the persisted flag. onResult(true) persists the flag, and the next canRetry picks it up.
 * buildInstallEvent is static because RegisterEvent also builds this event.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

public final class InstallEvent extends ReportTask {
    // 缓存标记，避免重复读取 SASpUtils
    public static volatile boolean installSent;

    @Override
    public final boolean canRetry() {
        if (installSent) {
            return false;
        }
        // installSent is set only here, so after a success it turns true on the next check and the
        // persisted flag is not read again.
        installSent = SASpUtils.isFlagSet("zJYtSkmb");
        return !installSent;
    }

    @Override
    public final String getTaskKey() {
        return "nZYSrRA5";
    }

    @Override
    public final JsonElement buildJson(Context context) {
        return buildInstallEvent(context);
    }

    public static JsonObject buildInstallEvent(Context context) {
        JsonObject object = new JsonObject();
        object.addProperty("event", "install");
        long firstInstallTime = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, install_timestamp is sent as 0.
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (Throwable ignore) {
        }
        object.addProperty("install_timestamp", firstInstallTime);
        fillNonceAndTimestamp(object, ServerTime.now());
        return object;
    }

    @Override
    public final int getRetryCount() {
        return 1100;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            SASpUtils.setFlag("zJYtSkmb");
        }
    }
}
