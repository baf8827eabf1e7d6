/*
 * Runs setup again on the mood list view with its stored setupTime each time an event fires, so
 * the list is rebuilt for that same time. The event value is ignored, and both kind branches are
 * identical.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordMoodListEventHandler implements Function1 {
    public final int kind;
    public final RecordMoodListAssemblyView view;

    public RecordMoodListEventHandler(RecordMoodListAssemblyView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object e) {

        switch (kind) {
            case 0: {

                RecordMoodListAssemblyView view = this.view;
                view.setup(view.setupTime);
                return Unit.INSTANCE;
            }
            default: {
                RecordMoodListAssemblyView view = this.view;
                view.setup(view.setupTime);
                return Unit.INSTANCE;
            }
        }
    }
}
