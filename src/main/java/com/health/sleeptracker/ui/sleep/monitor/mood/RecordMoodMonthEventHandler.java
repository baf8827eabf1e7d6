/*
 * Attaches the month mood view again on any event. It passes back the view's own mSelectTime and
 * both of its callbacks, so the refreshed view keeps the same selection and listeners. The event
 * argument is ignored, and kind 0 does the same as every other kind.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordMoodMonthEventHandler implements Function1 {
    public final int kind;
    public final RecordMoodMonthView view;

    public RecordMoodMonthEventHandler(RecordMoodMonthView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object e) {

        switch (kind) {
            case 0: {
                RecordMoodMonthView view = this.view;
                view.attach(view.mSelectTime, view.totalCountCallback, view.selectTimeCallback);
                return Unit.INSTANCE;
            }
            default: {
                RecordMoodMonthView view = this.view;
                view.attach(view.mSelectTime, view.totalCountCallback, view.selectTimeCallback);
                return Unit.INSTANCE;
            }
        }
    }
}
