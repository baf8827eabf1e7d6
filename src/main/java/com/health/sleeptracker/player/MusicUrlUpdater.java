/*
 * Adapts MusicPlayerServiceOld.onMusicChanged to a Kotlin Function1: invoke casts its argument to
 * ChangeMusic, forwards it to the held service and returns Unit.
 */
package com.health.sleeptracker.player;

import com.kunminx.player.bean.dto.ChangeMusic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class MusicUrlUpdater implements Function1 {
    public final MusicPlayerServiceOld service;

    public MusicUrlUpdater(MusicPlayerServiceOld musicPlayerServiceOld) {
        this.service = musicPlayerServiceOld;
    }

    @Override
    public final Object invoke(Object obj) {
        ChangeMusic it = (ChangeMusic) obj;
        Unit unit = Unit.INSTANCE;
        service.onMusicChanged(it);
        return unit;
    }
}
