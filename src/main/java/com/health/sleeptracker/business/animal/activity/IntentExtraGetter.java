/*
 * Function0 that reads a launch extra from the SleepAnimalActivity intent on each invoke. Type 0
 * returns the selected time as a long, defaulting to the current time in milliseconds. Any other
 * code returns the source, defaulting to 1.
 */
package com.health.sleeptracker.business.animal.activity;

import kotlin.jvm.functions.Function0;

public final class IntentExtraGetter implements Function0 {
    private final int type;
    private final SleepAnimalActivity activity;

    public IntentExtraGetter(SleepAnimalActivity sleepAnimalActivity, int type) {
        this.type = type;
        this.activity = sleepAnimalActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getIntent().getLongExtra("key_select_time", System.currentTimeMillis());
            default:
                return this.activity.getIntent().getIntExtra("key_source", 1);
        }
    }
}
