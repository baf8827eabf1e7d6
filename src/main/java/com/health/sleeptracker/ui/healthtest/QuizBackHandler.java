/*
 * Click handler that runs an OnBackPressedCallback when a view is clicked, so an on-screen back
 * button goes through the same logic registered for the system back press. Type 0 does so without
 * logging. Any other type first logs the quiz home back click event.
 */
package com.health.sleeptracker.ui.healthtest;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuizBackHandler implements Function1 {

    // Selects which action this instance performs
    public final int type;

    public final OnBackPressedCallback callback;

    public QuizBackHandler(OnBackPressedCallback onBackPressedCallback, int type) {
        this.type = type;
        this.callback = onBackPressedCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OnBackPressedCallback onBackPressedCallback = this.callback;
        int i = this.type;
        View view = (View) obj;
        switch (i) {
            case 0: {
                HealthTestListActivity.Companion companion = HealthTestListActivity.Companion;
                // handleOnBackPressed is called directly rather than through the dispatcher, so it
                // runs even when the callback is disabled.
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            }
            default: {
                HealthTestTopicInfoActivity.Companion companion = HealthTestTopicInfoActivity.Companion;
                EventReport.logEvent(EventReport.INSTANCE, "HealthTest_QuizHome_Back_Click");
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            }
        }
    }
}
