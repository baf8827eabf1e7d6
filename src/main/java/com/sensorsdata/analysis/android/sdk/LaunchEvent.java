/*
 * Report task for a "launch" event. It is due when at least three hours have passed since the last
 * send recorded under "dA28YKEy", or when the calendar day has changed. InteractLaunchEvent also
 * writes that key. canRetry sets launchedBefore on a day change after an earlier send, and
 * isSkipRetry reports it. The task key holds the server-time day int in the shared day zone, so it
 * changes daily.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.Calendar;
import java.util.TimeZone;

public final class LaunchEvent extends ReportTask {
    public static final int DEFAULT_TYPE = 0;

    public boolean launchedBefore;
    /** Set when the launch is a return from the background rather than a cold start. */
    public boolean fromBackground;
    // 缓存 key 避免重复构建字符串
    public String cachedKey;

    @Override
    public final boolean canRetry() {
        long nowTime = System.currentTimeMillis();
        long lastTime = SASpUtils.getLong("dA28YKEy", 0L);
        long diff = Math.abs(nowTime - lastTime);
        // 10800000 ms is three hours. With no stored time, lastTime is 0, so the task is due at
        // once and launchedBefore stays false.
        if (diff >= 10800000L) {
            return true;
        }

        if (!HashUtils.isSameDay(nowTime, lastTime)) {
            //启动下一天
            if (lastTime != 0) {
                launchedBefore = true;
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public final String getTaskKey() {
        // Same per-day key scheme as InteractLaunchEvent, under a different prefix, computed once
        // per instance.
        if (cachedKey == null) {
            StringBuilder builder = new StringBuilder("qRZBIn8J");
            long serverTime = ServerTime.now();
            Calendar calendar = Calendar.getInstance();
            SAConfigOptions config = SAConfigOptions.instance;
            if (config.dayTimeZone == null) {
                TimeZone timeZone;
                if (!TextUtils.isEmpty("GMT-5")) {
                    try {
                        timeZone = TimeZone.getTimeZone("GMT-5");
                    } catch (Throwable t) {
                        timeZone = null;
                    }
                } else {
                    timeZone = null;
                }
                config.dayTimeZone = timeZone;
            }
            calendar.setTimeZone(config.dayTimeZone);
            cachedKey = builder.append(HashUtils.toDateInt(calendar, serverTime)).toString();
        }
        return cachedKey;
    }

    @Override
    public final JsonElement buildJson(Context context) {
        JsonObject object = new JsonObject();
        object.addProperty("event", "launch");
        fillNonceAndTimestamp(object, ServerTime.now());
        return object;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            // This stored time is what canRetry measures the three-hour gap and day change from.
            SASpUtils.putLong("dA28YKEy", System.currentTimeMillis());
        }
    }

    @Override
    public final int getRetryCount() {
        return 980;
    }

    @Override
    public final boolean isSkipRetry() {
        // True only after canRetry saw a new day following an earlier send.
        return launchedBefore;
    }
}
