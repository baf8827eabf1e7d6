/*
 * Supplies PlanActivity's launch arguments from its Intent: kind 0 returns the PlanTabType whose
 * ordinal is stored under KeyPlanTabType, defaulting to DailyPlan, and any other kind returns the
 * boxed KeyToWeekIndex extra, defaulting to 1.
 */
package com.health.sleeptracker.business.plan.ui;

import com.health.sleeptracker.business.plan.entity.PlanTabType;

import kotlin.jvm.functions.Function0;

public final class PlanIntentArgsProvider implements Function0 {

    // Selects which intent extra is read
    public final int kind;
    public final PlanActivity activity;

    public PlanIntentArgsProvider(PlanActivity planActivity, int kind) {
        this.kind = kind;
        this.activity = planActivity;
    }

    @Override
    public final Object invoke() {
        PlanActivity planActivity = this.activity;
        switch (this.kind) {
            case 0: {
                PlanActivity.Companion companion = PlanActivity.Companion;
                // The extra is used as an index into PlanTabType entries, so a value outside the
                // enum's range throws instead of falling back to the default.
                return (PlanTabType) PlanTabType.getEntries().get(planActivity.getIntent().getIntExtra("KeyPlanTabType", PlanTabType.DailyPlan.ordinal()));
            }
            default: {
                PlanActivity.Companion companion = PlanActivity.Companion;
                return Integer.valueOf(planActivity.getIntent().getIntExtra("KeyToWeekIndex", 1));
            }
        }
    }
}
