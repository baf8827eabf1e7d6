/*
 * Manages one SQLite table defined by CREATE_TABLE_SQL: an autoincrement _id, two integer columns
 * defaulting to 0, a text payload column and event_eid. query, insert and deleteRows each obtain a
 * database from the helper and do nothing when it is null or closed; query returns null in that
 * case, so callers must handle a null cursor.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

final class EventDbOpenHelper extends SQLiteOpenHelper {

    /**
     * Locale.ENGLISH keeps the formatting independent of the device locale, and IF NOT EXISTS lets
     * onCreate run against an existing table.
     */
    public static final String CREATE_TABLE_SQL = String.format(Locale.ENGLISH,
            "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER NOT " +
                    "NULL DEFAULT 0, %s INTEGER NOT NULL DEFAULT 0, %s TEXT, %s TEXT);",
            "B1eS28wds", "_id", "wNgppyNH",
            "VrL96wJO", "xItXia6O", "event_eid");

    public EventDbOpenHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int dbVersion) {
        super(context, dbName, factory, dbVersion);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 当前无升级逻辑
    }

    // 使用读连接查询
    public final Cursor query(String orderBy, String limit, String[] columns) {
        final SQLiteDatabase db = getReadableDatabase();
        if (db == null || !db.isOpen()) return null;
        // No selection is applied: orderBy and limit are raw SQL fragments and are the only
        // restrictions on the rows returned.
        return db.query("B1eS28wds", columns, null, null, null, null, orderBy, limit);
    }

    public final void insert(ContentValues data) {
        final SQLiteDatabase db = getWritableDatabase();
        if (db == null || !db.isOpen()) return;
        // insertOrThrow throws on failure rather than returning -1; EventStore.saveEvent catches
        // it.
        db.insertOrThrow("B1eS28wds", null, data);
    }

    public final void deleteRows(String where, String[] whereArgs) {
        final SQLiteDatabase db = getWritableDatabase();
        if (db == null || !db.isOpen()) return;
        // endTransaction sits in finally, so the transaction is closed even when delete throws.
        db.beginTransaction();
        try {
            db.delete("B1eS28wds", where, whereArgs);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }
}
