/*
 * Wraps one of two MoodDao_Impl queries as a Function1 over a SQLiteConnection, so either query
 * can be handed on as a callback.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MoodQueryFunction implements Function1 {
    public final int kind;
    public final MoodDao_Impl dao;

    public MoodQueryFunction(MoodDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only kind 0 falls through to the tag query after the switch; every other kind runs the
        // icon query.
        switch (this.kind) {
            default: {
                return MoodDao_Impl.queryIconsWith(this.dao, (SQLiteConnection)arg);
            }
            case 0: 
        }
        return MoodDao_Impl.queryTagsWith(this.dao, (SQLiteConnection)arg);
    }
}
