/*
 * Handles a click on one of the three single-choice options on the sleep-difficulty question
 * screen. One instance is built per option, and instances differ only by index. A click passes the
 * option views to the fragment's selectOption with the clicked one first. It then logs an
 * option-click event tagged DifficultySleep, stores the matching Hard type in the view model and
 * calls refreshEnable(true).
 */
package com.health.sleeptracker.business.plan.ui.question;

import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.databinding.FragmentPlanQuestionSleepHardBinding;
import com.health.sleeptracker.track.EventReport;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * As a Kotlin Function1 it can be passed wherever a one-argument lambda is expected. The clicked
 * view it receives is ignored, so the field values alone decide what happens.
 */
public final class PlanQuestionSleepHardOptionClick implements Function1 {
    // 0: first option, 1: second option, otherwise third option
    public final int index;

    public final PlanQuestionSleepHardFragment fragment;

    public final FragmentPlanQuestionSleepHardBinding binding;

    /**
     * The fragment comes before the binding in this constructor. The target-question handler takes
     * them the other way round.
     */
    public PlanQuestionSleepHardOptionClick(PlanQuestionSleepHardFragment planQuestionSleepHardFragment, FragmentPlanQuestionSleepHardBinding fragmentPlanQuestionSleepHardBinding, int index) {
        this.index = index;
        this.fragment = planQuestionSleepHardFragment;
        this.binding = fragmentPlanQuestionSleepHardBinding;
    }

    @Override
    public final Object invoke(Object view) {
        FragmentPlanQuestionSleepHardBinding binding = this.binding;
        PlanQuestionSleepHardFragment fragment = this.fragment;
        // Any index other than 0 or 1 falls to the default branch. For example, index 2 and index
        // 5 both record Hard3 and select the third item.
        switch (this.index) {
            case 0:
                // The binding goes first, then the clicked option's root, then the two unselected
                // roots in layout order. The same steps follow in every case: select, report, set
                // the type, then enable.
                fragment.selectOption(binding, binding.questionItemFirst.getRoot(), binding.questionItemSecond.getRoot(), binding.questionItemThird.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "DifficultySleep")}, "SleepPlan_Step_Option_Click", false);
                fragment.getViewModel().setHardType(PlanRepository.QuestionSleepHardType.Hard1);
                fragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
            case 1:
                fragment.selectOption(binding, binding.questionItemSecond.getRoot(), binding.questionItemFirst.getRoot(), binding.questionItemThird.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "DifficultySleep")}, "SleepPlan_Step_Option_Click", false);
                fragment.getViewModel().setHardType(PlanRepository.QuestionSleepHardType.Hard2);
                fragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
            default:
                fragment.selectOption(binding, binding.questionItemThird.getRoot(), binding.questionItemFirst.getRoot(), binding.questionItemSecond.getRoot());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "DifficultySleep")}, "SleepPlan_Step_Option_Click", false);
                fragment.getViewModel().setHardType(PlanRepository.QuestionSleepHardType.Hard3);
                fragment.getViewModel().refreshEnable(true);
                return Unit.INSTANCE;
        }
    }
}
