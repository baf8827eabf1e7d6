/*
 * Sends two one-time AppsFlyer events after conversion data has arrived: a SIGN_UP event, then a
 * DAY2_RETENTION event when the current local calendar day is exactly one after the stored sign-up
 * time. Static volatile flags cache whether each event went out, persisted SASpUtils flags keep
 * that across restarts, and the two AtomicBooleans stop concurrent callers from sending the same
 * event twice. ConversionListener2 sets conversionReceived and then calls trackRetention, which
 * returns early while that flag is false, so nothing is sent before attribution data exists.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AttributionTracker {

    /**
     * Lower-cased with a fixed English locale so the key is "guid" on every device; under a
     * Turkish default locale "I" would become a dotless i.
     */
    public static final String guidKey = "GUID".toLowerCase(Locale.ENGLISH);

    /**
     * Set by ConversionListener2 on successful conversion; it gates trackRetention and stops
     * SensorsDataAPI.initSdk from starting AppsFlyer again.
     */
    public static volatile boolean conversionReceived;

    /**
     * In-memory mirror of the persisted sign-up flag, restored from storage inside trackRetention.
     */
    public static volatile boolean signUpSent = false;

    public static volatile boolean retentionSent = false;

    public static volatile boolean appsFlyerStarted;
    /**
     * Read by ConversionListener2, which casts its target to DaoEventDispatcher and passes it the
     * raw conversion map.
     */
    public static volatile payment.PurchaseCallbacks conversionCallback;

    public static final AtomicBoolean signUpInProgress = new AtomicBoolean(false);
    public static final AtomicBoolean retentionInProgress = new AtomicBoolean(false);

    public static void trackRetention(Context context) {
        if (null == context) {
            return;
        }
        if (SensorsDataAPI.optedOut) {
            return;
        }
        if (!AttributionTracker.conversionReceived) {
            return;
        }
        Random random = HashUtils.random;
        final Identities identities = Identities.INSTANCE;
        // Both events carry the identity id, so without one nothing is sent and a later call
        // retries.
        if (TextUtils.isEmpty(identities.getId())) {
            return;
        }

        // Check sign_up event
        if (!signUpSent && SASpUtils.isFlagSet("zushOgB4")) {
            // The persisted flag survives restarts, so the in-memory flag is restored here and
            // SIGN_UP is not logged again after a relaunch.
            signUpSent = true;
        }

        // compareAndSet lets only one thread in; a concurrent caller skips this block without
        // waiting instead of logging a duplicate.
        if (!signUpSent && signUpInProgress.compareAndSet(false, true)) {
            try {
                Context appContext = AppUtils.getAppContext(context);

                HashMap<String, Object> eventValues = new HashMap<>();
                eventValues.put("deviceid", identities.getId());
                eventValues.put(guidKey, identities.getId());
                eventValues.put("version", AppUtils.getVersion(appContext));
                AppsFlyerLib.getInstance().logEvent(appContext, "SIGN_UP", eventValues);
                // The sign-up time in milliseconds is the base for the retention day count further
                // down.
                SASpUtils.putLong("myd3nMS9", System.currentTimeMillis());

                // The flag is set only after logEvent returns normally; if anything above throws
                // it stays unset and the next call tries again.
                SASpUtils.setFlag("zushOgB4");
                signUpSent = true;
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Released in finally so a failed attempt does not block later ones.
                signUpInProgress.set(false);
            }
        }

        //Check retention
        if (!AttributionTracker.conversionReceived) {
            return;
        }
        if (AttributionTracker.retentionSent ||
                SASpUtils.isFlagSet("UjNTBJ01")) {
            retentionSent = true;
        }
        if (retentionSent ||
                !retentionInProgress.compareAndSet(false, true)) {
            return;
        }
        try {
            // Defaults to 0 when no sign-up time was stored; the day difference is then far larger
            // than 1 and no retention event is sent.
            long daySigned = SASpUtils.getLong("myd3nMS9", 0L);
            long currentTime = System.currentTimeMillis();
            long timeZone = TimeZone.getDefault().getRawOffset();
            // Both times are shifted by the raw UTC offset (no daylight saving) and divided by
            // 86,400,000 ms to get local day numbers; with a +8h offset, a sign-up at 23:00 and a
            // check at 01:00 the next day give a difference of 1 after only two hours.
            long retention_day = (currentTime + timeZone) / (24 * 3600 * 1000) - ((daySigned + timeZone) / (24 * 3600 * 1000));

            // Only a difference of exactly 1 sends the event; on day 0 the flag stays unset for a
            // later call, and a first check made two or more days later never sends it.
            if (retention_day == 1L) {
                AppsFlyerLib afLib = AppsFlyerLib.getInstance();

                HashMap<String, Object> eventValues = new HashMap<>();
                eventValues.put("deviceid", identities.getId());
                eventValues.put(guidKey, identities.getId());
                afLib.logEvent(context, "DAY2_RETENTION", eventValues);
                SASpUtils.setFlag("UjNTBJ01");
                AttributionTracker.retentionSent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            retentionInProgress.set(false);
        }
    }
}
