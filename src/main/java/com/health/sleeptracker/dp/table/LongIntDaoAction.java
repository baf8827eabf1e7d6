package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A query with a long id and an int limit, run on the connection DBUtil hands over. Kind 6 reads
 * the volume samples of one sound file.
 */
public final class LongIntDaoAction implements Function1 {
    public final int value;
    public final int kind;
    public final long id;

    public LongIntDaoAction(int value, int kind, long id) {
        this.value = value;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        return SleepSoundDao_Impl.querySleepSoundVolumeStatement(id, value, (SQLiteConnection) connection);
    }
}
