/*
 * Reads the current process name and this package's version data, keeping version name, version
 * code and first install time in static fields shared by all callers. getVersionName loads the
 * package info lazily on first use. loadPackageInfo fills the two version fields only while they
 * are still empty or zero, so later calls keep the first values. Failures are swallowed
 * throughout, leaving the defaults or null.
 */
package com.health.sleeptracker.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.health.sleeptracker.CustomApp;

import java.util.List;

public class AppUtil {

    public static String versionName = "";
    public static int versionCode;
    public static long firstInstallTime;

    /**
     * Tries the API 28 Application.getProcessName first, then looks for this pid among the running
     * app processes; returns null when neither finds a name or an exception is thrown.
     */
    public static String getProcessName(CustomApp app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = Application.getProcessName();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            } catch (Throwable ignored) {
            }
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess != null && appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public static void loadPackageInfo(Context mContext) {
        if (mContext == null) {
            return;
        }

        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            if (versionCode == 0 && pi.versionCode != 0) {
                versionCode = pi.versionCode;
            }
            if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(pi.versionName)) {
                versionName = pi.versionName;
            }
            // Unlike the two version fields, this is overwritten on every successful call.
            firstInstallTime = pi.firstInstallTime;
        } catch (Throwable ignored) {
        }
    }

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo(context);
        }
        return versionName;
    }
}
