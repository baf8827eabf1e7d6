/*
 * Click callback for NoticeSetGuideActivity. Mode 0 reports a skip event and moves to the next
 * step. Any other mode reports a next event and asks NotificationUtils to request notification
 * permission, passing a PressureDispatchAction built with 27 as the follow-up action. Both
 * branches then set requestPostNotify to true.
 */
package com.health.sleeptracker.ui.splash;

import com.health.sleeptracker.notify.NotificationUtils;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.pressure.PressureDispatchAction;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeSetGuideClickHandler implements Function1 {

    public final int mode;
    public final NoticeSetGuideActivity activity;

    public NoticeSetGuideClickHandler(NoticeSetGuideActivity noticeSetGuideActivity, int mode) {
        this.mode = mode;
        this.activity = noticeSetGuideActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        NoticeSetGuideActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                EventReport.report(EventReport.INSTANCE, "AllowNotice_FullScreen_Skip_Click");
                activity.jumpToNext();
                // requestPostNotify ends up true on both paths, whether the user skipped or went
                // on to the permission request.
                MMKVUtils.putBoolean("requestPostNotify", true, true);
                return Unit.INSTANCE;
            default:
                EventReport.report(EventReport.INSTANCE, "AllowNotice_FullScreen_Next_Click");
                // The activity is passed as the context for the permission request, and the
                // PressureDispatchAction is handed over as the follow-up to run.
                NotificationUtils.INSTANCE.requestNotificationPermission(activity, new PressureDispatchAction(27));
                MMKVUtils.putBoolean("requestPostNotify", true, true);
                return Unit.INSTANCE;
        }
    }
}
