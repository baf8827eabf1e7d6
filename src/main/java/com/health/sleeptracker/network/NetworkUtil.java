/*
 * Reports whether the device currently has an active network that says it is available.
 */
package com.health.sleeptracker.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        // The service name is the constant for ConnectivityManager; the application context is
        // used rather than the caller's context.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which is treated as offline.
        return networkInfo != null && networkInfo.isAvailable();
    }
}
