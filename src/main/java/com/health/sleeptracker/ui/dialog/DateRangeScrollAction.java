/*
 * Click handler that pages the date-range dialog's calendar one step back (index 0) or forward
 * (any other index) through the binding it holds.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import com.health.sleeptracker.databinding.DialogDateRangeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateRangeScrollAction implements Function1 {
    public final int caseIndex;
    public final DialogDateRangeBinding binding;

    public DateRangeScrollAction(DialogDateRangeBinding dialogDateRangeBinding, int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = dialogDateRangeBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                // The argument is cast to View but never used; a non-View argument throws
                // ClassCastException before the calendar moves.
                View it = (View) view;
                this.binding.calendarView.scrollToPre(true);
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                this.binding.calendarView.scrollToNext(true);
                return Unit.INSTANCE;
        }
    }
}
