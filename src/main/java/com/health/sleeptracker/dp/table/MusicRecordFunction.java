/*
 * Holds a DAO typed as Object and two longs, and runs one of two unrelated calls. Kind 0 casts the
 * DAO to MusicListenDao_Impl and the argument to a Continuation; other kinds use
 * RecordMoodDao_Impl and a SQLiteConnection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MusicRecordFunction implements Function1 {
    public final int kind;
    public final Object dao;
    public final long fromId;
    public final long toId;

    public MusicRecordFunction(Object dao, long fromId, long toId, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public final Object invoke(Object arg) {
        // The DAO and argument types must match kind; for example kind 0 built with a
        // RecordMoodDao_Impl throws ClassCastException at the cast.
        switch (this.kind) {
            default: {
                long toId = this.toId;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return RecordMoodDao_Impl.queryRecordByCid((RecordMoodDao_Impl)this.dao, this.fromId, toId, connection);
            }
            case 0: 
        }
        long toId = this.toId;
        Continuation continuation = (Continuation)arg;
        return MusicListenDao_Impl.runInertOrUpdateByDate((MusicListenDao_Impl)this.dao, this.fromId, toId, continuation);
    }
}
