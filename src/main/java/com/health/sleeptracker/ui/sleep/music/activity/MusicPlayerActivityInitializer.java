/*
 * Supplies values on demand through Function0 for a music player activity, one per selector value:
 * the opening source, the item id, the meditation category, or the meditation record itself.
 * Selectors 0 to 2 read extras from the activity's launch intent, with fallbacks when the intent
 * is absent. Any other selector first records the current id as played and persists that list per
 * language. It then looks the meditation up using the activity's id and category getters, so both
 * must be resolvable when it runs.
 */
package com.health.sleeptracker.ui.sleep.music.activity;

import android.content.Intent;

import com.health.sleeptracker.business.meditation.MeditationRepository;
import com.health.sleeptracker.ui.sleep.OpenFrom;
import com.health.sleeptracker.utils.LanguageUtils;
import com.health.sleeptracker.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MusicPlayerActivityInitializer implements Function0 {
    /**
     * Picks what invoke returns: 0 the opening source, 1 the item id, 2 the category, and any
     * other value the meditation lookup.
     */
    public final int which;
    public final MusicPlayerActivity activity;

    public MusicPlayerActivityInitializer(MusicPlayerActivity musicPlayerActivity, int which) {
        this.which = which;
        this.activity = musicPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.which;
        int id = 0;
        MusicPlayerActivity musicPlayerActivity = this.activity;
        switch (i) {
            case 0:
                MusicPlayerActivity.Companion companion = MusicPlayerActivity.Companion;
                OpenFrom[] openFroms = OpenFrom.values();
                Intent intent2 = musicPlayerActivity.getIntent();
                // The stored int is used as an index into OpenFrom.values(), with 22 when the
                // intent or extra is missing; an index outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                return openFroms[intent2 != null ? intent2.getIntExtra("extra_key_from", 22) : 22];
            case 1:
                MusicPlayerActivity.Companion companion2 = MusicPlayerActivity.Companion;
                Intent intent3 = musicPlayerActivity.getIntent();
                if (intent3 != null) {
                    // With no intent the id stays 0.
                    id = intent3.getIntExtra("key_id", 0);
                }
                return Integer.valueOf(id);
            case 2:
                MusicPlayerActivity.Companion companion3 = MusicPlayerActivity.Companion;
                MeditationRepository.MeditationCategory[] meditationCategories = MeditationRepository.MeditationCategory.values();
                int categoryIndex = MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal();
                Intent intent4 = musicPlayerActivity.getIntent();
                if (intent4 != null) {
                    // The category travels as an enum ordinal; GUIDE_MEDITATION's ordinal is the
                    // fallback both for a null intent and for an absent extra.
                    categoryIndex = intent4.getIntExtra("category", MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal());
                }
                return meditationCategories[categoryIndex];
            default:
                MusicPlayerActivity.Companion companion4 = MusicPlayerActivity.Companion;
                MeditationRepository musicRepository = MeditationRepository.INSTANCE;
                String valueOf = String.valueOf(musicPlayerActivity.getCategoryIdLazy());
                List list = MeditationRepository.playedMeditationList;
                ArrayList arrayList = new ArrayList(list);
                // The id string is appended only if absent, so repeated opens of the same item
                // keep one entry; a new copy is built and assigned back to the shared field.
                if (arrayList.indexOf(valueOf) == -1) {
                    arrayList.add(valueOf);
                }
                MeditationRepository.playedMeditationList = arrayList;
                // The key carries the current language as a suffix, so each language keeps its own
                // played list.
                MMKVUtils.putArray("key_played_meditation_list" + LanguageUtils.INSTANCE.currentLanguage(), arrayList, false);
                MeditationRepository.MeditationCategory meditationCategory = musicPlayerActivity.getMeditationCategoryLazy();
                // Returns whatever findMeditationById yields for this id and category.
                return MeditationRepository.INSTANCE.findMeditationById(musicPlayerActivity.getCategoryIdLazy(), meditationCategory);
        }
    }
}
