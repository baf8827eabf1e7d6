/*
 * Wraps a SleepDbSyncDao_Impl and a list into a Function1 that takes a SQLiteConnection. When
 * invoked, it runs either the DAO's list insert or its list delete on that connection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SleepDbListCallback implements Function1 {
    public final SleepDbSyncDao_Impl dao;
    // Selects which DAO operation is run when invoked.
    public final int kind;
    public final List list;

    public SleepDbListCallback(SleepDbSyncDao_Impl dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object connection) {
        // Only kind 0 selects the insert; every other value, negatives included, falls through to
        // the delete.
        switch (this.kind) {
            case 0:
                // The argument is cast to SQLiteConnection, so invoking with any other type throws
                // ClassCastException.
                return SleepDbSyncDao_Impl.insertListLambda(this.dao, this.list, (SQLiteConnection) connection);
            default:
                return SleepDbSyncDao_Impl.deleteListLambda(this.dao, this.list, (SQLiteConnection) connection);
        }
    }
}
