/*
 * Binds a SleepNewTagDao_Impl and a list into a Function1. Kind 0 inserts the list on the
 * connection, 1 deletes it, and any other value calls replaceAllLambda with the same list.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SleepNewTagListCallback implements Function1 {
    public final SleepNewTagDao_Impl dao;
    public final List list;
    // Selects which DAO operation is run when invoked.
    public final int kind;

    public SleepNewTagListCallback(SleepNewTagDao_Impl dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 and 1 reach the insert and delete; every other value, including negatives, goes
        // to replaceAllLambda.
        switch (this.kind) {
            case 0:
                // For the insert and delete, the argument is cast to SQLiteConnection, so another
                // type throws ClassCastException.
                return SleepNewTagDao_Impl.insertListLambda(this.dao, this.list, (SQLiteConnection) obj);
            case 1:
                return SleepNewTagDao_Impl.deleteListLambda(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return SleepNewTagDao_Impl.replaceAllLambda(this.dao, this.list, (Continuation) obj);
        }
    }
}
