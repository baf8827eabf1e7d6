package com.health.sleeptracker.record;

/** Told when recording goes silent or hears sound again; both are optional. */
public interface SleepRecordOnSilenceListener {
    default void onSilence(long time) {
    }

    default void onSound(long time) {
    }
}
