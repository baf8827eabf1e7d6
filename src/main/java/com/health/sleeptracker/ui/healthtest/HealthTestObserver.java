/*
 * Adapts a Function1 to an androidx.lifecycle Observer, forwarding each changed value to the
 * wrapped callback after casting it to the class the type code expects. Type 0 expects
 * HealthTestResultCallback and 1 MbtiResultCallback. Types 2 through 6 share
 * HealthTestingCallback, and any other value expects HealthTestingFragmentCallback.
 */
package com.health.sleeptracker.ui.healthtest;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class HealthTestObserver implements Observer {

    // Selects which callback type is wrapped
    public final int type;

    public final Function1 callback;

    /**
     * type and callback must agree. A callback of another class fails the cast in onChanged with
     * ClassCastException when the first value arrives.
     */
    public HealthTestObserver(int type, Function1 function1) {
        this.type = type;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.type;
        Function1 function1 = this.callback;
        switch (i) {
            case 0: {
                HealthTestResultActivity.Companion companion = HealthTestResultActivity.Companion;
                ((HealthTestResultCallback) function1).invoke(value);
                return;
            }
            case 1: {
                HealthTestResultMBTIActivity.Companion companion = HealthTestResultMBTIActivity.Companion;
                ((MbtiResultCallback) function1).invoke(value);
                return;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                ((HealthTestingCallback) function1).invoke(value);
                return;
            }
            default: {
                HealthTestingFragment.Companion companion = HealthTestingFragment.Companion;
                ((HealthTestingFragmentCallback) function1).invoke(value);
                return;
            }
        }
    }
}
