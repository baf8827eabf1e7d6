/*
 * Runnable whose run method does nothing.
 */
package com.health.sleeptracker.ui.main.home;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {}
}
