package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * An "IN (...)" query whose SQL the caller built for the size of the id list, run on the
 * connection DBUtil hands over; kind picks the table and mapping.
 */
public final class StringListDaoAction implements Function1 {
    public final int kind;
    public final String sql;
    public final List<Long> ids;

    public StringListDaoAction(int kind, String sql, List<Long> ids) {
        this.kind = kind;
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 17:
                return SleepSoundDao_Impl.querySoundDataBySyncCidListWith(sql, ids, connection);
            case 18:
                return SleepSoundDao_Impl.querySleepSoundVolumesWith(sql, ids, connection);
            case 19:
                return SleepSoundDao_Impl.querySoundFileDataBySyncCidListWith(sql, ids, connection);
            case 20:
                return SleepSoundDao_Impl.querySoundDataByIdsWith(sql, ids, connection);
            case 21:
                return SleepSoundDao_Impl.querySoundFileDataByIdsWith(sql, ids, connection);
            default:
                return SleepSoundDao_Impl.querySoundVolumeDataBySyncCidListWith(sql, ids, connection);
        }
    }
}
