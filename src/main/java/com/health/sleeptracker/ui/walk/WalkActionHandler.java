/*
 * Kotlin Function1 that serves several walk-screen callbacks, chosen by an integer key. Each
 * branch casts the incoming argument to what that caller passes, acts on the stored WalkActivity
 * and returns Unit. Key 0 handles back presses through an interstitial ad request. Key 1 opens
 * BodyActivity. Key 2 starts the activity-recognition permission flow. Any other key refreshes
 * step data when an UpdateStep event arrives.
 */
package com.health.sleeptracker.ui.walk;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.ad.AdControl;
import com.health.sleeptracker.event.UpdateStep;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.dialog.RecognitionPerDialog;
import com.health.sleeptracker.ui.walk.viewmodel.WalkViewModel;
import com.health.sleeptracker.utils.MMKVUtils;
import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class WalkActionHandler implements Function1 {
    /**
     * Must match the caller's argument type. For example, key 0 expects an OnBackPressedCallback,
     * and a mismatch throws ClassCastException.
     */
    public final int $handlerKey;
    public final WalkActivity activity;

    @Override
    public final Object invoke(Object obj) {
        WalkActivity activity = this.activity;
        switch ($handlerKey) {
            case 0:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                AdControl adControl = AdControl.instance;
                // The back navigation itself is left to BackCallback, which is handed to
                // AdControl.requestInter together with the "Walk_Back" tag.
                AdControl.requestInter(activity, "Walk_Back", new BackCallback(activity));
                return Unit.INSTANCE;
            case 1:
                View view = (View) obj;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Steps_Home_Setup_Click");
                BodyActivity.Companion.start(activity);
                return Unit.INSTANCE;
            case 2:
                View view2 = (View) obj;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_StepsExample_Unlock_Click");
                // When the stored ACTIVITY_RECOGNITION_NEVER flag is true, a RecognitionPerDialog
                // is shown and no system request is made. Otherwise the dialog-show event is
                // reported first and the permission request follows.
                if (MMKVUtils.getBooleanOrDefault("ACTIVITY_RECOGNITION_NEVER", 6, false, false)) {
                    RecognitionPerDialog.Source source = RecognitionPerDialog.Source.Steps;
                    new RecognitionPerDialog().showDialog(activity.getSupportFragmentManager());
                } else {
                    EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_HealthPermissionDialoge_Show");
                    // The ACTIVITY_RECOGNITION request result goes to HealthPermissionCallback,
                    // which receives this activity.
                    XXPermissions.with(activity).permission(CollectionsKt.listOf("android.permission.ACTIVITY_RECOGNITION")).request(new HealthPermissionCallback(activity));
                }
                return Unit.INSTANCE;
            default:
                // Passing true to refreshSteps makes every UpdateStep event trigger a step reload
                // on the activity's WalkViewModel.
                UpdateStep updateStep = (UpdateStep) obj;
                WalkViewModel walkViewModel = (WalkViewModel) activity.getViewModel();
                walkViewModel.refreshSteps(true);
                return Unit.INSTANCE;
        }
    }

    public WalkActionHandler(WalkActivity walkActivity, int i) {
        this.$handlerKey = i;
        this.activity = walkActivity;
    }
}
