/*
 * Supplies a MusicListFragment argument from its Bundle on demand, chosen by selector. 0 gives the
 * MusicCategory under category, 1 the int under key_location_id, and any other value the source
 * string. Each case handles a missing Bundle in its own way.
 */
package com.health.sleeptracker.ui.sleep.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.health.sleeptracker.network.entity.resp.MusicCategory;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class MusicListArgumentProvider implements Function0 {
    public final int which;
    public final MusicListFragment fragment;

    public MusicListArgumentProvider(MusicListFragment musicListFragment, int which) {
        this.which = which;
        this.fragment = musicListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.which;
        Fragment fragment = this.fragment;
        Serializable serializable2 = null;
        switch (i) {
            case 0:
                MusicListFragment.Companion companion = MusicListFragment.Companion;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    serializable2 = arguments.getSerializable("category");
                }
                // Null when the Bundle or key is missing; a stored value of another type fails the
                // cast.
                return (MusicCategory) serializable2;
            case 1:
                MusicListFragment.Companion companion2 = MusicListFragment.Companion;
                Bundle arguments2 = fragment.getArguments();
                // With a Bundle present but no key, getInt returns 0 rather than null; null comes
                // only when there is no Bundle at all.
                return arguments2 != null ? Integer.valueOf(arguments2.getInt("key_location_id")) : null;
            default:
                MusicListFragment.Companion companion3 = MusicListFragment.Companion;
                Bundle arguments3 = fragment.getArguments();
                if (arguments3 != null && (serializable2 = arguments3.getString("source")) != null) {
                    return serializable2;
                }
                // A missing Bundle and a missing source key both fall back to MusicFragment's
                // SOURCE_AIDS, the same default MusicFragmentArgumentProvider uses.
                return MusicFragment.Companion.getSOURCE_AIDS();
        }
    }
}
