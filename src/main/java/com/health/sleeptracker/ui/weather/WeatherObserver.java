package com.health.sleeptracker.ui.weather;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Every key forwards the value to handler unchanged. handler must be a WeatherParticularsHandler,
 * or the cast throws ClassCastException.
 */
public final class WeatherObserver implements Observer {
    public final int $observerKey;
    public final Function1 handler;

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.handler;
        switch ($observerKey) {
            case 0:
                ((WeatherParticularsHandler) function1).invoke(obj);
                return;
            case 1:
                ((WeatherParticularsHandler) function1).invoke(obj);
                return;
            default:
                ((WeatherParticularsHandler) function1).invoke(obj);
                return;
        }
    }

    /**
     * $observerKey selects a branch, but all branches behave identically.
     */
    public WeatherObserver(int i, Function1 function1) {
        this.$observerKey = i;
        this.handler = function1;
    }
}
