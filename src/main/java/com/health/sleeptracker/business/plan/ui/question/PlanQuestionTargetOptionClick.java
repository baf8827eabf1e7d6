/*
 * Handles a click on one of the four goal options on a multi-select question screen. Rather than
 * picking one item exclusively, each click flips the clicked item's selected state. It then
 * reports an option-click event tagged Goal and passes the matching Target value and the item's
 * new state to the view model. No refreshEnable call happens here, unlike in the single-choice
 * handlers.
 */
package com.health.sleeptracker.business.plan.ui.question;

import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.databinding.FragmentPlanQuestionTargetBinding;
import com.health.sleeptracker.track.EventReport;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One instance exists per goal item, and the index fixes which item and which Target it touches.
 */
public final class PlanQuestionTargetOptionClick implements Function1 {
    // 0..2: first to third target, otherwise fourth target
    public final int index;

    public final FragmentPlanQuestionTargetBinding binding;

    public final PlanQuestionTargetFragment fragment;

    /**
     * The binding comes before the fragment in this constructor, the reverse of the
     * sleep-difficulty handler.
     */
    public PlanQuestionTargetOptionClick(FragmentPlanQuestionTargetBinding fragmentPlanQuestionTargetBinding, PlanQuestionTargetFragment planQuestionTargetFragment, int index) {
        this.index = index;
        this.binding = fragmentPlanQuestionTargetBinding;
        this.fragment = planQuestionTargetFragment;
    }

    @Override
    public final Object invoke(Object view) {
        FragmentPlanQuestionTargetBinding binding = this.binding;
        PlanQuestionTargetFragment planQuestionTargetFragment = this.fragment;
        // Indices 0 to 2 have their own branches. Any other value, such as 3 or 10, toggles item4
        // and sends Target4.
        switch (this.index) {
            case 0:
                // Toggling lets the same item be turned on and off. An unselected item1 becomes
                // selected on the first click and unselected again on the second.
                binding.item1.setSelected(!binding.item1.isSelected());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "Goal")}, "SleepPlan_Step_Option_Click", false);
                // The state is read after the toggle, so the view model gets the new value. A
                // first click sends (Target1, true) and a second click sends (Target1, false).
                planQuestionTargetFragment.getViewModel().refreshQuestionSelect(PlanRepository.QuestionTargetType.Target1, binding.item1.isSelected());
                return Unit.INSTANCE;
            case 1:
                binding.item2.setSelected(!binding.item2.isSelected());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "Goal")}, "SleepPlan_Step_Option_Click", false);
                planQuestionTargetFragment.getViewModel().refreshQuestionSelect(PlanRepository.QuestionTargetType.Target2, binding.item2.isSelected());
                return Unit.INSTANCE;
            case 2:
                binding.item3.setSelected(!binding.item3.isSelected());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "Goal")}, "SleepPlan_Step_Option_Click", false);
                planQuestionTargetFragment.getViewModel().refreshQuestionSelect(PlanRepository.QuestionTargetType.Target3, binding.item3.isSelected());
                return Unit.INSTANCE;
            default:
                binding.item4.setSelected(!binding.item4.isSelected());
                EventReport.INSTANCE.reportEvent(new Pair[]{TuplesKt.to("From", "Goal")}, "SleepPlan_Step_Option_Click", false);
                planQuestionTargetFragment.getViewModel().refreshQuestionSelect(PlanRepository.QuestionTargetType.Target4, binding.item4.isSelected());
                return Unit.INSTANCE;
        }
    }
}
