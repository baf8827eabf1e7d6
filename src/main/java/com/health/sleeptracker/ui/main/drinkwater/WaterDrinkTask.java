package com.health.sleeptracker.ui.main.drinkwater;

/**
 * Starts the drink animation (an IO coroutine in the activity's lifecycle scope, so it stops with
 * the activity). It carries whether the drink adds a cup (true) or removes the last one.
 */
public final class WaterDrinkTask implements Runnable {
    public final WaterActivity activity;
    public final boolean fromClick;

    public WaterDrinkTask(WaterActivity waterActivity, boolean fromClick) {
        this.activity = waterActivity;
        this.fromClick = fromClick;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.startDrinkAnimation(this.fromClick);
    }
}
