/*
 * Callback on the home top view that turns off its sleep-main state through setSleepMain(false).
 * Type 0 does so only when given true, type 2 does nothing, and every other type does so
 * unconditionally.
 */
package com.health.sleeptracker.ui.main.home.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeTopViewEventObserver implements Function1 {
    // Selects which event handler this instance runs
    public final int type;
    public final HomeTopView homeTopView;

    public HomeTopViewEventObserver(HomeTopView homeTopView, int type) {
        this.type = type;
        this.homeTopView = homeTopView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HomeTopView homeTopView = this.homeTopView;
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Type 0 is the user-refresh callback built by HomeTopViewLocationObserver. A null
                // argument throws on unboxing.
                if (((Boolean) obj).booleanValue()) {
                    homeTopView.setSleepMain(false);
                }
                return unit;
            case 1:
                homeTopView.setSleepMain(false);
                return unit;
            case 2:
                return unit;
            default:
                homeTopView.setSleepMain(false);
                return unit;
        }
    }
}
