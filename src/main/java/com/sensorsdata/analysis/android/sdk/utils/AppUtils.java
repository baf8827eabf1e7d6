package com.sensorsdata.analysis.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.health.sleeptracker.CTX;

/** The application context and this app's version. */
public final class AppUtils {

    private static volatile Context appContext;

    private AppUtils() {
    }

    /** The application context of [context]; with null, the one seen last (or the app's). */
    public static Context getAppContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
            return appContext;
        }
        if (appContext == null) {
            try {
                if (CTX.Companion.isInitialized()) {
                    appContext = CTX.getAppContext();
                }
            } catch (Throwable ignored) {
            }
        }
        return appContext;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            Context c = getAppContext(context);
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The version name, "" when unknown. */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code, 0 when unknown. */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
