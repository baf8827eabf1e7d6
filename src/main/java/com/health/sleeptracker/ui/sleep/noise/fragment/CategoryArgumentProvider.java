/*
 * Supplies a lazy argument read from the arguments of WhiteNoiseAllFragment, chosen by type. Type
 * 0 parses the JSON under "keyNoiseCategory" into a NoiseCategoryInfo, and any other type returns
 * the "source" string. When the arguments are missing, the category falls back to null and the
 * source to MusicFragment's SOURCE_AIDS.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo;
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment;

import kotlin.jvm.functions.Function0;

public final class CategoryArgumentProvider implements Function0 {

    /**
     * Selects what invoke returns; MixesCategoryProvider maps the same two values the other way
     * round.
     */
    public final int type;
    public final WhiteNoiseAllFragment fragment;

    public CategoryArgumentProvider(WhiteNoiseAllFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (type) {
            case 0: {
                WhiteNoiseAllFragment.Companion companion = WhiteNoiseAllFragment.Companion;
                BaseBundle arguments = fragment.getArguments();
                String category;
                if (arguments == null || (category = arguments.getString("keyNoiseCategory")) == null) {
                    category = "";
                }
                // A missing key and an empty string both give null without calling Gson; a Gson
                // exception on malformed JSON is not caught here and leaves invoke.
                return category.length() == 0 ? null
                        : (NoiseCategoryInfo) GsonUtils.getGson().fromJson(category, NoiseCategoryInfo.class);
            }
            default: {
                WhiteNoiseAllFragment.Companion companion = WhiteNoiseAllFragment.Companion;
                BaseBundle arguments = fragment.getArguments();
                String source;
                if (arguments != null) {
                    source = arguments.getString("source");
                    if (source != null) {
                        return source;
                    }
                }
                // Reached when there are no arguments or the "source" entry is missing or null.
                source = MusicFragment.Companion.getSOURCE_AIDS();
                return source;
            }
        }
    }
}
