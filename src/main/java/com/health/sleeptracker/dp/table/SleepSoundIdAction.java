package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A lookup by one id. Built with a SleepSoundDao_Impl it answers hasSleepSound inside a
 * transaction (the argument is the continuation); built with a dream id and language it reads
 * that dream (the argument is the connection).
 */
public final class SleepSoundIdAction implements Function1 {
    public final SleepSoundDao_Impl dao;
    public final long id;
    public final String language;

    public SleepSoundIdAction(SleepSoundDao_Impl dao, long sleepId) {
        this.dao = dao;
        this.id = sleepId;
        this.language = null;
    }

    public SleepSoundIdAction(long dreamId, String language) {
        this.dao = null;
        this.id = dreamId;
        this.language = language;
    }

    @Override
    public final Object invoke(Object arg) {
        if (dao != null) {
            return SleepSoundDao_Impl.runHasSleepSound(dao, id, (Continuation) arg);
        }
        return DreamDao_Impl.runQueryDreamEntity(id, language, (SQLiteConnection) arg);
    }
}
