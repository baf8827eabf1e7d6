/*
 * Completes the notice confirm step. Every mode stores the push-notification preference under
 * key_notice_can_push and then sends the activity to main. Mode 0 stores true unconditionally;
 * other modes store the Boolean passed in and log the value read back.
 */
package com.health.sleeptracker.ui.splash;

import com.health.sleeptracker.utils.LogExtKt;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeConfirmHandler implements Function1 {

    public final int mode;
    public final NoticeConfirmActivity activity;

    public NoticeConfirmHandler(NoticeConfirmActivity noticeConfirmActivity, int mode) {
        this.mode = mode;
        this.activity = noticeConfirmActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        NoticeConfirmActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                MMKVUtils.putBoolean("key_notice_can_push", true, true);
                activity.goToMain();
                return Unit.INSTANCE;
            default:
                // Unboxing expects a non-null Boolean; a null argument throws
                // NullPointerException, and then nothing is stored.
                boolean canNotice = (Boolean) p1;
                MMKVUtils.putBoolean("key_notice_can_push", canNotice, true);
                // The value is read back after the write, so the log shows what is stored rather
                // than just echoing the argument.
                LogExtKt.log("canNotice == " + MMKVUtils.getBoolean("key_notice_can_push", true, true));
                activity.goToMain();
                return Unit.INSTANCE;
        }
    }
}
