/*
 * Wraps MusicPlayerService.startForegroundOrNotify as a Kotlin Function0 callback; invoke runs it
 * on the held service and returns Unit.
 */
package com.health.sleeptracker.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicServiceTask implements Function0 {
    public final MusicPlayerService service;

    public MusicServiceTask(MusicPlayerService musicPlayerService) {
        this.service = musicPlayerService;
    }

    @Override
    public final Object invoke() {
        MusicPlayerService.Companion companion = MusicPlayerService.Companion;
        service.startForegroundOrNotify();
        return Unit.INSTANCE;
    }
}
