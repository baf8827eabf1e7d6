/*
 * Supplies a lazy argument for WhiteNoiseFragment, chosen by type. Type 0 returns the
 * NoiseCategory stored as a Serializable under "key_location_page2". Any other type returns the
 * "source" string, falling back to MusicFragment's SOURCE_AIDS.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.health.sleeptracker.network.entity.resp.NoiseCategory;
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment;

import kotlin.jvm.functions.Function0;

public final class LocationPageProvider implements Function0 {

    public final int type;
    public final WhiteNoiseFragment fragment;

    public LocationPageProvider(WhiteNoiseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (type) {
            case 0: {
                WhiteNoiseFragment.Companion companion = WhiteNoiseFragment.Companion;
                Bundle arguments = fragment.getArguments();
                // Null when there are no arguments or the key is absent; a Serializable of another
                // class fails the cast with ClassCastException.
                return (NoiseCategory) (arguments != null ? arguments.getSerializable("key_location_page2") : null);
            }
            default: {
                WhiteNoiseFragment.Companion companion = WhiteNoiseFragment.Companion;
                BaseBundle arguments = fragment.getArguments();
                String source;
                if (arguments != null) {
                    source = arguments.getString("source");
                    if (source != null) {
                        return source;
                    }
                }
                // Reached when the arguments are missing or hold no non-null "source".
                source = MusicFragment.Companion.getSOURCE_AIDS();
                return source;
            }
        }
    }
}
