package com.report.gaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.report.SharedPref;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the Google advertising id (play-services-ads-identifier) and the AppsFlyer id. The lookup
 * runs off the main thread; the callback is always called, on the main thread, even when a lookup
 * fails (no Play services, no AppsFlyer): the failed id is then "". A found advertising id is kept
 * in the report preferences and used at once next time.
 */
public final class UniqueIdUtil {

    private static final String TAG = "UniqueIdUtil";
    private static final String KEY_GAID = "gaid";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static volatile String cachedGaid;

    private UniqueIdUtil() {
    }

    public static void getUniqueId(final Context context, final IUniqueIdCallback callback) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    final String gaid = readGaid(appContext);
                    final String appsFlyerId = readAppsFlyerId(appContext);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(gaid, appsFlyerId);
                        }
                    });
                }
            });
        } catch (Throwable t) {
            Log.w(TAG, "lookup not started: " + t);
            callback.onResult(cachedGaid != null ? cachedGaid : "", "");
        }
    }

    /** The advertising id, "" when it cannot be had (or the user limited ad tracking). */
    static String readGaid(Context context) {
        if (!TextUtils.isEmpty(cachedGaid)) {
            return cachedGaid;
        }
        SharedPref pref = new SharedPref(context);
        String stored = "";
        try {
            stored = pref.getString(KEY_GAID, "");
        } catch (Throwable ignored) {
        }
        String gaid = "";
        boolean limited = false;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            limited = info != null && info.isLimitAdTrackingEnabled();
            if (info != null && !limited && info.getId() != null) {
                gaid = info.getId();
            }
        } catch (Throwable t) {
            Log.w(TAG, "advertising id unavailable: " + t);
        }
        if (TextUtils.isEmpty(gaid)) {
            gaid = stored == null || limited ? "" : stored;
        } else if (!gaid.equals(stored)) {
            try {
                pref.putString(KEY_GAID, gaid);
            } catch (Throwable ignored) {
            }
        }
        cachedGaid = gaid;
        return gaid;
    }

    static String readAppsFlyerId(Context context) {
        try {
            String id = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
            return id == null ? "" : id;
        } catch (Throwable t) {
            Log.w(TAG, "AppsFlyer id unavailable: " + t);
            return "";
        }
    }
}
