/*
 * Reads one launch argument from a meditation fragment each time it is invoked, with kind choosing
 * which one. The bundle is read at call time, not at construction, so the result reflects whatever
 * arguments the fragment holds at that moment.
 */
package com.health.sleeptracker.business.meditation.ui;

import android.os.Bundle;

import com.health.sleeptracker.business.meditation.MeditationRepository;
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment;

import kotlin.jvm.functions.Function0;

public final class MeditationArgumentReader implements Function0 {
    public final int kind;
    public final MeditationFragment meditationFragment;

    public MeditationArgumentReader(MeditationFragment meditationFragment, int kind) {
        this.kind = kind;
        this.meditationFragment = meditationFragment;
    }

    @Override
    public final Object invoke() {
        MeditationFragment meditationFragment = this.meditationFragment;
        switch (this.kind) {
            case 0:
                MeditationFragment.Companion companion = MeditationFragment.Companion;
                Bundle arguments = meditationFragment.getArguments();
                // Kind 0 returns the serialized category, or null when the fragment has no
                // arguments bundle or the key is absent. A stored value of another type would fail
                // this cast.
                return (MeditationRepository.MeditationCategory) (arguments != null ? arguments.getSerializable("category") : null);
            default:
                MeditationFragment.Companion companion2 = MeditationFragment.Companion;
                Bundle arguments2 = meditationFragment.getArguments();
                String string = arguments2 != null ? arguments2.getString("source") : null;
                // A missing bundle and a missing "source" key both end here, so callers never get
                // null for the source. They get MusicFragment's SOURCE_AIDS value instead.
                if (string == null) {
                    MusicFragment.Companion companion3 = MusicFragment.Companion;
                    return companion3.getSOURCE_AIDS();
                }
                return string;
        }
    }
}
