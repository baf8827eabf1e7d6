/*
 * Runnable that sets the day report fragment's current-part visibility. Types 0, 1 and 2 pass
 * false, and any other type passes true.
 */
package com.health.sleeptracker.ui.main.report;

public final class SleepReportDayRefresher implements Runnable {
    public final int type;
    /**
     * The run reaches this fragment whenever the Runnable runs, with no check of its state.
     */
    public final SleepReportDayFragment fragment;

    public SleepReportDayRefresher(SleepReportDayFragment sleepReportDayFragment, int type) {
        this.type = type;
        this.fragment = sleepReportDayFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        SleepReportDayFragment sleepReportDayFragment = this.fragment;
        switch (i) {
            case 0:
                sleepReportDayFragment.setCurrentPartVisible(false);
                return;
            case 1:
                sleepReportDayFragment.setCurrentPartVisible(false);
                return;
            case 2:
                sleepReportDayFragment.setCurrentPartVisible(false);
                return;
            default:
                // Only types outside 0 to 2 make the part visible.
                sleepReportDayFragment.setCurrentPartVisible(true);
                return;
        }
    }
}
