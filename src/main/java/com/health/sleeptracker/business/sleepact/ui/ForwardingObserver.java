/*
 * LiveData observer that passes each changed value unchanged to a callback. The kind chooses the
 * callback type the Function1 is cast to: 0 AnimalActFragmentCallback, 1 SleepActCallback,
 * otherwise ActivityUiCallback.
 */
package com.health.sleeptracker.business.sleepact.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ForwardingObserver implements Observer {
    public final int kind;
    /**
     * Must be an instance of the type that matches kind, or the cast in onChanged throws
     * ClassCastException.
     */
    public final Function1 callback;

    public ForwardingObserver(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((AnimalActFragmentCallback) function1).invoke(value);
                return;
            case 1:
                ((SleepActCallback) function1).invoke(value);
                return;
            default:
                SleepClockedDetailActivity.Companion companion3 = SleepClockedDetailActivity.Companion;
                ((ActivityUiCallback) function1).invoke(value);
                return;
        }
    }
}
