/*
 * Gates alarm actions on the Android 14 full-screen intent permission, and the same type field
 * also selects one reset branch. The target and extra fields are untyped, and each branch casts
 * them differently, so the caller must pair them with the type. Type 0 expects the full-screen
 * alarm activity and an action, type 1 the setting binding and the setting activity, and any other
 * type the setting activity and a Boolean callback. Below API 34 the permission check is skipped
 * and the flow proceeds directly.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.databinding.ActivitySleepAlarmSettingBinding;
import com.health.sleeptracker.ui.dialog.NoticeFullGuideDialog;
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Type 0 runs the full-screen alarm action behind a full-screen intent check. Type 1 turns off the
 * first alarm switch, stores it off and resets the picker. Any other type runs the same check for the settings
 * screen and reports through a Boolean callback.
 */
public final class AlarmPermissionCheck implements Function0 {
    /**
     * A target or extra that does not match the type throws ClassCastException when invoke runs.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    public AlarmPermissionCheck(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object extra = this.extra;
        Object target = this.target;
        switch (i) {
            case 0:
                FullClockAlarmActivity.Companion companion = FullClockAlarmActivity.companion;
                FullClockAlarmAction action = (FullClockAlarmAction) extra;
                Object result;
                // canUseFullScreenIntent exists only from API 34 (UPSIDE_DOWN_CAKE), so older
                // devices run the action without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    FragmentActivity activity = (FullClockAlarmActivity) target;
                    if (activity.getSystemService(android.app.NotificationManager.class).canUseFullScreenIntent()) {
                        action.invoke();
                        result = Unit.INSTANCE;
                    } else {
                        // Without the permission, a guide dialog is shown.
                        new NoticeFullGuideDialog(granted -> {
                            // The guide dialog's Boolean result goes to a DispatchingLambda built
                            // with selector 18 and bound to the action; that class decides what
                            // each result does.
                            new DispatchingLambda(action, 18).invoke(granted);
                            return Unit.INSTANCE;
                        }, true).showDialog(activity.getSupportFragmentManager());
                        result = Unit.INSTANCE;
                    }
                } else {
                    action.invoke();
                    result = Unit.INSTANCE;
                }
                return result;
            case 1:
                // Type 1 casts target to the binding and extra to the setting activity, the
                // reverse roles of the default branch.
                SleepAlarmSettingActivity.Companion companion2 = SleepAlarmSettingActivity.companion;
                ((ActivitySleepAlarmSettingBinding) target).firstSwitch.setChecked(false);
                ((SleepAlarmSettingActivity) extra).refreshAlarm();
                ((SleepAlarmSettingActivity) extra).resetPicker();
                return Unit.INSTANCE;
            default:
                FragmentActivity activity2 = (SleepAlarmSettingActivity) target;
                SleepAlarmSettingActivity.Companion companion3 = SleepAlarmSettingActivity.companion;
                Function1 function1 = (Function1) extra;
                // Any exception here is caught and the branch returns Unit without calling
                // function1, so the caller then receives no result at all.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        CustomApp.companion.getFlavor();
                        if (activity2.getSystemService(android.app.NotificationManager.class).canUseFullScreenIntent()) {
                            // With the permission granted, TRUE is reported at once and no dialog
                            // appears.
                            function1.invoke(Boolean.TRUE);
                            return Unit.INSTANCE;
                        }
                        // The dialog's result reaches function1 through OneArgCallbackFunction
                        // with selector 4; this branch passes false to the dialog where type 0
                        // passes true.
                        new NoticeFullGuideDialog(new androidx.room.OneArgCallbackFunction(4, function1), false)
                                .showDialog(activity2.getSupportFragmentManager());
                        return Unit.INSTANCE;
                    }
                    // Below API 34 the permission does not exist, so the branch reports TRUE.
                    function1.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
        }
    }
}
