/*
 * Routes clicks from PlanSolutionActivity through one Function1 class whose kind picks the action.
 * Kind 0 reports the close click and shows an interstitial whose follow-up is left to
 * PlanSolutionActivityAdFinish1, and kind 1 replays the activity's back-press callback. Kind 2
 * wipes the stored answers, resets the plan step and restarts the questionnaire. Any other kind
 * saves the plan for VIP users and otherwise offers PlanSolutionUnlockDialog. Every branch ignores
 * the invoke argument and returns Unit.INSTANCE.
 */
package com.health.sleeptracker.business.plan.ui;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.ad.AdControl;
import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.business.plan.entity.PlanCurAnswer;
import com.health.sleeptracker.business.plan.entity.PlanStep;
import com.health.sleeptracker.business.plan.ui.question.PlanQuestionActivity;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanSolutionClickHandler implements Function1 {

    // Selects which callback this instance performs
    public final int kind;
    public final PlanSolutionActivity activity;

    public PlanSolutionClickHandler(PlanSolutionActivity planSolutionActivity, int kind) {
        this.kind = kind;
        this.activity = planSolutionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PlanSolutionActivity planSolutionActivity = this.activity;
        switch (this.kind) {
            case 0: {
                PlanSolutionActivity.Companion companion = PlanSolutionActivity.Companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_Plan_Close_Click");
                planSolutionActivity.getClass();
                AdControl adControl = AdControl.instance;
                // The handler returns right after handing off; work that follows the interstitial
                // belongs in PlanSolutionActivityAdFinish1.
                AdControl.showInter(planSolutionActivity, "SleepPlan_Plan_Close", new PlanSolutionActivityAdFinish1(planSolutionActivity));
                return Unit.INSTANCE;
            }
            case 1: {
                // The field may be null if no callback is registered, in which case the click has
                // no effect.
                OnBackPressedCallback onBackPressedCallback = planSolutionActivity.backPressedCallback;
                if (onBackPressedCallback != null) {
                    onBackPressedCallback.handleOnBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PlanSolutionActivity.Companion companion = PlanSolutionActivity.Companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_Plan_Again_Click");
                PlanRepository planRepository = PlanRepository.INSTANCE;
                // A fresh PlanCurAnswer replaces the in-memory answer and is also written under
                // key_plan_cur_answer, so old answers survive neither in memory nor in storage;
                // the step is reset to stepNone before the questionnaire opens.
                PlanCurAnswer planCurAnswer = new PlanCurAnswer(null, 8, null, null, null);
                PlanRepository.curAnswer = planCurAnswer;
                MMKVUtils.putObject(planCurAnswer, "key_plan_cur_answer", false);
                PlanRepository.setCurrentStep(PlanStep.stepNone);
                PlanQuestionActivity.Companion.start(planSolutionActivity, PlanQuestionActivity.Source.Solution);
                // Finishing after the launch keeps this solution screen off the back stack behind
                // the new questionnaire.
                planSolutionActivity.finish();
                return Unit.INSTANCE;
            }
            default: {
                PlanSolutionActivity.Companion companion = PlanSolutionActivity.Companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_Plan_Get_Click");
                UserControl userControl = UserControl.INSTANCE;
                // VIP users save the plan directly; everyone else gets the unlock dialog, whose
                // two PlanSolutionActionHandler callbacks share this activity and differ only by
                // kind 0 and 1.
                if (UserControl.isVip()) {
                    planSolutionActivity.savePlan();
                } else {
                    PlanSolutionUnlockDialog planSolutionUnlockDialog = new PlanSolutionUnlockDialog(new PlanSolutionActionHandler(planSolutionActivity, 0), new PlanSolutionActionHandler(planSolutionActivity, 1));
                    planSolutionUnlockDialog.showIfNotAdded(planSolutionActivity.getSupportFragmentManager());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
