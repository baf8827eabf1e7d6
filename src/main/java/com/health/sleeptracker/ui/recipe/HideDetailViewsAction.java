/*
 * No-argument action on a recipe details binding that hides one of two placeholder views, picked
 * by the index given at construction, and returns Unit.
 */
package com.health.sleeptracker.ui.recipe;

import android.view.View;

import com.health.sleeptracker.databinding.ActivityRecipeDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideDetailViewsAction implements Function0 {
    /**
     * Fixed at construction; it alone decides which placeholder invoke hides.
     */
    public final int index;
    public final ActivityRecipeDetailsBinding binding;

    public HideDetailViewsAction(ActivityRecipeDetailsBinding binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        ActivityRecipeDetailsBinding binding = this.binding;
        // Index 0 hides placeholderTwo; any other value, such as 1 or -1, falls to the default
        // branch and hides placeholderOne.
        switch (index) {
            case 0:
                {
                    RecipeDetailsActivity.Companion companion = RecipeDetailsActivity.Companion;
                    // With GONE the overlay also stops taking layout space.
                    binding.placeholderTwo.getRoot().setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecipeDetailsActivity.Companion companion = RecipeDetailsActivity.Companion;
                    binding.placeholderOne.getRoot().setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
        }
    }
}
