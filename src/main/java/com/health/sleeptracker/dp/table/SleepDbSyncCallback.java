/*
 * Wraps a SleepDbSyncDao_Impl and an entity array into a Function1 that takes a SQLiteConnection.
 * When invoked, it runs either the DAO's array insert or its array delete on that connection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SleepDbSyncCallback implements Function1 {
    // Selects which DAO operation is run when invoked.
    public final int kind;
    public final SleepDbSyncDao_Impl dao;
    public final SleepDbSyncEntity[] entities;

    public SleepDbSyncCallback(SleepDbSyncDao_Impl dao, SleepDbSyncEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object connection) {
        // Only kind 0 inserts; any other value, including one never meant as a delete, runs
        // deleteArrayLambda.
        switch (this.kind) {
            case 0:
                // Casting the argument to SQLiteConnection means invoking with another type throws
                // ClassCastException.
                return SleepDbSyncDao_Impl.insertArrayLambda(this.dao, this.entities, (SQLiteConnection) connection);
            default:
                return SleepDbSyncDao_Impl.deleteArrayLambda(this.dao, this.entities, (SQLiteConnection) connection);
        }
    }
}
