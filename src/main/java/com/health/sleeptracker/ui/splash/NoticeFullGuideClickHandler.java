/*
 * Click callback for NoticeFullGuideActivity. Both branches first set requestFullScreenNotify to
 * true and report an analytics event. Mode 0 then opens the full-screen intent settings screen
 * that PermissionUtils provides, while any other mode skips ahead with jumpToSplash.
 */
package com.health.sleeptracker.ui.splash;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.utils.MMKVUtils;
import com.health.sleeptracker.utils.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeFullGuideClickHandler implements Function1 {

    public final int mode;
    public final NoticeFullGuideActivity activity;

    public NoticeFullGuideClickHandler(NoticeFullGuideActivity noticeFullGuideActivity, int mode) {
        this.mode = mode;
        this.activity = noticeFullGuideActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        NoticeFullGuideActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // The flag is written before navigating in both branches, so it is set whether the
                // user continues to settings or skips.
                MMKVUtils.putBoolean("requestFullScreenNotify", true, true);
                EventReport.report(EventReport.INSTANCE, "AllowNotice_FSI_Next_Click");
                activity.startActivity(PermissionUtils.getFullScreenIntentSettingsIntent(activity));
                return Unit.INSTANCE;
            default:
                MMKVUtils.putBoolean("requestFullScreenNotify", true, true);
                EventReport.report(EventReport.INSTANCE, "AllowNotice_FSI_Skip_Click");
                activity.jumpToSplash();
                return Unit.INSTANCE;
        }
    }
}
