/*
 * Handles the alarm dismiss click, with behaviour fixed by constructor flags rather than a type.
 * With goToAlarm set, it forwards the click to textContent5 through performClick, reusing that
 * view's listener. Otherwise it stores the current time as the wait push time on the bedtime or
 * wake-up push handler and finishes the activity.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.view.View;

import com.health.sleeptracker.databinding.ActivityFullAlarmAlarmBinding;
import com.health.sleeptracker.notify.model.PushType;
import com.health.sleeptracker.notify.sleep.notify.InPushControl;
import com.health.sleeptracker.notify.sleep.notify.impl.BaseImpl;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullClockAlarmDismissHandler implements Function1 {
    public final boolean goToAlarm;
    public final ActivityFullAlarmAlarmBinding binding;
    public final boolean sleepTime;
    public final FullClockAlarmActivity activity;

    public FullClockAlarmDismissHandler(boolean goToAlarm, ActivityFullAlarmAlarmBinding activityFullAlarmAlarmBinding, boolean sleepTime, FullClockAlarmActivity fullClockAlarmActivity) {
        this.goToAlarm = goToAlarm;
        this.binding = activityFullAlarmAlarmBinding;
        this.sleepTime = sleepTime;
        this.activity = fullClockAlarmActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        FullClockAlarmActivity.Companion companion = FullClockAlarmActivity.companion;
        if (this.goToAlarm) {
            this.binding.textContent5.performClick();
        } else {
            Lazy lazy = InPushControl.lazyInstance;
            // sleepTime true selects SLEEP_GOINGTOBED and false selects SLEEP_WAKEUP. If no
            // handler is returned, the timestamp is skipped but the activity still finishes.
            BaseImpl impl = InPushControl.getImpl(this.sleepTime ? PushType.SLEEP_GOINGTOBED : PushType.SLEEP_WAKEUP);
            if (impl != null) {
                impl.setWaitPushTime(System.currentTimeMillis());
            }
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
