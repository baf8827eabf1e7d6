package com.health.sleeptracker.player.multiple;

import android.app.Service;

import com.health.sleeptracker.event.NoiseTimerChangeEvent;
import com.ui.basers.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * kind 0 reacts to a NoiseTimerChangeEvent on MultiplePlayerService, and any other kind shows
 * MultiplePlayerServiceOld's foreground notification. context must be the matching service or the
 * cast fails.
 */
public final class MultipleServiceEventHandler implements Function1 {
    public final int kind;
    public final Service context;

    public MultipleServiceEventHandler(Service service, int kind) {
        this.kind = kind;
        this.context = service;
    }

    @Override
    public final Object invoke(Object obj) {
        Service context = this.context;
        switch (this.kind) {
            case 0:
                NoiseTimerChangeEvent it = (NoiseTimerChangeEvent) obj;
                int defaultIndex = MultiplePlayerService.DEFAULT_INDEX;
                // Passes the main dispatcher, where the other calls in this package pass null.
                BuildersKt.c(CoroutineExtKt.ioScope, MainDispatcherLoader.dispatcher, null, new MultiplePlayerService$onCreate$2$1((MultiplePlayerService) context, null), 2);
                return Unit.INSTANCE;
            default:
                int defaultFlag = MultiplePlayerServiceOld.defaultFlag;
                ((MultiplePlayerServiceOld) context).showForegroundNotification();
                return Unit.INSTANCE;
        }
    }
}
