/*
 * Reads one launch argument from a meditation list fragment on each invocation, with kind
 * selecting the category, the source or the position. Values come from the fragment's current
 * arguments bundle at call time, and each has a fallback for a missing bundle or key.
 */
package com.health.sleeptracker.business.meditation.ui;

import android.os.Bundle;

import com.health.sleeptracker.business.meditation.MeditationRepository;
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment;

import kotlin.jvm.functions.Function0;

public final class MeditationListArgumentReader implements Function0 {
    public final int kind;
    public final MeditationListFragment meditationListFragment;

    public MeditationListArgumentReader(MeditationListFragment meditationListFragment, int kind) {
        this.kind = kind;
        this.meditationListFragment = meditationListFragment;
    }

    @Override
    public final Object invoke() {
        MeditationListFragment meditationListFragment = this.meditationListFragment;
        switch (this.kind) {
            case 0:
                MeditationListFragment.Companion companion = MeditationListFragment.Companion;
                MeditationRepository.MeditationCategory[] values = MeditationRepository.MeditationCategory.values();
                Bundle arguments = meditationListFragment.getArguments();
                // The category is stored as an enum ordinal, not as a serializable. When the
                // bundle or key is missing, the GUIDE_MEDITATION ordinal is used, so values()[that
                // ordinal] yields GUIDE_MEDITATION. An ordinal outside the enum's range throws an
                // ArrayIndexOutOfBoundsException.
                return values[arguments != null ? arguments.getInt("category", MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal()) : MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal()];
            case 1:
                MeditationListFragment.Companion companion2 = MeditationListFragment.Companion;
                Bundle arguments2 = meditationListFragment.getArguments();
                String string = arguments2 != null ? arguments2.getString("source") : null;
                // A null source, whether from a missing bundle or a missing key, is replaced by
                // MusicFragment's SOURCE_AIDS.
                if (string == null) {
                    MusicFragment.Companion companion3 = MusicFragment.Companion;
                    return companion3.getSOURCE_AIDS();
                }
                return string;
            default:
                MeditationListFragment.Companion companion4 = MeditationListFragment.Companion;
                Bundle arguments3 = meditationListFragment.getArguments();
                // Any kind other than 0 or 1 returns the position boxed as an Integer. It is 0
                // when there is no bundle, and also when the key is absent, because that is
                // getInt's default.
                return Integer.valueOf(arguments3 != null ? arguments3.getInt("position") : 0);
        }
    }
}
