/*
 * Handles a click on one of the three single-choice options on the sleep-quality question screen,
 * with one instance per option told apart by index. A click hands the three item roots to the
 * fragment's showSelected with the clicked one first. It then reports an option-click event tagged
 * SleepQuality and writes the matching Quality value into the view model. Last, it calls
 * refreshEnable with true, whichever option was picked.
 */
package com.health.sleeptracker.business.plan.ui.question;

import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.databinding.FragmentPlanQuestionSleepQualityBinding;
import com.health.sleeptracker.track.EventReport;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 so an instance can be used directly as a click lambda. The view argument
 * passed to invoke is never read.
 */
public final class PlanQuestionSleepQualityOptionClick implements Function1 {
    // 0: first option, 1: second option, otherwise third option
    public final int index;

    public final PlanQuestionSleepQualityFragment fragment;

    public final FragmentPlanQuestionSleepQualityBinding binding;

    public PlanQuestionSleepQualityOptionClick(PlanQuestionSleepQualityFragment planQuestionSleepQualityFragment, FragmentPlanQuestionSleepQualityBinding fragmentPlanQuestionSleepQualityBinding, int index) {
        this.index = index;
        this.fragment = planQuestionSleepQualityFragment;
        this.binding = fragmentPlanQuestionSleepQualityBinding;
    }

    @Override
    public final Object invoke(Object view) {
        FragmentPlanQuestionSleepQualityBinding binding = this.binding;
        PlanQuestionSleepQualityFragment planQuestionSleepQualityFragment = this.fragment;
        // Only 0 and 1 have their own branches. Any other index, such as 2 or -1, records Quality3
        // and puts item3 first.
        switch (this.index) {
            case 0:
                // Unlike the sleep-difficulty handler, showSelected receives no binding, only the
                // three roots with the chosen one first.
                planQuestionSleepQualityFragment.showSelected(binding.item1.getRoot(), binding.item2.getRoot(), binding.item3.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "SleepQuality")}, "SleepPlan_Step_Option_Click", false);
                planQuestionSleepQualityFragment.getViewModel().setQuality(PlanRepository.QuestionSleepQualityType.Quality1);
                planQuestionSleepQualityFragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
            case 1:
                // Index 1 puts item2 first and keeps item1 ahead of item3 for the unselected pair.
                planQuestionSleepQualityFragment.showSelected(binding.item2.getRoot(), binding.item1.getRoot(), binding.item3.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "SleepQuality")}, "SleepPlan_Step_Option_Click", false);
                planQuestionSleepQualityFragment.getViewModel().setQuality(PlanRepository.QuestionSleepQualityType.Quality2);
                planQuestionSleepQualityFragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
            default:
                planQuestionSleepQualityFragment.showSelected(binding.item3.getRoot(), binding.item1.getRoot(), binding.item2.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "SleepQuality")}, "SleepPlan_Step_Option_Click", false);
                planQuestionSleepQualityFragment.getViewModel().setQuality(PlanRepository.QuestionSleepQualityType.Quality3);
                planQuestionSleepQualityFragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
        }
    }
}
