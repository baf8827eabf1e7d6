/*
 * Kotlin Function0 whose target type depends on the key. For keys 0 and 1 the stored object must
 * be a WeatherParticularsActivity. For any other key it must be an
 * ActivityWeatherParticularsBinding. Each call returns Unit.
 */
package com.health.sleeptracker.ui.weather;

import android.view.View;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.databinding.ActivityWeatherParticularsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WeatherParticularsAction implements Function0 {
    public final int $actionKey;
    /**
     * Holds either the activity or the view binding, so the cast used in invoke must agree with
     * $actionKey.
     */
    public final Object activity;

    @Override
    public final Object invoke() {
        Object activity = this.activity;
        switch ($actionKey) {
            case 0:
                // Back handling is delegated to the app flavor, which receives the activity's
                // OnBackPressedDispatcher.
                CustomApp.Companion.getFlavor().handleBackPressed(((WeatherParticularsActivity) activity).getOnBackPressedDispatcher());
                return Unit.INSTANCE;
            case 1:
                ((WeatherParticularsActivity) activity).finish();
                return Unit.INSTANCE;
            default:
                ((ActivityWeatherParticularsBinding) activity).placeholderBinding.getRoot().setVisibility(View.GONE);
                return Unit.INSTANCE;
        }
    }

    public WeatherParticularsAction(Object activity, int actionKey) {
        this.$actionKey = actionKey;
        this.activity = activity;
    }
}
