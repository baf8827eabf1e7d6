/*
 * Binds a RecordMoodDao_Impl, an id and an int into a Function1 that queries records on a
 * SQLiteConnection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class RecordMoodIntFunction implements Function1 {
    public final int kind;
    public final RecordMoodDao_Impl dao;
    public final long id;
    public final int index;

    public RecordMoodIntFunction(RecordMoodDao_Impl dao, long id, int index, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        // Both calls receive id and index in the same order; kind 0 asks for the latest record,
        // any other kind for all records.
        switch (this.kind) {
            default: {
                int index = this.index;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return RecordMoodDao_Impl.queryAllRecords(this.dao, this.id, index, connection);
            }
            case 0: 
        }
        int index = this.index;
        SQLiteConnection connection = (SQLiteConnection)arg;
        return RecordMoodDao_Impl.queryLatestRecord(this.dao, this.id, index, connection);
    }
}
