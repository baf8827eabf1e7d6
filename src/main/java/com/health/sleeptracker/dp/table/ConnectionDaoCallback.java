package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A count with no argument, run on the connection DBUtil hands over: 14 unsynced volume rows,
 * 15 unsynced recordings, 16 unsynced sound files.
 */
public final class ConnectionDaoCallback implements Function1 {
    public final int kind;

    public ConnectionDaoCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 14:
                return SleepSoundDao_Impl.countSoundVolumeUnSyncedStatement(connection);
            case 15:
                return SleepSoundDao_Impl.countSoundUnSynced2(connection);
            default:
                return SleepSoundDao_Impl.countSoundFileUnSynced2(connection);
        }
    }
}
