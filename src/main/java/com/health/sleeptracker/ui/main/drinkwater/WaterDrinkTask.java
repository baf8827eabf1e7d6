package com.health.sleeptracker.ui.main.drinkwater;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Starts the drink coroutine on Dispatchers.c in the activity's lifecycle scope, so it stops with
 * the activity. It carries whether the drink came from a click.
 */
public final class WaterDrinkTask implements Runnable {
    public final WaterActivity activity;
    public final boolean fromClick;

    public WaterDrinkTask(WaterActivity waterActivity, boolean z) {
        this.activity = waterActivity;
        this.fromClick = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WaterActivity.Companion companion = WaterActivity.companion;
        WaterActivity activity = this.activity;
        BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.c, null,
                new WaterActivity$drink$1$1(activity, this.fromClick, null), 2);
    }
}
