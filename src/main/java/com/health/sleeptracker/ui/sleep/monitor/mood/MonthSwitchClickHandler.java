/*
 * Moves the mood calendar one month back or forward on click. Both directions report the same
 * switch event name, so the analytics event does not show which way the user went.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import android.view.View;

import com.health.sleeptracker.databinding.LayoutRecordMoodMonthBinding;
import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class MonthSwitchClickHandler implements Function1 {
    public final int kind;
    public final LayoutRecordMoodMonthBinding binding;

    public MonthSwitchClickHandler(LayoutRecordMoodMonthBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object it) {
        LayoutRecordMoodMonthBinding binding = this.binding;
        int kind = this.kind;

        View view = (View)it;

        switch (kind) {
            // Kind 0 pages to the previous month, and any other value pages to the next. Both
            // scroll calls get the same true argument.
            case 0: {
                EventReport.reportEventToAll(EventReport.INSTANCE, "RecordCalendar_Switch_Click");
                binding.calendarView.scrollToPre(true);
                return Unit.INSTANCE;
            }
            default: {
                EventReport.reportEventToAll(EventReport.INSTANCE, "RecordCalendar_Switch_Click");
                binding.calendarView.scrollToNext(true);
                return Unit.INSTANCE;
            }
        }
    }
}
