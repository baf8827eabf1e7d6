/*
 * Runnable wrapper that calls loadHoroscope on the captured activity, letting the load be queued
 * and run later on whatever thread executes it.
 */
package com.health.sleeptracker.ui.horoscope;

public final class HoroscopeLoadRunnable implements Runnable {

    public final HoroscopeActivity activity;

    public HoroscopeLoadRunnable(HoroscopeActivity horoscopeActivity) {
        this.activity = horoscopeActivity;
    }

    @Override
    public final void run() {
        HoroscopeActivity.Companion companion = HoroscopeActivity.Companion;
        this.activity.loadHoroscope();
    }
}
