/*
 * Wraps a music item as a no-argument Kotlin function that saves its unlock time when invoked and
 * returns Unit.
 */
package com.health.sleeptracker.business.meditation.ui;

import com.health.sleeptracker.network.entity.resp.MusicData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicUnlockAction implements Function0 {
    public final int kind;
    public final MusicData musicData;

    public MusicUnlockAction(MusicData musicData, int kind) {
        this.kind = kind;
        this.musicData = musicData;
    }

    @Override
    public final Object invoke() {
        MusicData musicData = this.musicData;
        // All three branches make the same saveUnlockTime call. The music data is used without a
        // null check, so it must be set.
        switch (this.kind) {
            case 0:
                musicData.saveUnlockTime();
                return Unit.INSTANCE;
            case 1:
                musicData.saveUnlockTime();
                return Unit.INSTANCE;
            default:
                musicData.saveUnlockTime();
                return Unit.INSTANCE;
        }
    }
}
