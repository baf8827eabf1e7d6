/*
 * Lets one Function1 stand in for several SleepSoundDao_Impl range queries: invoke casts its
 * argument to a SQLiteConnection and forwards both longs, start first, to the query that kind
 * selects.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A query over a time range (two longs), run on the connection DBUtil hands over; kind picks the
 * query.
 */
public final class LongPairDaoAction implements Function1 {
    public final long start;
    public final long end;
    public final int kind;

    public LongPairDaoAction(long start, long end, int kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Kinds 9 to 12 each have their own query; any other kind, 0 included, falls to
        // querySoundDataByDateWith instead of failing.
        switch (kind) {
            case 9:
                return SleepSoundDao_Impl.querySoundVolumeDataByDateWith(start, end, connection);
            case 10:
                return SleepSoundDao_Impl.querySoundFileDataByDateWith(start, end, connection);
            case 11:
                return SleepSoundDao_Impl.querySoundFileDataByDateAndUploadedWith(start, end, connection);
            case 12:
                return SleepSoundDao_Impl.querySleepSoundWithDurationWith(start, end, connection);
            default:
                return SleepSoundDao_Impl.querySoundDataByDateWith(start, end, connection);
        }
    }
}
