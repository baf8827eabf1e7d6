/*
 * Reads one argument from a fragment's Bundle on demand, chosen by the selector given at
 * construction. 0 gives the MusicCategory under category, 1 gives the source string, and any other
 * value gives the MusicPageLocation under key_location_page. Missing arguments give null in the
 * two serializable cases, while the source falls back to MusicFragment's SOURCE_AIDS value.
 */
package com.health.sleeptracker.ui.sleep.music.fragment;

import android.os.Bundle;

import com.health.sleeptracker.network.entity.resp.MusicCategory;
import com.health.sleeptracker.ui.base.BaseFragment;
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class MusicFragmentArgumentProvider implements Function0 {
    public final int which;
    public final BaseFragment fragment;

    public MusicFragmentArgumentProvider(BaseFragment baseFragment, int which) {
        this.which = which;
        this.fragment = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.which;
        BaseFragment baseFragment = this.fragment;
        Serializable serializable2 = null;
        switch (i) {
            case 0:
                MusicFragment.Companion companion = MusicFragment.Companion;
                Bundle arguments = baseFragment.getArguments();
                if (arguments != null) {
                    serializable2 = arguments.getSerializable("category");
                }
                // The cast throws ClassCastException if something other than a MusicCategory was
                // stored under the key; null passes through.
                return (MusicCategory) serializable2;
            case 1:
                MusicFragment.Companion companion2 = MusicFragment.Companion;
                Bundle arguments2 = baseFragment.getArguments();
                // The getString result is held in serializable2 (String is Serializable) and
                // returned only when non-null; a missing Bundle or key falls through to the
                // default.
                if (arguments2 != null && (serializable2 = arguments2.getString("source")) != null) {
                    return serializable2;
                }
                return MusicFragment.Companion.getSOURCE_AIDS();
            default:
                MusicMainFragment.Companion companion3 = MusicMainFragment.Companion;
                Bundle arguments3 = baseFragment.getArguments();
                if (arguments3 != null) {
                    serializable2 = arguments3.getSerializable("key_location_page");
                }
                // Null when the Bundle or key is missing; a stored value of another type fails the
                // cast.
                return (MusicPageLocation) serializable2;
        }
    }
}
