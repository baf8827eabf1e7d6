/*
 * Both modes make the same attach call with the values captured at construction, so mode only
 * tells the two registrations apart. The event argument is ignored.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Reloads the tag record view on a DeleteSleepTag (mode 0) or NotifyRefreshSleepTagRecord event
public final class SleepTagRecordEventHandler implements Function1 {
    public final int mode;
    public final SleepTagRecordView view;
    public final LifecycleOwner owner;
    public final long recordId;
    /**
     * Passed straight through to attach on every reload, where SleepTagRecordView decides its
     * effect.
     */
    public final boolean showEmptyView;

    public SleepTagRecordEventHandler(SleepTagRecordView view, LifecycleOwner owner, long recordId, boolean showEmptyView, int mode) {
        this.mode = mode;
        this.view = view;
        this.owner = owner;
        this.recordId = recordId;
        this.showEmptyView = showEmptyView;
    }

    @Override
    public final Object invoke(Object o) {
        // Fields are copied to locals before the switch. Neither branch changes them, so repeated
        // events reload the same record with the same settings.
        boolean showEmptyView = this.showEmptyView;
        long recordId = this.recordId;
        LifecycleOwner owner = this.owner;
        SleepTagRecordView view = this.view;
        switch (mode) {
            case 0:
                view.attach(owner, recordId, showEmptyView);
                return Unit.INSTANCE;
            default:
                view.attach(owner, recordId, showEmptyView);
                return Unit.INSTANCE;
        }
    }
}
