/*
 * Rebuilds the home mood view through setup when an event arrives, and ignores the event value.
 * Kinds 0 and 1 only call setup. Any other kind first runs the mood upload-and-sync check and then
 * calls setup.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class RecordHomeMoodEventHandler implements Function1 {
    public final int kind;
    public final RecordHomeMoodAssemblyView view;

    public RecordHomeMoodEventHandler(RecordHomeMoodAssemblyView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object e) {
        RecordHomeMoodAssemblyView view = this.view;

        switch (kind) {
            case 0: {

                view.setup();
                return Unit.INSTANCE;
            }
            case 1: {

                view.setup();
                return Unit.INSTANCE;
            }
            default: {

                RecordMoodSynRepository.checkRecordMoodUploadAndSyncData();
                view.setup();
                return Unit.INSTANCE;
            }
        }
    }
}
