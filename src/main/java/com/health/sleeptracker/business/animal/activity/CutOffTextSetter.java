/*
 * Function1 that stores the string it receives as the cut-off text of the captured
 * SleepAnimalEntity and returns Unit. Both type branches do the same thing. An argument that is
 * not a String throws ClassCastException.
 */
package com.health.sleeptracker.business.animal.activity;

import com.health.sleeptracker.dp.table.SleepAnimalEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutOffTextSetter implements Function1 {
    private final int type;
    final SleepAnimalEntity entity;

    public CutOffTextSetter(SleepAnimalEntity sleepAnimalEntity, int type) {
        this.type = type;
        this.entity = sleepAnimalEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object cutOffText) {
        switch (this.type) {
            case 0:
                this.entity.setCutOffText((String) cutOffText);
                return Unit.INSTANCE;
            default:
                this.entity.setCutOffText((String) cutOffText);
                return Unit.INSTANCE;
        }
    }
}
