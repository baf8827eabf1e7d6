/*
 * Applies a weather unit choice from the unit popup: mode 0 selects unit 0, and any other mode
 * selects unit 1. The unit is first set through WeatherInfo.changeUnit, then handed to the
 * handler, and the popup is dismissed last, only if it is still showing.
 */
package app.view.click;

import android.view.View;

import com.health.sleeptracker.network.news.entity.WeatherInfo;
import com.health.sleeptracker.ui.weather.WeatherParticularsHandler;
import com.health.sleeptracker.ui.weather.pop.WeatherUnitPop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeatherUnitListener implements Function1<View, Unit> {

    public final int mode;
    public final WeatherParticularsHandler callback;
    public final WeatherUnitPop pop;

    public WeatherUnitListener(WeatherParticularsHandler callback, WeatherUnitPop pop, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.pop = pop;
    }

    @Override
    public Unit invoke(View view) {
        switch (mode) {
            case 0:
                // Only units 0 and 1 can reach unitCallback; the mode value itself is never passed
                // on.
                return unitCallback(0, pop, callback);
            default:
                return unitCallback(1, pop, callback);
        }
    }

    private Unit unitCallback(int unit, WeatherUnitPop pop, WeatherParticularsHandler callback) {
        // changeUnit runs before the handler, so the change is already applied when
        // callback.invoke is called.
        WeatherInfo.Companion.changeUnit(unit);
        callback.invoke(unit);
        // Checking isShowing keeps a click on an already closed popup from calling dismiss again.
        if (pop.isShowing()) {
            pop.dismiss();
        }
        return Unit.INSTANCE;
    }
}
