/*
 * Holds a DAO as Object, a long key and an int index, and dispatches to one of three DAO classes.
 * Kinds 0 and 1 query on a SQLiteConnection; others pass a Continuation to a suspend-style
 * sleep-sound query.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionFunction implements Function1 {
    public final int kind;
    public final Object dao;
    public final long key;
    public final int index;

    /**
     * The parameter order is dao, index, kind, key, not the field order, so positional mix-ups
     * between index and kind compile silently.
     */
    public TransactionFunction(Object dao, int index, int kind, long key) {
        this.kind = kind;
        this.dao = dao;
        this.key = key;
        this.index = index;
    }

    // kind selects which DAO call this function performs
    @Override
    public final Object invoke(Object arg) {
        // A DAO of the wrong class for the kind throws ClassCastException, as does an argument of
        // the wrong type.
        switch (this.kind) {
            default: {
                int index = this.index;
                Continuation continuation = (Continuation)arg;
                return SleepSoundDao_Impl.querySleepSoundFileAndTimeDispatch((SleepSoundDao_Impl)this.dao, this.key, index, continuation);
            }
            case 1: {
                int index = this.index;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return SleepNewTagDao_Impl.queryByIdWith((SleepNewTagDao_Impl)this.dao, this.key, index, connection);
            }
            case 0: 
        }
        int index = this.index;
        SQLiteConnection connection = (SQLiteConnection)arg;
        return MoodDao_Impl.queryTagByIdWith((MoodDao_Impl)this.dao, this.key, index, connection);
    }
}
