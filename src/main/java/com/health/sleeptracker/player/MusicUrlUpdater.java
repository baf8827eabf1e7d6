package com.health.sleeptracker.player;

import com.kunminx.player.bean.dto.ChangeMusic;
import com.ui.basers.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobSupport;

/**
 * Handles a track change for MusicPlayerServiceOld.
 */
public final class MusicUrlUpdater implements Function1 {
    public final MusicPlayerServiceOld service;

    public MusicUrlUpdater(MusicPlayerServiceOld musicPlayerServiceOld) {
        this.service = musicPlayerServiceOld;
    }

    @Override
    public final Object invoke(Object obj) {
        ChangeMusic it = (ChangeMusic) obj;
        int sentinel = MusicPlayerServiceOld.sentinel;
        String url = it.v;
        Unit unit = Unit.INSTANCE;
        MusicPlayerServiceOld musicPlayerServiceOld = service;
        // Storing the URL and the call on loadJob come before the changingMusic check, so both run
        // on every change.
        musicPlayerServiceOld.currentUrl = url;
        ((JobSupport) musicPlayerServiceOld.loadJob).c(null);
        if (MusicPlayerManager.controller.changingMusic) {
            return unit;
        }
        musicPlayerServiceOld.updateNotification();
        // A new loadJob is created only when w is non-null. Otherwise the field keeps the previous
        // job.
        if (it.w != null) {
            musicPlayerServiceOld.loadJob = BuildersKt.c(CoroutineExtKt.ioScope, null, null, new MusicPlayerServiceOld$onCreate$1$1(musicPlayerServiceOld, it, null), 3);
        }
        return unit;
    }
}
