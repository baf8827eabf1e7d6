/*
 * Runnable that, when run, calls checkShowNative on the result activity it was built with.
 */
package com.health.sleeptracker.ui.bmi;

public final class BMIResultRefreshRunnable implements Runnable {

    public final BMICalculateResultActivity activity;

    public BMIResultRefreshRunnable(BMICalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.checkShowNative();
    }
}
