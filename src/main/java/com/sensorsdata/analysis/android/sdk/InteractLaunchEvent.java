/*
 * canRetry compares the device clock with the last successful send. A gap of at least four hours
 * makes the task due. A shorter gap across a calendar day also makes it due and sets newSession.
 * buildJson always includes interact_launch and adds launch when newSession is set, unless the
 * user has opted out. On success, onResult stores the send time, plus LaunchEvent's timestamp when
 * launch was included, so LaunchEvent's own gate sees that send.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 合并上报 interact_launch 和 launch 事件
 * interact_launch: 每4小时 + 跨天触发
 * launch: 仅在跨天触发时上报
 */
public final class InteractLaunchEvent extends ReportTask {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Set only by the day-change branch of canRetry, which is reached only when the gap is under
     * four hours.
     */
    public boolean newSession;
    public String cachedKey;
    public LaunchEvent launchEvent;

    @Override
    public final boolean canRetry() {
        long nowTime = System.currentTimeMillis();
        long lastTime = SASpUtils.getLong("u5d2m2S3", 0L);
        // abs counts a clock moved backwards as a gap too. With no stored time, lastTime is 0, the
        // gap is the whole epoch offset, and the task is due.
        long diff = Math.abs(nowTime - lastTime);
        if (diff >= 14400000L) {
            return true;
        }

        if (!HashUtils.isSameDay(nowTime, lastTime)) {
            newSession = true;
            return true;
        }
        return false;
    }

    @Override
    public final String getTaskKey() {
        // Built once per instance from the prefix plus the day int of server time in the shared
        // day zone, so the key changes each day.
        if (cachedKey == null) {
            StringBuilder builder = new StringBuilder("B6yW1Dqs2");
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
                // Stored on config.dayTimeZone, so LaunchEvent and HashUtils.isSameDay use the same zone.
                config.dayTimeZone = timeZone;
            }
            calendar.setTimeZone(config.dayTimeZone);
            cachedKey = builder.append(HashUtils.toDateInt(calendar, serverTime)).toString();
        }
        return cachedKey;
    }

    @Override
    public final JsonElement buildJson(Context context) {
        // Each event is built in its own try block, so a failure in one does not drop the other.
        JsonArray array = new JsonArray();
        try {
            JsonObject interactLaunch = new JsonObject();
            interactLaunch.addProperty("event", "interact_launch");
            fillNonceAndTimestamp(interactLaunch, ServerTime.now());
            array.add(interactLaunch);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (newSession) {
            try {
                // Created at most once per instance and used only as a marker: the launch JSON is
                // built inline here. When opted out it stays null, launch is left out, and
                // onResult does not touch LaunchEvent's timestamp.
                if (launchEvent == null) {
                    LaunchEvent event;
                    if (SensorsDataAPI.optedOut) {
                        event = null;
                    } else {
                        event = new LaunchEvent();
                        event.launchedBefore = false;
                    }
                    launchEvent = event;
                }
                if (launchEvent != null) {
                    JsonObject launchObject = new JsonObject();
                    launchObject.addProperty("event", "launch");
                    fillNonceAndTimestamp(launchObject, ServerTime.now());
                    array.add(launchObject);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return array;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            // Stores device-clock time, the same clock canRetry reads.
            SASpUtils.putLong("u5d2m2S3", System.currentTimeMillis());
            if (launchEvent != null) {
                SASpUtils.putLong("dA28YKEy", System.currentTimeMillis());
            }
        }
    }

    @Override
    public final int getRetryCount() {
        return 950;
    }
}
