package com.health.sleeptracker.ui.weather;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.databinding.ActivityWeatherParticularsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The meaning of activity depends on the key. It must be a WeatherParticularsActivity for keys 0
 * and 1, and an ActivityWeatherParticularsBinding otherwise, or the cast fails.
 */
public final class WeatherParticularsAction implements Function0 {
    public final int $actionKey;
    public final Object activity;

    @Override
    public final Object invoke() {
        Object obj = this.activity;
        switch ($actionKey) {
            case 0:
                WeatherParticularsActivity.Companion companion = WeatherParticularsActivity.companion;
                // Back handling is delegated to the app flavor, which receives the activity's
                // dispatcher.
                CustomApp.companion.getFlavor().handleBackPressed(((WeatherParticularsActivity) obj).getOnBackPressedDispatcher());
                return Unit.INSTANCE;
            case 1:
                WeatherParticularsActivity.Companion companion2 = WeatherParticularsActivity.companion;
                ((WeatherParticularsActivity) obj).finish();
                return Unit.INSTANCE;
            default:
                WeatherParticularsActivity.Companion companion3 = WeatherParticularsActivity.companion;
                ((ActivityWeatherParticularsBinding) obj).placeholderBinding.rootLayout.setVisibility(8);
                return Unit.INSTANCE;
        }
    }

    public WeatherParticularsAction(Object obj, int i) {
        this.$actionKey = i;
        this.activity = obj;
    }
}
