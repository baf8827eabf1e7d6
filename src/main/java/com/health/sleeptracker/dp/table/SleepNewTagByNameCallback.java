/*
 * Wraps a SleepNewTagDao_Impl, a name and a tag list into a Function1 that takes a
 * SQLiteConnection. When invoked, it runs either the DAO's list insert or its list delete on that
 * connection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SleepNewTagByNameCallback implements Function1 {
    public final SleepNewTagDao_Impl dao;
    public final List list;
    // Selects which DAO operation is run when invoked.
    public final int kind;
    public final String name;

    public SleepNewTagByNameCallback(SleepNewTagDao_Impl dao, String name, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.name = name;
        this.list = list;
    }

    @Override
    public final Object invoke(Object connection) {
        // Kind 0 inserts the list; every other value falls to the delete, and the stored name is
        // not passed to either call.
        switch (this.kind) {
            case 0:
                // The argument is cast to SQLiteConnection, so a wrong argument type throws
                // ClassCastException.
                return SleepNewTagDao_Impl.insertListLambda(this.dao, this.list, (SQLiteConnection) connection);
            default:
                return SleepNewTagDao_Impl.deleteListLambda(this.dao, this.list, (SQLiteConnection) connection);
        }
    }
}
