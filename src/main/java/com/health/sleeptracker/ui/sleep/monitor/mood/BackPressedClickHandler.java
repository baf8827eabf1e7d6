/*
 * Turns a click callback that takes a View into a back-press action. Kind 0 first reports the mood
 * close-icon event and then calls the supplied OnBackPressedCallback. Any other kind calls the
 * callback with no report. The View argument is cast but never read, and Unit is returned to meet
 * the Kotlin function contract.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackPressedClickHandler implements Function1 {
    /**
     * Picks the branch in invoke. Only the value 0 adds the analytics report, and every other
     * value skips it.
     */
    public final int kind;
    public final OnBackPressedCallback callback;

    public BackPressedClickHandler(OnBackPressedCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        OnBackPressedCallback callback = this.callback;
        int kind = this.kind;

        View view = (View)it;

        switch (kind) {
            case 0: {
                RecordMoodActivity.Companion companion = RecordMoodActivity.companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Mood_ICON_Close_Click");
                callback.handleOnBackPressed();
                return Unit.INSTANCE;
            }
            default: {

                RecordTagAndContentActivity.Companion companion = RecordTagAndContentActivity.companion;
                callback.handleOnBackPressed();
                return Unit.INSTANCE;
            }
        }
    }
}
