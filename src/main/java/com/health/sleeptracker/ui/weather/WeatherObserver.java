/*
 * LiveData Observer that forwards each emitted value to its handler. Every key runs the same code,
 * casting the handler to WeatherParticularsHandler and invoking it. A handler of any other
 * Function1 type would throw ClassCastException on the first emission.
 */
package com.health.sleeptracker.ui.weather;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class WeatherObserver implements Observer {
    /**
     * Stored but not affecting behaviour, since all three switch branches are identical.
     */
    public final int $observerKey;
    public final Function1 handler;

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.handler;
        switch ($observerKey) {
            case 0:
                ((WeatherParticularsHandler) function1).invoke(value);
                return;
            case 1:
                ((WeatherParticularsHandler) function1).invoke(value);
                return;
            default:
                ((WeatherParticularsHandler) function1).invoke(value);
                return;
        }
    }

    public WeatherObserver(int observerKey, Function1 function1) {
        this.$observerKey = observerKey;
        this.handler = function1;
    }
}
