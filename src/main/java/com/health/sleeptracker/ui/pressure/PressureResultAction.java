/*
 * Supplies three actions for the blood-pressure result screen, chosen by id. Id 0 runs the
 * activity's super back-press through a static helper. Id 1 builds a record adapter whose item
 * clicks open the add screen in edit mode, from the result screen. Any other id opens the pressure
 * history screen tagged "Result".
 */
package com.health.sleeptracker.ui.pressure;

import com.health.sleeptracker.ui.pressure.record.RecordPressureAdapter;

import kotlin.Unit;
import com.health.sleeptracker.ui.pressure.PressureAddActivity.Companion.DealType;
import com.health.sleeptracker.ui.pressure.PressureAddActivity.Companion.FromType;
import kotlin.jvm.functions.Function0;

public final class PressureResultAction implements Function0 {
    public final int actionId;
    public final PressureResultActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return PressureResultActivity.callSuperOnBackPressed(this.activity);
            case 1: {
                RecordPressureAdapter recordPressureAdapter = new RecordPressureAdapter();
                // The lambda captures the activity, so each later click on an entity starts
                // editing from this same screen.
                final PressureResultActivity resultActivity = this.activity;
                recordPressureAdapter.setClickListener(entity -> PressureAddActivity.Companion.start(resultActivity,
                        DealType.Edit, FromType.RESULT, entity));
                return recordPressureAdapter;
            }
            default: {
                PressureHistoryActivity.Companion.start(this.activity, "Result");
                return Unit.INSTANCE;
            }
        }
    }

    public PressureResultAction(PressureResultActivity pressureResultActivity, int actionId) {
        this.actionId = actionId;
        this.activity = pressureResultActivity;
    }
}
