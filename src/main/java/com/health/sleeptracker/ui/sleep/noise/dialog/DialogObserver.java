/*
 * Forwards each observed value to its callback cast to WhiteNoiseDialogAction, so a callback of
 * another class fails with ClassCastException on the first change; both values of type take the
 * same call.
 */
package com.health.sleeptracker.ui.sleep.noise.dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DialogObserver implements Observer {

    public final int type;
    public final Function1 callback;

    public DialogObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object object) {
        if (this.type != 0) {
            ((WhiteNoiseDialogAction) callback).invoke(object);
        } else {
            ((WhiteNoiseDialogAction) callback).invoke(object);
        }
    }
}
