/*
 * Handles a click on one of the three single-choice options on the bedtime question screen, with
 * one instance per option distinguished by index. Each click hands the three item roots to the
 * fragment's selectOption with the clicked one first. It then reports an option-click event tagged
 * Bedtime, stores the matching Time value through setSleepTime and calls refreshEnable(true) on
 * the view model.
 */
package com.health.sleeptracker.business.plan.ui.question;

import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.databinding.FragmentPlanQuestionSleepTimeBinding;
import com.health.sleeptracker.track.EventReport;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin Function1, so it can be passed where a one-argument lambda is expected. invoke ignores
 * its view argument and acts only on the stored index.
 */
public final class PlanQuestionSleepTimeOptionClick implements Function1 {
    // 0: first option, 1: second option, otherwise third option
    public final int index;

    public final PlanQuestionSleepTimeFragment fragment;

    public final FragmentPlanQuestionSleepTimeBinding binding;

    public PlanQuestionSleepTimeOptionClick(PlanQuestionSleepTimeFragment planQuestionSleepTimeFragment, FragmentPlanQuestionSleepTimeBinding fragmentPlanQuestionSleepTimeBinding, int index) {
        this.index = index;
        this.fragment = planQuestionSleepTimeFragment;
        this.binding = fragmentPlanQuestionSleepTimeBinding;
    }

    @Override
    public final Object invoke(Object view) {
        FragmentPlanQuestionSleepTimeBinding binding = this.binding;
        PlanQuestionSleepTimeFragment planQuestionSleepTimeFragment = this.fragment;
        // Indices 0 and 1 map to Time1 and Time2. Every other value, for example 2 or 9, maps to
        // Time3.
        switch (this.index) {
            case 0:
                // This selectOption takes only the three roots, with no binding. The first root is
                // the picked one and the other two follow in item order.
                planQuestionSleepTimeFragment.selectOption(binding.item1.getRoot(), binding.item2.getRoot(), binding.item3.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "Bedtime")}, "SleepPlan_Step_Option_Click", false);
                planQuestionSleepTimeFragment.getViewModel().setSleepTime(PlanRepository.QuestionSleepTimeType.Time1);
                planQuestionSleepTimeFragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
            case 1:
                planQuestionSleepTimeFragment.selectOption(binding.item2.getRoot(), binding.item1.getRoot(), binding.item3.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "Bedtime")}, "SleepPlan_Step_Option_Click", false);
                planQuestionSleepTimeFragment.getViewModel().setSleepTime(PlanRepository.QuestionSleepTimeType.Time2);
                planQuestionSleepTimeFragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
            default:
                // The default branch mirrors the first two: select, report, store the time, then
                // enable. Only the item order and the Time value change.
                planQuestionSleepTimeFragment.selectOption(binding.item3.getRoot(), binding.item1.getRoot(), binding.item2.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "Bedtime")}, "SleepPlan_Step_Option_Click", false);
                planQuestionSleepTimeFragment.getViewModel().setSleepTime(PlanRepository.QuestionSleepTimeType.Time3);
                planQuestionSleepTimeFragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
        }
    }
}
