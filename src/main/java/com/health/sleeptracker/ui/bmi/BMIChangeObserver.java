/*
 * Adapts a LiveData Observer to a Kotlin one-argument function by handing each changed value,
 * unchanged, to the stored callback.
 */
package com.health.sleeptracker.ui.bmi;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards LiveData changes to a callback. The kind tells which screen registered it.
 */
public final class BMIChangeObserver implements Observer {
    /**
     * Every kind, including unlisted values, takes the same forwarding path, so the kind never
     * changes what happens on a change.
     */
    public final int kind;
    public final Function1 callback;

    public BMIChangeObserver(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    /**
     * The value the callback returns is discarded.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(it);
                return;
            case 1:
                this.callback.invoke(it);
                return;
            case 2:
                this.callback.invoke(it);
                return;
            default:
                this.callback.invoke(it);
                return;
        }
    }
}
