package com.health.sleeptracker.ui.bmi;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Actions of the BMI calculate screen: kind 0 saves the entry, any other kind opens the history.
 */
public final class BMIActionCallback implements Function0 {
    public final int kind;
    public final BMICalculateActivity activity;

    public BMIActionCallback(BMICalculateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BMIViewModel model = (BMIViewModel) activity.getViewModel();
                // The save coroutine runs in the view model's scope, so it is cancelled when the
                // view model is cleared.
                model.save(activity.getCalculateBean());
                return Unit.INSTANCE;
            default:
                Intent intent = new Intent(activity, BMIHistoryListActivity.class);
                // Reuse an existing history screen instead of stacking a new one
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
