/*
 * Handles taps on the two report selectors of PlanChildReportFragment. Kind 0 asks the fragment to
 * redraw with updateReport(true) and any other kind with updateReport(false), and each returns
 * early without redrawing while its guard view in the binding is selected.
 */
package com.health.sleeptracker.business.plan.ui;

import android.view.View;

import com.health.sleeptracker.databinding.FragmentPlanChildReportBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanChildReportClickHandler implements Function1 {

    // Selects which callback this instance performs
    public final int kind;
    public final FragmentPlanChildReportBinding binding;
    public final PlanChildReportFragment fragment;

    public PlanChildReportClickHandler(FragmentPlanChildReportBinding fragmentPlanChildReportBinding, PlanChildReportFragment planChildReportFragment, int kind) {
        this.kind = kind;
        this.binding = fragmentPlanChildReportBinding;
        this.fragment = planChildReportFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PlanChildReportFragment planChildReportFragment = this.fragment;
        FragmentPlanChildReportBinding fragmentPlanChildReportBinding = this.binding;
        int kind = this.kind;
        View view = (View) obj;
        PlanChildReportFragment.Companion companion = PlanChildReportFragment.Companion;
        // Kind 0 is blocked by plainTextSecond being selected and passes true; every other kind is
        // blocked by plainTextFirst and passes false.
        switch (kind) {
            case 0:
                if (fragmentPlanChildReportBinding.plainTextSecond.isSelected()) {
                    return Unit.INSTANCE;
                }
                planChildReportFragment.updateReport(true);
                return Unit.INSTANCE;
            default:
                if (fragmentPlanChildReportBinding.plainTextFirst.isSelected()) {
                    return Unit.INSTANCE;
                }
                planChildReportFragment.updateReport(false);
                return Unit.INSTANCE;
        }
    }
}
