/*
 * Click callback that forwards a click to the home header layout by calling performClick on it, so
 * the header's own click listener handles it. Type 0 and every other type run identical code, and
 * the argument is ignored.
 */
package com.health.sleeptracker.ui.main.home.view;

import com.health.sleeptracker.databinding.LayoutHomeHeadBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeHeadClickHandler implements Function1 {
    // Selects which click handler this instance runs
    public final int type;
    public final LayoutHomeHeadBinding binding;

    public HomeHeadClickHandler(LayoutHomeHeadBinding layoutHomeHeadBinding, int type) {
        this.type = type;
        this.binding = layoutHomeHeadBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutHomeHeadBinding binding = this.binding;
        switch (this.type) {
            case 0:
                binding.headerLayout.performClick();
                return Unit.INSTANCE;
            default:
                binding.headerLayout.performClick();
                return Unit.INSTANCE;
        }
    }
}
