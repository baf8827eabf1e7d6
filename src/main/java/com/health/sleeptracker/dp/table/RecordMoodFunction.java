/*
 * Wraps one of two whole-table RecordMoodDao_Impl list queries as a Function1 over a
 * SQLiteConnection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class RecordMoodFunction implements Function1 {
    public final int kind;
    public final RecordMoodDao_Impl dao;

    public RecordMoodFunction(RecordMoodDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only kind 0 falls through to the sync-list query; every other kind runs the query tied
        // to sleep ids.
        switch (this.kind) {
            default: {
                return RecordMoodDao_Impl.queryAllWithSleepIdList(this.dao, (SQLiteConnection)arg);
            }
            case 0: 
        }
        return RecordMoodDao_Impl.queryAllBySyncList(this.dao, (SQLiteConnection)arg);
    }
}
