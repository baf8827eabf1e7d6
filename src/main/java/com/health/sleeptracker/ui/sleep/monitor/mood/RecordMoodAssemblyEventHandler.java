/*
 * Runs setup again on the mood assembly view each time an event comes in. It passes back the
 * view's own sleepId and fake fields, so the view reloads with the values it already holds. The
 * event argument is ignored, and both kind branches do the same thing.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordMoodAssemblyEventHandler implements Function1 {
    public final int kind;
    public final RecordMoodAssemblyView view;

    public RecordMoodAssemblyEventHandler(RecordMoodAssemblyView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object e) {

        switch (kind) {
            case 0: {
                RecordMoodAssemblyView view = this.view;
                view.setup(view.sleepId, view.fake);
                return Unit.INSTANCE;
            }
            default: {
                RecordMoodAssemblyView view = this.view;
                view.setup(view.sleepId, view.fake);
                return Unit.INSTANCE;
            }
        }
    }
}
