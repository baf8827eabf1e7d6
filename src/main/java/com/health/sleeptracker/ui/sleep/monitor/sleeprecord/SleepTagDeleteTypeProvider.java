/*
 * Supplies the type passed to a SleepTagDeleteActivity through the from_key_type intent extra. It
 * is read anew on each call and defaults to 1 when the extra is absent.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import kotlin.jvm.functions.Function0;

public final class SleepTagDeleteTypeProvider implements Function0 {
    public final SleepTagDeleteActivity activity;

    public SleepTagDeleteTypeProvider(SleepTagDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getIntent().getIntExtra("from_key_type", 1);
    }
}
