package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A query with two int arguments (an id pair, or limit and offset), chosen by kind and run on the
 * connection DBUtil hands over.
 */
public final class IntPairDaoAction implements Function1 {
    public final int first;
    public final int second;
    public final int kind;

    public IntPairDaoAction(int first, int second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 3:
                return MusicDownloadDao_Impl.queryDownloadDataLambda(first, second, connection);
            case 4:
                return NewsDao_Impl.queryNewsByPageLambda(first, second, connection);
            case 9:
                return SleepSyncDao_Impl.callQueryPagedSleepEntities(first, second, connection);
            case 10:
                return SleepSyncDao_Impl.callQueryPagedClassifyEventEntities(first, second, connection);
            default:
                return SleepSyncDao_Impl.callQueryPagedUnDetectEntities(first, second, connection);
        }
    }
}
