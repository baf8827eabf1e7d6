/*
 * Reads, counts, inserts and deletes event rows through EventDbOpenHelper, converting rows to
 * EventRecord. Rows are read at most 5 at a time, ordered by VrL96wJO, which is written from the
 * task's retry count, and then by the app version column, both descending.
 * EventDispatcher.getPendingBatch turns them into upload batches, and deleteEvents removes them by
 * _id after a successful upload. The public context and dbHelper fields must be set before use.
 * Database exceptions become an empty list, a count of 0 or a silent return.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.sensorsdata.analysis.android.sdk.EventRecord;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 本地事件持久层
 */
public final class EventStore {

    /**
     * VrL96wJO is used only in ORDER_BY and is never read back into EventRecord.
     */
    public static final String[] COLUMNS = new String[]{
            "_id",
            "xItXia6O",
            "wNgppyNH",
            "event_eid",
    };
    public static final String[] COUNT_COLUMNS = new String[]{"count(*)"};

    public static final String ORDER_BY = String.format(Locale.ENGLISH, "%s DESC,%s DESC",
            "VrL96wJO", "wNgppyNH");

    public Context context;
    public EventDbOpenHelper dbHelper;

    /** 取至多 5 条事件；读异常降级为空列表 */
    public final List<EventRecord> queryEvents() {
        try {
            // The limit of 5 caps every batch at 5 events.
            final Cursor cursor = dbHelper.query(ORDER_BY, String.valueOf(5),
                    COLUMNS);
            if (cursor == null) {
                return Collections.emptyList();
            }
            try {
                if (cursor.getCount() <= 0) {
                    return Collections.emptyList();
                }
                final List<EventRecord> events = new ArrayList<EventRecord>(5);
                while (cursor.moveToNext()) {
                    final EventRecord event = new EventRecord();
                    try {
                        event.id =
                                cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        event.data =
                                cursor.getString(cursor.getColumnIndexOrThrow("xItXia6O"));
                        event.appVersion =
                                cursor.getInt(cursor.getColumnIndexOrThrow("wNgppyNH"));
                        event.eventId =
                                cursor.getString(cursor.getColumnIndexOrThrow("event_eid"));
                        // Rows with _id 0, app version 0 or empty data are skipped, so the list
                        // may be shorter than the cursor. A row whose columns cannot be read is
                        // printed and skipped without ending the loop.
                        if ((event.id != 0) && (event.appVersion != 0)
                                && !TextUtils.isEmpty(event.data)) {
                            events.add(event);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return events;
            } finally {
                cursor.close();
            }
        } catch (Throwable e) {
            return Collections.emptyList();
        }
    }

    /** 按 _id 删除给定事件 */
    public final void deleteEvents(ArrayList<EventRecord> events) {
        if (null == events) {
            return;
        }
        final int size = events.size();
        if (size <= 0) {
            return;
        }
        final ArrayList<String> eventIds = new ArrayList<String>(size);
        // Example: ids 12, 0 and 15 produce "_id IN (12,15)"; the ids are integers and are written
        // inline, so no whereArgs are needed.
        for (EventRecord event : events) {
            if (0 != event.id) {
                eventIds.add(String.valueOf(event.id));
            }
        }
        try {
            final StringBuilder builder = new StringBuilder();
            builder.append("_id").append(" IN (");
            int i = 0;
            while (i < eventIds.size()) {
                if (i > 0) builder.append(",");
                builder.append(eventIds.get(i));
                i++;
            }
            builder.append(")");

            dbHelper.deleteRows(builder.toString(), null);
        } catch (Throwable ignored) {
            // 删除失败时忽略
        }
    }

    public final int queryCount() {
        try {
            // No order or limit is given. The single count(*) column is read from the first row,
            // and 0 is returned if it is missing, the cursor is null or an exception occurs.
            final Cursor cursor = dbHelper.query(null, null, COUNT_COLUMNS);
            if (cursor == null) {
                return 0;
            }
            try {
                int count = 0;
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    final int countIndex = cursor.getColumnIndex("count(*)");
                    if (countIndex != -1) {
                        count = cursor.getInt(countIndex);
                    }
                }
                return count;
            } finally {
                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("b", "queryCount: " + ex);
        }
        return 0;
    }

    /**
     * 写入一条事件；空内容跳过；写库失败被忽略，仍返回 true。
     */
    public final boolean saveEvent(final JsonElement data, final int retryCount, String eventId) {
        try {
            // toString gives the compact JSON that queryEvents later returns as data and flushNow
            // parses back.
            final String eventJsonString = data.toString();
            if (!TextUtils.isEmpty(eventJsonString)) {
                try {
                    // Each row is stamped with the app version at save time, which getPendingBatch
                    // uses for grouping. retryCount goes into the ordering column and eventId into
                    // event_eid, which RetryCallback deletes by.
                    final int appVersion = AppUtils.getAppVersionCode(context);
                    final ContentValues values = new ContentValues(4);
                    values.put("wNgppyNH", Integer.valueOf(appVersion));
                    values.put("xItXia6O", eventJsonString);
                    values.put("VrL96wJO", Integer.valueOf(retryCount));
                    values.put("event_eid", eventId);
                    dbHelper.insert(values);
                } catch (Throwable e) {
                    // 写库失败不向调用方传播
                }
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

}
