/*
 * Handles clicks on the sleep abort push screen: type 0 closes it directly, and every other type
 * calls unlockAndDoNext.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepAbortPushClickHandler implements Function1 {
    public final int type;
    public final SleepAbortPushActivity activity;

    public SleepAbortPushClickHandler(SleepAbortPushActivity sleepAbortPushActivity, int type) {
        this.type = type;
        this.activity = sleepAbortPushActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        SleepAbortPushActivity sleepAbortPushActivity = this.activity;
        View it = (View) obj;
        int code = SleepAbortPushActivity.code;
        switch (i) {
            // Finishes without calling unlockAndDoNext.
            case 0:
                sleepAbortPushActivity.finish();
                return Unit.INSTANCE;
            // Type 1 and the default branch are identical, so any non-zero type takes this path.
            case 1:
                sleepAbortPushActivity.unlockAndDoNext();
                return Unit.INSTANCE;
            default:
                sleepAbortPushActivity.unlockAndDoNext();
                return Unit.INSTANCE;
        }
    }
}
