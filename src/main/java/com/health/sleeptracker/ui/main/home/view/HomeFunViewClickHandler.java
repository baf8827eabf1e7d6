/*
 * Click callback that forwards any click to the function layout's arrow image by calling
 * performClick, so the arrow's own click listener handles it. All three type values run the same
 * code, and the argument is ignored.
 */
package com.health.sleeptracker.ui.main.home.view;

import com.health.sleeptracker.databinding.LayoutHomeFunctionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeFunViewClickHandler implements Function1 {
    // Selects which click handler this instance runs
    public final int type;
    public final LayoutHomeFunctionBinding binding;

    /**
     * The binding must be non-null, since every branch of invoke dereferences it.
     */
    public HomeFunViewClickHandler(LayoutHomeFunctionBinding layoutHomeFunctionBinding, int type) {
        this.type = type;
        this.binding = layoutHomeFunctionBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutHomeFunctionBinding binding = this.binding;
        switch (this.type) {
            case 0:
                binding.arrowImage.performClick();
                return Unit.INSTANCE;
            case 1:
                binding.arrowImage.performClick();
                return Unit.INSTANCE;
            default:
                binding.arrowImage.performClick();
                return Unit.INSTANCE;
        }
    }
}
