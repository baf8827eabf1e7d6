/*
 * Kotlin Function1 callback shared by two services. Kind 0 reacts to a NoiseTimerChangeEvent by
 * calling MultiplePlayerService.onNoiseTimerChanged; any other kind ignores its argument and shows
 * MultiplePlayerServiceOld's foreground notification.
 */
package com.health.sleeptracker.player.multiple;

import android.app.Service;

import com.health.sleeptracker.event.NoiseTimerChangeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class MultipleServiceEventHandler implements Function1 {
    public final int kind;
    public final Service context;

    public MultipleServiceEventHandler(Service service, int kind) {
        this.kind = kind;
        this.context = service;
    }

    @Override
    public final Object invoke(Object obj) {
        // The stored Service must be the class its kind expects, or the cast throws
        // ClassCastException.
        Service context = this.context;
        switch (this.kind) {
            case 0:
                NoiseTimerChangeEvent it = (NoiseTimerChangeEvent) obj;
                ((MultiplePlayerService) context).onNoiseTimerChanged();
                return Unit.INSTANCE;
            default:
                ((MultiplePlayerServiceOld) context).showForegroundNotification();
                return Unit.INSTANCE;
        }
    }
}
