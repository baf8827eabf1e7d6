package com.health.sleeptracker.dp.table;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of SleepSoundDao's "with sound type" default bodies in a transaction: kind 1 for one
 * snore type, kind 0 for the list variant. The argument is the continuation.
 */
public final class SleepSoundFlagsLambda implements Function1 {
    public final SleepSoundDao_Impl dao;
    public final long soundId;
    public final int snoreType;
    public final boolean isDetect;
    public final boolean isCollect;
    public final int kind;

    public SleepSoundFlagsLambda(SleepSoundDao_Impl dao, long soundId, int snoreType,
                                 boolean isDetect, boolean isCollect, int kind) {
        this.dao = dao;
        this.soundId = soundId;
        this.snoreType = snoreType;
        this.isDetect = isDetect;
        this.isCollect = isCollect;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object continuation) {
        if (kind == 1) {
            return SleepSoundDao_Impl.runQuerySleepSoundFileWithSoundType(dao, soundId, snoreType, isDetect, isCollect, (Continuation) continuation);
        }
        return SleepSoundDao_Impl.runQuerySleepSoundFileWithSoundTypeList(dao, soundId, snoreType, isDetect, isCollect, (Continuation) continuation);
    }
}
