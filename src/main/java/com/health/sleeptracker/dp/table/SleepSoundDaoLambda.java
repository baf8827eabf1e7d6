package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A sound-file query of one recording (soundId), run on the connection DBUtil hands over.
 * Built with (snoreType, kind, soundId, isDetect): 0 by snore score, 2 one snore type,
 * 3 one snore type newest first including removed snores, 4 one snore type including removed
 * snores, 5 one snore type newest first. Built with (soundId, isDetect, limit): the newest files.
 */
public final class SleepSoundDaoLambda implements Function1 {
    public final int snoreType;
    public final int kind;
    public final long soundId;
    public final boolean isDetect;
    public final int limit;

    public SleepSoundDaoLambda(int snoreType, int kind, long soundId, boolean isDetect) {
        this.snoreType = snoreType;
        this.kind = kind;
        this.soundId = soundId;
        this.isDetect = isDetect;
        this.limit = 0;
    }

    public SleepSoundDaoLambda(long soundId, boolean isDetect, int limit) {
        this.snoreType = 0;
        this.kind = 1;
        this.soundId = soundId;
        this.isDetect = isDetect;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                return SleepSoundDao_Impl.querySleepSoundFileBySnoreScore(soundId, snoreType, isDetect, connection);
            case 1:
                return SleepSoundDao_Impl.runQuerySleepSoundFileDesc(soundId, limit, isDetect, connection);
            case 2:
                return SleepSoundDao_Impl.querySleepSoundFileWithSoundIdStatement(soundId, snoreType, isDetect, connection);
            case 3:
                return SleepSoundDao_Impl.querySleepSoundFileWithTypeDescAllSnoreStatement(soundId, snoreType, isDetect, connection);
            case 4:
                return SleepSoundDao_Impl.runQuerySleepSoundFileWithSoundIdAllSnore(soundId, snoreType, isDetect, connection);
            default:
                return SleepSoundDao_Impl.runQuerySleepSoundFileWithTypeDesc(soundId, snoreType, isDetect, connection);
        }
    }
}
