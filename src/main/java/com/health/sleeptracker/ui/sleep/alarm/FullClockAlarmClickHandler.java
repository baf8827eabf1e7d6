/*
 * Routes clicks on the full-screen alarm screen by type. Types 0, 2 and 3 call unlockAndDoNext,
 * and type 0 first marks the intent as an abort click; type 1 just finishes. Any other type starts
 * a chain: notifications must be active, then AlarmPermissionCheck type 0 checks the full-screen
 * intent permission, and only then does FullClockAlarmAction type 0 post the save event and close.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.os.Build;
import android.view.View;

import com.health.sleeptracker.notify.NotificationUtils;
import com.health.sleeptracker.notify.sleep.notify.impl.WakeUpImpl;
import com.health.sleeptracker.ui.dialog.NoticeGuideDialog;
import com.health.sleeptracker.utils.MMKVUtils;
import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullClockAlarmClickHandler implements Function1 {
    public final int type;
    public final FullClockAlarmActivity activity;

    public FullClockAlarmClickHandler(FullClockAlarmActivity fullClockAlarmActivity, int type) {
        this.type = type;
        this.activity = fullClockAlarmActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        FullClockAlarmActivity fullClockAlarmActivity = this.activity;
        View it = (View) obj;
        switch (i) {
            case 0:
                FullClockAlarmActivity.Companion companion = FullClockAlarmActivity.companion;
                // The abort flag goes onto the activity's own intent before unlockAndDoNext runs,
                // so anything reading getIntent afterwards sees it.
                fullClockAlarmActivity.getIntent().putExtra(WakeUpImpl.Companion.getKEY_ABORT_CLICK(), true);
                fullClockAlarmActivity.unlockAndDoNext(false);
                return Unit.INSTANCE;
            case 1:
                FullClockAlarmActivity.Companion companion2 = FullClockAlarmActivity.companion;
                fullClockAlarmActivity.finish();
                return Unit.INSTANCE;
            case 2:
                FullClockAlarmActivity.Companion companion3 = FullClockAlarmActivity.companion;
                fullClockAlarmActivity.unlockAndDoNext(true);
                return Unit.INSTANCE;
            case 3:
                FullClockAlarmActivity.Companion companion4 = FullClockAlarmActivity.companion;
                fullClockAlarmActivity.unlockAndDoNext(false);
                return Unit.INSTANCE;
            default:
                FullClockAlarmActivity.Companion companion5 = FullClockAlarmActivity.companion;
                // The chain is built inside out: first the final action, then the check that
                // guards it.
                FullClockAlarmAction fullClockAlarmAction = new FullClockAlarmAction(fullClockAlarmActivity, 0);
                AlarmPermissionCheck permissionCheck = new AlarmPermissionCheck(fullClockAlarmActivity, fullClockAlarmAction, 0);
                // With notifications off, Android 13 and newer request the runtime permission with
                // the check as its continuation, unless the stored "never" flag is set. Otherwise
                // a guide dialog is shown, and a true result from it runs the check. With
                // notifications on, the check runs immediately.
                if (!NotificationUtils.areNotificationsActive(fullClockAlarmActivity)) {
                    // TIRAMISU is API 33, where notification posting became a runtime permission.
                    // A missing stored flag reads as false, so by default the request is allowed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            && !MMKVUtils.getBooleanOrDefault("goToNotificationSetting_never", 4, false, false)) {
                        fullClockAlarmActivity.requestNotificationPermission(permissionCheck);
                    } else {
                        new NoticeGuideDialog(new AlarmPermissionResultHandler(permissionCheck, 0), true)
                                .showDialog(fullClockAlarmActivity.getSupportFragmentManager());
                    }
                } else {
                    permissionCheck.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
