/*
 * Reloads a SleepTagRecordListView through the same attach call DeleteSleepTagHandler makes, but
 * as a no-argument callback. Owner and record id are fixed at construction, so each call reloads
 * the same record.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepTagRefreshAction implements Function0 {
    public final SleepTagRecordListView view;
    public final LifecycleOwner owner;
    public final long recordId;

    public SleepTagRefreshAction(SleepTagRecordListView view, LifecycleOwner owner, long recordId) {
        this.view = view;
        this.owner = owner;
        this.recordId = recordId;
    }

    @Override
    public final Object invoke() {
        view.attach(owner, recordId);
        return Unit.INSTANCE;
    }
}
