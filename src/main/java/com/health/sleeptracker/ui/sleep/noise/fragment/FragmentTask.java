/*
 * A Runnable that takes two untyped arguments whose meaning depends on type. For type 0 they are a
 * WhiteNoiseFragment and its FragmentWhiteNoiseBinding, and the task moves the view pager to the
 * tab of the fragment's requested category. Any other type hands a copy of a list to a
 * MixesEventHandler.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment;

import com.health.sleeptracker.databinding.FragmentWhiteNoiseBinding;
import com.health.sleeptracker.network.entity.resp.NoiseCategory;
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo;
import com.health.sleeptracker.utils.LogExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FragmentTask implements Runnable {

    public final int type;
    /**
     * Type 0: the WhiteNoiseFragment; other types: the MixesEventHandler that receives the list.
     */
    public final Object argument1;
    /**
     * Type 0: the binding whose viewPager is moved; other types: the List to copy.
     */
    public final Object argument2;

    public FragmentTask(Object argument1, Object argument2, final int type) {
        this.type = type;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                WhiteNoiseFragment.Companion companion = WhiteNoiseFragment.Companion;
                // MIXES stands in when the fragment's lazy category is null, so the search always
                // has an id to look for.
                NoiseCategory category = NoiseCategory.MIXES;
                WhiteNoiseFragment fragment = (WhiteNoiseFragment) argument1;
                NoiseCategory value = (NoiseCategory) fragment.getCategoryLazy().getValue();
                if (value != null) {
                    category = value;
                }

                // Logs the lazy value itself, which prints null when the MIXES default is in use.
                LogExtKt.logDebug("locationPage:" + (NoiseCategory) fragment.getCategoryLazy().getValue());
                Iterator iterator = fragment.getCategories().iterator();

                // position of the requested category among the tabs, -1 when absent
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }

                    // Compares each tab's categoryId with the requested id; with tab ids 3, 7 and
                    // 9 and a requested id of 7 the loop stops at position 1.
                    if (((NoiseCategoryInfo) iterator.next()).getCategoryId() == category.getId()) {
                        break;
                    }
                    position++;
                }

                // The pager stays where it is when no tab matches.
                if (position >= 0) {
                    ((FragmentWhiteNoiseBinding) argument2).viewPager.setCurrentItem(position);
                }
                return;
            }
            default: {
                // The handler gets its own copy, so later changes to the passed list do not reach
                // it.
                ArrayList result = new ArrayList((Collection) (List) argument2);
                ((MixesEventHandler) argument1).invoke(result);
                return;
            }
        }
    }
}
