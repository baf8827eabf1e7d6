/*
 * Kotlin Function0 callback that, when invoked, makes the held MultiplePlayerService show its
 * notification and then returns Unit.
 */
package com.health.sleeptracker.player.multiple;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultipleServiceStartTask implements Function0 {
    public final MultiplePlayerService service;

    public MultipleServiceStartTask(MultiplePlayerService multiplePlayerService) {
        this.service = multiplePlayerService;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = MultiplePlayerService.DEFAULT_INDEX;
        service.showNotification();
        return Unit.INSTANCE;
    }
}
