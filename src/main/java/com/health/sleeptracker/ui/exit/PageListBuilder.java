/*
 * Fills the dialog's pages and titles lists in a fixed order of sixteen features. Each fragment is
 * appended together with a matching (name, resource id) pair, so the two lists stay index-aligned.
 * A true argument adds every feature; otherwise a feature is added only when its usage lookup
 * returns false. Every fragment gets the same close callback, which advances the dialog through
 * goNextPageClosePage.
 */
package com.health.sleeptracker.ui.exit;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.utils.MMKVUtils;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * FuncDialog 页面列表构建器 — 添加功能页面到 pages，并把 (名称, 资源 id) 添加到 titles。
 * 参数为 true 时添加全部页面，否则只添加尚未使用过的功能。
 */
public final class PageListBuilder implements Function1<Object, Unit> {
    /**
     * Shared with the caller and only appended to, never cleared here, so calling invoke twice on
     * the same lists duplicates entries.
     */
    public final ArrayList pages;
    public final FuncDialog dialog;
    /**
     * Grows in step with pages: entry i names the fragment at index i of pages.
     */
    public final ArrayList titles;

    /**
     * Keeps references to the given lists, so the caller reads the results from its own lists
     * after invoke.
     */
    public PageListBuilder(ArrayList pages, FuncDialog dialog, ArrayList titles) {
        this.pages = pages;
        this.dialog = dialog;
        this.titles = titles;
    }

    @Override
    public Unit invoke(Object arg) {
        // The cast unboxes the argument, so a null argument throws NullPointerException.
        boolean today = (boolean) arg;
        final FuncDialog dialog = this.dialog;
        final ArrayList pages = this.pages;
        final ArrayList titles = this.titles;
        // dialog.goNextPageClosePage as the pages' close callback
        final kotlin.jvm.functions.Function0<Unit> goNext = () -> {
            // One lambda is built per invoke and handed to all pages; it only forwards to the
            // dialog, so closing any page advances the dialog the same way.
            dialog.goNextPageClosePage();
            return Unit.INSTANCE;
        };
        // 1: SleepMonitor
        if (today || !CacheControl.INSTANCE.isUseSleepMonitor()) {
            // SleepMonitor's usage flag comes from CacheControl, while the other fifteen features
            // read theirs through MMKVUtils.getBoolean.
            pages.add(FuncSleepMonitorFragment.Companion.newInstance(goNext));
            titles.add(new Pair("SleepMonitor", Integer.valueOf(2131298976)));
        }
        // 2: Music
        if (today || !MMKVUtils.getBoolean("key_use_music", false, true)) {
            // Music, WhiteNoise, Story and Meditate all use FuncAidsFragment. The name string
            // passed to newInstance tells these instances apart and matches the name in the title
            // pair.
            pages.add(FuncAidsFragment.Companion.newInstance("Music", goNext));
            titles.add(new Pair("Music", Integer.valueOf(2131299074)));
        }
        // 3: WhiteNoise
        if (today || !MMKVUtils.getBoolean("key_use_WhiteNoise", false, true)) {
            pages.add(FuncAidsFragment.Companion.newInstance("WhiteNoise", goNext));
            titles.add(new Pair("WhiteNoise", Integer.valueOf(2131298934)));
        }
        // 4: HR
        if (today || !MMKVUtils.getBoolean("key_use_HR", false, true)) {
            pages.add(FuncHrFragment.Companion.newInstance(goNext));
            titles.add(new Pair("HR", Integer.valueOf(2131298817)));
        }
        // 5: BP
        if (today || !MMKVUtils.getBoolean("key_use_BP", false, true)) {
            pages.add(FuncBpFragment.Companion.newInstance(goNext));
            titles.add(new Pair("BP", Integer.valueOf(2131298738)));
        }
        // 6: Dreams
        if (today || !MMKVUtils.getBoolean("key_use_Dreams", false, true)) {
            pages.add(FuncDreamsFragment.Companion.newInstance(goNext));
            titles.add(new Pair("Dreams", Integer.valueOf(2131298784)));
        }
        // 7: Aofbook
        if (today || !MMKVUtils.getBoolean("key_use_Aofbook", false, true)) {
            pages.add(FuncAnswerFragment.Companion.newInstance(goNext));
            titles.add(new Pair("Aofbook", Integer.valueOf(2131298744)));
        }
        // 8: Steps
        if (today || !MMKVUtils.getBoolean("key_use_Steps", false, true)) {
            pages.add(FuncStepFragment.Companion.newInstance(goNext));
            titles.add(new Pair("Steps", Integer.valueOf(2131298806)));
        }
        // 9: Story
        if (today || !MMKVUtils.getBoolean("key_use_Story", false, true)) {
            pages.add(FuncAidsFragment.Companion.newInstance("Story", goNext));
            titles.add(new Pair("Story", Integer.valueOf(2131298998)));
        }
        // 10: SleepTest
        if (today || !MMKVUtils.getBoolean("key_use_SleepTest", false, true)) {
            pages.add(FuncSleepTestFragment.Companion.newInstance(goNext));
            titles.add(new Pair("SleepTest", Integer.valueOf(2131298943)));
        }
        // 11: Meditate
        if (today || !MMKVUtils.getBoolean("key_use_Meditate", false, true)) {
            pages.add(FuncAidsFragment.Companion.newInstance("Meditate", goNext));
            titles.add(new Pair("Meditate", Integer.valueOf(2131298886)));
        }
        // 12: Breathe
        if (today || !MMKVUtils.getBoolean("key_use_Breathe", false, true)) {
            pages.add(FuncBreathFragment.Companion.newInstance(goNext));
            titles.add(new Pair("Breathe", Integer.valueOf(2131298747)));
        }
        // 13: Water
        if (today || !MMKVUtils.getBoolean("key_use_Water", false, true)) {
            pages.add(FuncWaterFragment.Companion.newInstance(goNext));
            titles.add(new Pair("Water", Integer.valueOf(2131299036)));
        }
        // 14: Science
        if (today || !MMKVUtils.getBoolean("key_use_Science", false, true)) {
            pages.add(FuncScienceFragment.Companion.newInstance(goNext));
            titles.add(new Pair("Science", Integer.valueOf(2131298979)));
        }
        // 15: BloodSugar
        if (today || !MMKVUtils.getBoolean("key_use_BloodSugar", false, true)) {
            pages.add(FuncBloodSugarFragment.Companion.newInstance(goNext));
            titles.add(new Pair("BloodSugar", Integer.valueOf(2131298739)));
        }
        // 16: Horoscope
        if (today || !MMKVUtils.getBoolean("key_use_Horoscope", false, true)) {
            pages.add(FuncHoroscopeFragment.Companion.newInstance(goNext));
            titles.add(new Pair("Horoscope", Integer.valueOf(2131298825)));
        }
        // Example: with a false argument and only the HR and Water lookups returning false, pages
        // gets two fragments and titles holds the HR pair then the Water pair, in that order.
        return Unit.INSTANCE;
    }
}
