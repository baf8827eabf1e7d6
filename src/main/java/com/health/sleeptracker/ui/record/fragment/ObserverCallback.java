/*
 * LiveData observer that passes each emitted value straight to a stored one-argument function. The
 * index is stored, but every switch branch, including the default, does the same thing. Each one
 * references the fragment's companion object and calls the function with the value unchanged.
 */
package com.health.sleeptracker.ui.record.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverCallback implements Observer {
    public final int index;
    public final Function1 function;

    public ObserverCallback(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 function = this.function;
        switch (index) {
            case 0:
                {
                    SleepMyRecordFragment.Companion companion = SleepMyRecordFragment.Companion;
                    // The value, including null, is handed on without a cast or check, so the
                    // function must accept whatever type the observed data emits.
                    function.invoke(t);
                    return;
                }
            case 1:
                {
                    SleepMyRecordFragment.Companion companion = SleepMyRecordFragment.Companion;
                    function.invoke(t);
                    return;
                }
            case 2:
                {
                    SleepMyRecordFragment.Companion companion = SleepMyRecordFragment.Companion;
                    function.invoke(t);
                    return;
                }
            default:
                {
                    SleepMyRecordFragment.Companion companion = SleepMyRecordFragment.Companion;
                    function.invoke(t);
                    return;
                }
        }
    }
}
