/*
 * No-argument action on a recipe fragment with two behaviors picked by index. Index 0 asks the
 * fragment's view model to load data with true and returns Unit. Any other index builds a recipe
 * adapter, wires it into the fragment's recycler view with a grid layout and spacing, and hooks
 * item clicks. It then returns the adapter itself rather than Unit.
 */
package com.health.sleeptracker.ui.recipe;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.sleeptracker.databinding.FragmentRecipeBinding;
import com.health.sleeptracker.player.CallbackRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecipeListInitializer implements Function0 {
    public final int index;
    public final RecipeFragment fragment;

    public RecipeListInitializer(RecipeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RecipeFragment fragment = this.fragment;
        switch (index) {
            case 0:
                {
                    RecipeFragment.Companion companion = RecipeFragment.Companion;
                    fragment.getViewModel().loadData(true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecipeFragment.Companion companion = RecipeFragment.Companion;
                    BaseQuickAdapter adapter = fragment.new RecipeAdapter();
                    FragmentRecipeBinding binding = fragment.getBinding();
                    // The binding is fetched again before each view step, and each step is skipped
                    // when it is null. The adapter is still created, given its click listener and
                    // returned.
                    if (binding != null) {
                        binding.recyclerView.setAdapter(adapter);
                    }
                    // Two-column vertical grid
                    GridLayoutManager manager = new GridLayoutManager(fragment.requireContext(), 2, 1, false);
                    FragmentRecipeBinding binding1 = fragment.getBinding();
                    if (binding1 != null) {
                        binding1.recyclerView.setLayoutManager(manager);
                    }
                    FragmentRecipeBinding binding2 = fragment.getBinding();
                    if (binding2 != null) {
                        // Spacing is 10 dp converted to pixels for the current screen density.
                        binding2.recyclerView.addItemDecoration(new RecipeFragment.SpaceItemDecoration(SizeUtils.dp2px(10.0F)));
                    }
                    adapter.setOnItemClickListener(new CallbackRouter(adapter, fragment, 10));
                    return adapter;
                }
        }
    }
}
