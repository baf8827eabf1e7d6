/*
 * Passes each observed value to a callback whose class depends on type: 0 and 1 cast it to
 * WhiteNoiseFragmentAction, while 2 and any other value cast it to MixesEventHandler. A callback
 * of the wrong class for its type throws ClassCastException on the first change. The companion
 * reads do not affect the value passed on.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FragmentObserver implements Observer {

    // selects which screen's callback this observer forwards to
    public final int type;
    public final Function1 callback;

    public FragmentObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        // Each case returns right after forwarding, so one change reaches the callback exactly
        // once.
        switch (type) {
            case 0:
                WhiteNoiseAllFragment.Companion allCompanion = WhiteNoiseAllFragment.Companion;
                ((WhiteNoiseFragmentAction) callback).invoke(object);
                return;
            case 1:
                WhiteNoiseFragment.Companion noiseCompanion = WhiteNoiseFragment.Companion;
                ((WhiteNoiseFragmentAction) callback).invoke(object);
                return;
            case 2:
                WhiteNoiseMixesFragment.Companion mixesCompanion = WhiteNoiseMixesFragment.Companion;
                ((MixesEventHandler) callback).invoke(object);
                return;
            default:
                WhiteNoiseMixesFragment.Companion companion = WhiteNoiseMixesFragment.Companion;
                ((MixesEventHandler) callback).invoke(object);
                return;
        }
    }
}
