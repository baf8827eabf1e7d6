package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A SleepSoundDao_Impl call on a list. Kinds 0, 1 and 3 run a "with time check" default body in a
 * transaction (the argument is the continuation); kind 2 inserts files on the connection.
 */
public final class SleepSoundListLambda implements Function1 {
    public final SleepSoundDao_Impl dao;
    public final List list;
    public final int kind;

    public SleepSoundListLambda(SleepSoundDao_Impl dao, List list, int kind) {
        this.dao = dao;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return SleepSoundDao_Impl.runInsertOrUpdateVolumeWithTimeCheck(dao, list, (Continuation) arg);
            case 1:
                return SleepSoundDao_Impl.runInsertOrUpdateSoundWithTimeCheck(dao, list, (Continuation) arg);
            case 2:
                return SleepSoundDao_Impl.insertSleepSoundFilesDispatch(dao, list, (SQLiteConnection) arg);
            default:
                return SleepSoundDao_Impl.runInsertOrUpdateSoundFileWithTimeCheck(dao, list, (Continuation) arg);
        }
    }
}
