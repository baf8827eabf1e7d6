/*
 * Routes clicks from PlanActivity through one Function1 class whose kind, fixed at construction,
 * picks the action. Kind 0 reports the back click and shows an interstitial whose follow-up is
 * left to AdFinishCallback. Kind 1 replays the activity's back-press callback, kind 2 builds a
 * support email, kind 3 restarts the questionnaire from the 28-day report, kind 4 closes the
 * screen only on certain plan steps, and any other kind closes it unconditionally. Every branch
 * ignores the invoke argument and returns Unit.INSTANCE, as a Kotlin lambda expects.
 */
package com.health.sleeptracker.business.plan.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ad.AdControl;
import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.business.plan.entity.PlanStep;
import com.health.sleeptracker.business.plan.ui.question.PlanQuestionActivity;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.dialog.ContactInfoDialog;
import com.health.sleeptracker.utils.AppUtil;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanActivityClickHandler implements Function1 {

    // Selects which callback this instance performs
    public final int kind;
    public final PlanActivity activity;

    public PlanActivityClickHandler(PlanActivity planActivity, int kind) {
        this.kind = kind;
        this.activity = planActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PlanActivity planActivity = this.activity;
        // Only kinds 0 to 4 have their own branch; any other value, negative ones included,
        // reaches the default branch and finishes the activity.
        switch (this.kind) {
            case 0: {
                PlanActivity.Companion companion = PlanActivity.Companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_Back_Click");
                planActivity.getClass();
                AdControl adControl = AdControl.instance;
                // The handler returns right after handing off to AdControl; anything that must
                // happen once the interstitial is over belongs in AdFinishCallback, not here.
                AdControl.showInter(planActivity, "SleepPlan_PlanDetails_Back", new PlanActivity.AdFinishCallback(planActivity));
                return Unit.INSTANCE;
            }
            case 1: {
                // The field may still be null if the activity has not registered a callback, in
                // which case the click has no effect.
                OnBackPressedCallback onBackPressedCallback = planActivity.backPressedCallback;
                if (onBackPressedCallback != null) {
                    onBackPressedCallback.handleOnBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PlanActivity.Companion companion = PlanActivity.Companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_28DayReport_ContactUs_Click");
                // The subject is the af_email_title string formatted with the upper-case app name.
                String string = planActivity.getString(R.string.af_email_title, planActivity.getString(R.string.app_name_all_upper));
                UserControl userControl = UserControl.INSTANCE;
                // Mail body: user or device identifier followed by the app version
                String body = (UserControl.isLoggedIn() ? "UID :  " + UserControl.getUid() + "\n"
                        : "DeviceID : " + Identities.d.d() + "\n")
                        + "AppVersion : " + AppUtil.getVersionName(planActivity) + "\n";
                Intent intent = new Intent("android.intent.action.SENDTO");
                CustomApp.Companion appCompanion = CustomApp.Companion;
                appCompanion.getFlavor().getClass();
                // Subject and body go through Uri.encode so spaces, colons and newlines in them do
                // not break the mailto query string.
                intent.setData(Uri.parse("mailto:support@mailbox.example?subject=" + Uri.encode(string) + "&body=" + Uri.encode(body)));
                // startActivity throws when no app can handle SENDTO; any exception here falls
                // back to showing ContactInfoDialog, so the click never crashes the screen.
                try {
                    planActivity.startActivity(intent);
                } catch (Exception e) {
                    ContactInfoDialog contactInfoDialog = new ContactInfoDialog();
                    contactInfoDialog.show(planActivity.getSupportFragmentManager(), "ContactInfoDialog");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PlanActivity.Companion companion = PlanActivity.Companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_28DayReport_Again_Click");
                PlanQuestionActivity.Companion.start(planActivity, PlanQuestionActivity.Source.Report28);
                return Unit.INSTANCE;
            }
            case 4: {
                PlanActivity.Companion companion = PlanActivity.Companion;
                PlanRepository planRepository = PlanRepository.INSTANCE;
                // Finishes only while the plan flow stands at stepPlanSolution or stepSleepUnlock;
                // on every other step this click does nothing.
                if (PlanRepository.getCurrentStep() == PlanStep.stepPlanSolution || PlanRepository.getCurrentStep() == PlanStep.stepSleepUnlock) {
                    planActivity.finish();
                }
                return Unit.INSTANCE;
            }
            default: {
                PlanActivity.Companion companion = PlanActivity.Companion;
                planActivity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
