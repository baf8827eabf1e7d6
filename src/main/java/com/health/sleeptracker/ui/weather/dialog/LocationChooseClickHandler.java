/*
 * Click callback for LocationChooseDialog that routes a view click to one of two city handlers on
 * the dialog. Key 0 calls onFirstCityClick, and every other key calls onSecondCityClick. Both
 * return Unit, so the handler can serve as a Kotlin click lambda.
 */
package com.health.sleeptracker.ui.weather.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class LocationChooseClickHandler implements Function1 {
    public final int $clickKey;
    public final LocationChooseDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        LocationChooseDialog locationChooseDialog = this.dialog;
        // The clicked view is cast but never read. A non-View argument would still throw
        // ClassCastException here.
        View view = (View) obj;
        switch ($clickKey) {
            case 0:
                locationChooseDialog.onFirstCityClick();
                return Unit.INSTANCE;
            default:
                locationChooseDialog.onSecondCityClick();
                return Unit.INSTANCE;
        }
    }

    /**
     * Two instances are expected, one per city option, differing only in the integer passed as i.
     */
    public LocationChooseClickHandler(LocationChooseDialog locationChooseDialog, int i) {
        this.$clickKey = i;
        this.dialog = locationChooseDialog;
    }
}
