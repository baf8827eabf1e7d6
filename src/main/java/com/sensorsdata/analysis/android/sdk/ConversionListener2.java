/*
 * Receives AppsFlyer conversion callbacks, and only a successful conversion does anything: it
 * marks conversion data as received, runs the attribution event check, then hands the raw
 * conversion map to a registered conversion callback if there is one.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.health.sleeptracker.dp.table.DaoEventDispatcher;

import java.util.Map;

final class ConversionListener2 implements AppsFlyerConversionListener {

    /**
     * Application context supplied by SensorsDataAPI.initSdk when this listener is passed to
     * AppsFlyerLib.init.
     */
    public final Context appContext;

    public ConversionListener2(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onConversionDataSuccess(final Map<String, Object> map) {
        final Context context = appContext;

        // Must be set before trackRetention, which returns immediately while it is false.
        if (!AttributionTracker.conversionReceived) {
            AttributionTracker.conversionReceived = true;
        }

        AttributionTracker.trackRetention(context);

        // errors from the conversion callback are ignored
        try {
            final payment.PurchaseCallbacks convertedCallback = AttributionTracker.conversionCallback;
            if (null != convertedCallback) {
                // A target of another type throws ClassCastException here, which the outer catch
                // swallows.
                DaoEventDispatcher dispatcher = (DaoEventDispatcher) convertedCallback.target;
                try {
                    // The inner catch covers failures inside the callback and the outer one covers
                    // the cast and errors, so nothing thrown here propagates out of this method.
                    dispatcher.invoke(map);
                } catch (Exception e) {
                }
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onConversionDataFail(String errMsg) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
    }

    @Override
    public void onAttributionFailure(String errMsg) {
    }
}
