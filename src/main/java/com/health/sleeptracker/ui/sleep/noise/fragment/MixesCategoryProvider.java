/*
 * Supplies a lazy argument for WhiteNoiseMixesFragment, chosen by type. Type 0 returns the
 * "source" string, with MusicFragment's SOURCE_AIDS as fallback. Any other type parses the JSON
 * under "keyNoiseCategory" into a NoiseCategoryInfo. This type mapping is the reverse of the one
 * in CategoryArgumentProvider.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo;
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment;

import kotlin.jvm.functions.Function0;

public final class MixesCategoryProvider implements Function0 {

    /**
     * 0 selects the source and any other value the category.
     */
    public final int type;
    public final WhiteNoiseMixesFragment fragment;

    public MixesCategoryProvider(WhiteNoiseMixesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (type) {
            case 0: {
                WhiteNoiseMixesFragment.Companion companion = WhiteNoiseMixesFragment.Companion;
                BaseBundle arguments = fragment.getArguments();
                String source;
                if (arguments != null) {
                    source = arguments.getString("source");
                    if (source != null) {
                        return source;
                    }
                }
                source = MusicFragment.Companion.getSOURCE_AIDS();
                return source;
            }
            default: {
                WhiteNoiseMixesFragment.Companion companion = WhiteNoiseMixesFragment.Companion;
                BaseBundle arguments = fragment.getArguments();
                String category;
                // A missing bundle, a missing key and a null entry all become the empty string,
                // which gives null below without calling Gson.
                if (arguments == null || (category = arguments.getString("keyNoiseCategory")) == null) {
                    category = "";
                }
                NoiseCategoryInfo temp = null;
                try {
                    // Any exception from parsing is caught and becomes null, so to the caller
                    // malformed JSON looks the same as a missing category.
                    temp = category.length() == 0 ? null : (NoiseCategoryInfo) GsonUtils.getGson().fromJson(category, NoiseCategoryInfo.class);
                } catch (Exception e) {
                }
                return temp;
            }
        }
    }
}
