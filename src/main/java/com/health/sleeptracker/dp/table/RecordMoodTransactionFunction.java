/*
 * Binds a RecordMoodDao_Impl, an index, an id and a limit into a Function1 that pages records on a
 * SQLiteConnection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class RecordMoodTransactionFunction implements Function1 {
    public final int kind;
    public final RecordMoodDao_Impl dao;
    public final int index;
    public final long id;
    public final int limit;

    /**
     * Calling with (int, long) fixes kind 0, which selects the un-uploaded query; callers pick the
     * query through the argument types.
     */
    public RecordMoodTransactionFunction(RecordMoodDao_Impl dao, int index, long id, int limit) {
        this.kind = 0;
        this.dao = dao;
        this.index = index;
        this.id = id;
        this.limit = limit;
    }

    /**
     * Calling with (long, int) fixes kind 1, which selects the by-id query; a literal like 5
     * versus 5L decides which constructor applies.
     */
    public RecordMoodTransactionFunction(RecordMoodDao_Impl dao, long id, int index, int limit) {
        this.kind = 1;
        this.dao = dao;
        this.id = id;
        this.index = index;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            default: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection)arg;
                RecordMoodDao_Impl dao = this.dao;
                long id = this.id;
                // Both queries take their arguments in the order index, limit, id, connection,
                // dao, whatever order the constructor used.
                return RecordMoodDao_Impl.queryRecordById(this.index, limit, id, connection, dao);
            }
            case 0: 
        }
        int limit = this.limit;
        SQLiteConnection connection = (SQLiteConnection)arg;
        RecordMoodDao_Impl dao = this.dao;
        return RecordMoodDao_Impl.queryUnUploadRecords(this.index, limit, this.id, connection, dao);
    }
}
