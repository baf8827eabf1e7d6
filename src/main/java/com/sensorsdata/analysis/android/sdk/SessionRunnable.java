/*
 * Records session boundaries: mode 0 ends a session and any other mode begins one. Both paths read
 * and write long values in SASpUtils under fixed keys, along with the static sessionStartTime and
 * subSessionStartTime fields of SessionEventFactory. Each then builds an end event (type 2) or a
 * begin event (type 1) with buildSessionEvent and passes it to EventDispatcher.enqueue with no
 * task key. The begin path stores the values that the end path reads, so an end with no begin
 * before it falls back to minimum durations.
 */
package com.sensorsdata.analysis.android.sdk;

import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.data.EventDispatcher;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

public final class SessionRunnable implements Runnable {

    public final int mode;
    public final long time;
    public final long previousTime;
    public final long timestamp;

    /**
     * Values are kept as given; timestamp reaches enqueue unchanged, and enqueue replaces 0 with
     * ServerTime.now().
     */
    public SessionRunnable(long time, long previousTime, long timestamp, int mode) {
        this.mode = mode;
        this.time = time;
        this.previousTime = previousTime;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Only mode 0 emits the end event; every other value, negative ones included, begins a
        // session.
        switch (mode) {
            case 0:
                handleEmit(time, previousTime, timestamp);
                break;
            default:
                handleOpen(time, previousTime, timestamp);
                break;
        }
    }

    /**
     * Stores time under B4M9vKlYu so the next begin can measure the gap. It consumes the in-memory
     * session start by resetting it to -1, so a second end in a row takes the minimum branch.
     */
    private static void handleEmit(long time, long previousTime, long timestamp) {
        final EventDispatcher dispatcher = EventDispatcher.INSTANCE;
        SASpUtils.putLong("B4M9vKlYu", time);
        SessionEventFactory.subSessionStartTime = previousTime;
        final long lastSessionTime = SASpUtils.getLong("yKVIHPib", -1L);
        long sessionStartTime = SASpUtils.getLong("B5D1RtAAD", -1L);
        long lastSessionStartTime = SessionEventFactory.sessionStartTime;
        SessionEventFactory.sessionStartTime = -1L;
        // A missing stored session time or stored start also voids the in-memory start.
        if (-1L == lastSessionTime || -1L == sessionStartTime) {
            lastSessionStartTime = -1L;
        }

        long eventTime = time;
        final long usedDuration;
        final long accumulation;
        // 缺少会话起点时按最小时长处理
        if (lastSessionStartTime == -1L) {
            accumulation = 1;
            usedDuration = 1;
            sessionStartTime = time + 1;
        } else {
            // Example: start 10000 and previousTime 70000 give usedDuration 60000; with 5000
            // already stored the accumulation is 65000, and the event uses the stored session time
            // instead of time. A clock that ran backwards still yields at least 1.
            usedDuration = Math.max(previousTime - lastSessionStartTime, 1);
            accumulation = SASpUtils.getLong("bAUrrm0w", 0L) + usedDuration;
            eventTime = lastSessionTime;
        }

        // handleOpen removes this value whenever a new session starts, so it sums durations within
        // one session only.
        SASpUtils.putLong("bAUrrm0w", accumulation);

        final JsonObject endEvent = SessionEventFactory.buildSessionEvent(2,
                eventTime, accumulation, sessionStartTime, usedDuration);
        dispatcher.enqueue(null, endEvent, timestamp, false);
    }

    /**
     * The do/while(false) is a breakable block: each branch fixes lastSessionTime, then the shared
     * cleanup below runs.
     */
    private static void handleOpen(long time, long previousTime, long timestamp) {
        JsonObject beginEvent = null;
        final EventDispatcher dispatcher = EventDispatcher.INSTANCE;
        long lastSessionTime;
        do {
            long lastSubSessionStartTime = SASpUtils.getLong("B4M9vKlYu", -1L);
            if (-1L == lastSubSessionStartTime) {
                SASpUtils.remove("bAUrrm0w");

                lastSessionTime = time;
                SASpUtils.putLong("yKVIHPib", lastSessionTime);
                break;
            }

            // Uses the in-memory sub-session start when set, else the stored end time; abs counts
            // a backwards clock as a gap too. A gap of 1800001 ms starts a new session, while
            // 1800000 continues the old one.
            long gap = SessionEventFactory.subSessionStartTime != -1L ?
                    previousTime - SessionEventFactory.subSessionStartTime : time - lastSubSessionStartTime;
            gap = Math.abs(gap);
            // 间隔超过 30 分钟视为新会话
            if (gap > 1800000L) {
                SASpUtils.remove("bAUrrm0w");

                lastSessionTime = time;
                SASpUtils.putLong("yKVIHPib", lastSessionTime);
            } else {
                lastSessionTime = SASpUtils.getLong("yKVIHPib", -1L);

                if (-1L == lastSessionTime) {
                    SASpUtils.remove("bAUrrm0w");
                    lastSessionTime = time;
                    SASpUtils.putLong("yKVIHPib", lastSessionTime);
                }
            }
        } while (false);

        // Clearing the end marker means a second begin with no end between them is treated as a
        // new session.
        SASpUtils.remove("B4M9vKlYu");
        SessionEventFactory.subSessionStartTime = -1L;
        SessionEventFactory.sessionStartTime = previousTime;
        // The stored start is time + 1, the same offset handleEmit uses in its minimum branch.
        final long lastSessionStartTime = time + 1;
        SASpUtils.putLong("B5D1RtAAD", lastSessionStartTime);
        beginEvent = SessionEventFactory.buildSessionEvent(1,
                lastSessionTime, 0, lastSessionStartTime, 0);
        dispatcher.enqueue(null, beginEvent, timestamp, false);
    }
}
