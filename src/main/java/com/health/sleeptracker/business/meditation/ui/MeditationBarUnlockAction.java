/*
 * Wraps a meditation bar entity as a no-argument Kotlin function that saves the entity's unlock
 * time when invoked and returns Unit.
 */
package com.health.sleeptracker.business.meditation.ui;

import com.health.sleeptracker.network.entity.resp.MeditationBarEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeditationBarUnlockAction implements Function0 {
    public final int kind;
    public final MeditationBarEntity meditationBarEntity;

    public MeditationBarUnlockAction(MeditationBarEntity meditationBarEntity, int kind) {
        this.kind = kind;
        this.meditationBarEntity = meditationBarEntity;
    }

    @Override
    public final Object invoke() {
        MeditationBarEntity meditationBarEntity = this.meditationBarEntity;
        // Kinds 0 and 1 and every other value reach the same saveUnlockTime call. The entity must
        // be non-null, because it is dereferenced with no check.
        switch (this.kind) {
            case 0:
                meditationBarEntity.saveUnlockTime();
                return Unit.INSTANCE;
            case 1:
                meditationBarEntity.saveUnlockTime();
                return Unit.INSTANCE;
            default:
                meditationBarEntity.saveUnlockTime();
                return Unit.INSTANCE;
        }
    }
}
