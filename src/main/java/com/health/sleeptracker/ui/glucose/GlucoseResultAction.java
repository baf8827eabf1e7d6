/*
 * Packages three no-argument actions for the glucose result screen in one Function0, with the type
 * code picking the branch. Type 0 builds the record adapter and routes its item clicks back to the
 * activity. Type 1 closes the activity, and any other value opens the glucose history screen from
 * it.
 */
package com.health.sleeptracker.ui.glucose;

import com.health.sleeptracker.ui.glucose.record.RecordGlucoseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GlucoseResultAction implements Function0 {

    // Selects which action this instance performs
    public final int type;

    public final GlucoseResultActivity activity;

    public GlucoseResultAction(GlucoseResultActivity glucoseResultActivity, int type) {
        this.type = type;
        this.activity = glucoseResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        GlucoseResultActivity glucoseResultActivity = this.activity;
        switch (i) {
            case 0: {
                GlucoseResultActivity.Companion companion = GlucoseResultActivity.Companion;
                RecordGlucoseAdapter adapter = new RecordGlucoseAdapter();
                // The adapter is the return value of invoke, so the caller gets an adapter whose
                // click listener already points at this activity. The other branches return Unit.
                adapter.setClickListener(new GlucoseRecordClickListener(glucoseResultActivity));
                return adapter;
            }
            case 1: {
                GlucoseResultActivity.Companion companion = GlucoseResultActivity.Companion;
                glucoseResultActivity.finish();
                return Unit.INSTANCE;
            }
            default: {
                GlucoseResultActivity.Companion companion = GlucoseResultActivity.Companion;
                GlucoseHistoryActivity.Companion.start(glucoseResultActivity);
                return Unit.INSTANCE;
            }
        }
    }
}
