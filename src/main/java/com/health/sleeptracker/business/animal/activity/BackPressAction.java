/*
 * Function1 that calls onBackPressed on an animal page, ignores its argument and returns Unit.
 * Type 0 casts the activity to SleepAnimalAllActivity, and any other code casts it to
 * SleepAnimalHistoryActivity, so the activity given must match the code.
 */
package com.health.sleeptracker.business.animal.activity;

import com.health.sleeptracker.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackPressAction implements Function1 {
    private final int type;

    private final BaseActivity activity;

    public BackPressAction(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((SleepAnimalAllActivity) this.activity).onBackPressed();
                return Unit.INSTANCE;
            default:
                ((SleepAnimalHistoryActivity) this.activity).onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
