/*
 * Action that hides the big placeholder's root view in the health fragment's layout. It uses GONE,
 * so the view also takes no space. The binding is captured when the action is built, and invoking
 * it returns Unit.
 */
package com.health.sleeptracker.ui.main.health;

import android.view.View;

import com.health.sleeptracker.databinding.FragmentHealthBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HealthHideAction implements Function0 {
    public final FragmentHealthBinding binding;

    public HealthHideAction(FragmentHealthBinding fragmentHealthBinding) {
        this.binding = fragmentHealthBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.binding.bigPlaceholderBinding.getRoot().setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
