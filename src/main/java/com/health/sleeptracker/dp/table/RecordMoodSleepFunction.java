/*
 * Runs a count or range query bounded by fromId and toId with an index, choosing among four static
 * DAO calls by kind. No DAO instance is stored, because each call takes only the bounds, index and
 * connection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class RecordMoodSleepFunction implements Function1 {
    public final int kind;
    public final long fromId;
    public final long toId;
    public final int index;

    public RecordMoodSleepFunction(long fromId, long toId, int index, int kind) {
        this.kind = kind;
        this.fromId = fromId;
        this.toId = toId;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 falls through to countHasPrev, 1 runs countHasNext, 2 runs queryBetweenWith, and
        // any other value, such as 3, runs countBetweenWith.
        switch (this.kind) {
            default: {
                int index = this.index;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return SleepDao_Impl.countBetweenWith(this.fromId, this.toId, index, connection);
            }
            case 2: {
                int index = this.index;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return SleepDao_Impl.queryBetweenWith(this.fromId, this.toId, index, connection);
            }
            case 1: {
                int index = this.index;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return RecordMoodDao_Impl.countHasNext(this.fromId, this.toId, index, connection);
            }
            case 0: 
        }
        int index = this.index;
        SQLiteConnection connection = (SQLiteConnection)arg;
        return RecordMoodDao_Impl.countHasPrev(this.fromId, this.toId, index, connection);
    }
}
