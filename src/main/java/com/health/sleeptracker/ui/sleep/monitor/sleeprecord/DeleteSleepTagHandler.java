/*
 * Rebinds a SleepTagRecordListView to its lifecycle owner and record id each time it is called,
 * ignoring the event argument. The three values are captured at construction, so every reload
 * targets the same record.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Reloads the tag record list when a sleep tag is deleted
public final class DeleteSleepTagHandler implements Function1 {
    public final SleepTagRecordListView view;
    public final LifecycleOwner owner;
    public final long recordId;

    public DeleteSleepTagHandler(SleepTagRecordListView view, LifecycleOwner owner, long recordId) {
        this.view = view;
        this.owner = owner;
        this.recordId = recordId;
    }

    @Override
    public final Object invoke(Object o) {
        view.attach(owner, recordId);
        return Unit.INSTANCE;
    }
}
