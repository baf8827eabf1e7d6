/*
 * Dispatches actions for the home sleep screen by type. Types 0 and 1 report an analytics event
 * and open the alarm setting screen for bedtime or wake-up. Type 2 reports an event and opens the
 * sleep tutorial. Any other type reacts to a date format change by refreshing the shown times. The
 * default branch casts its argument to DateFormatChangeEvent, so an instance built with that type
 * must receive events, not views.
 */
package com.health.sleeptracker.ui.sleep;

import android.view.View;

import com.health.sleeptracker.event.DateFormatChangeEvent;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeSleepClickHandler implements Function1 {
    public final int type;
    public final HomeSleepFragment fragment;

    public HomeSleepClickHandler(HomeSleepFragment homeSleepFragment, int type) {
        this.type = type;
        this.fragment = homeSleepFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        HomeSleepFragment homeSleepFragment = this.fragment;
        switch (i) {
            case 0:
                View it = (View) obj;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Sleep_NewHome_SleepTime_Click");
                // ClockType picks which alarm the setting screen edits; case 1 differs only in
                // passing WakeUp and reporting its own event name.
                SleepAlarmSettingActivity.companion.start(homeSleepFragment.requireAppActivity(), SleepAlarmSettingActivity.ClockType.Sleep);
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) obj;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Sleep_NewHome_GetUp_Click");
                SleepAlarmSettingActivity.companion.start(homeSleepFragment.requireAppActivity(), SleepAlarmSettingActivity.ClockType.WakeUp);
                return Unit.INSTANCE;
            case 2:
                View it3 = (View) obj;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Me_Tutorial_Click");
                // requireContext throws IllegalStateException when the fragment is not attached;
                // by then the click event has already been reported.
                SleepTutorialActivity.Companion.start(homeSleepFragment.requireContext(), "SleepTracking");
                return Unit.INSTANCE;
            default:
                // A non-event argument passed to this branch throws ClassCastException before the
                // refresh runs.
                DateFormatChangeEvent it4 = (DateFormatChangeEvent) obj;
                homeSleepFragment.refreshTimeDisplay();
                return Unit.INSTANCE;
        }
    }
}
