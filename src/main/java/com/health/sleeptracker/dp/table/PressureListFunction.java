/*
 * Binds a PressureDao_Impl and a list of rows into a Function1 that batch-writes the list. Kinds 0
 * and 1 run synchronous insert and update on a SQLiteConnection; other kinds run a suspend
 * insert-or-update with a time check.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PressureListFunction implements Function1 {
    public final int kind;
    public final PressureDao_Impl dao;
    public final List list;

    public PressureListFunction(PressureDao_Impl dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a Continuation for kinds other than 0 and 1, and a SQLiteConnection
        // for those two, or the cast throws.
        switch (this.kind) {
            default: {
                List list = this.list;
                Continuation continuation = (Continuation)arg;
                return PressureDao_Impl.insertOrUpdateWithTimeCheckSuspend(this.dao, list, continuation);
            }
            case 1: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return PressureDao_Impl.updateBatchSync(this.dao, list, connection);
            }
            // Kind 0 leaves the switch and reaches the batch insert below.
            case 0: 
        }
        List list = this.list;
        SQLiteConnection connection = (SQLiteConnection)arg;
        return PressureDao_Impl.insertBatchSync(this.dao, list, connection);
    }
}
