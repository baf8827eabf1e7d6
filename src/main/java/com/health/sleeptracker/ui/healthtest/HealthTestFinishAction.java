/*
 * Finishes one of three health-test activities, picked by type. Type 0 closes a
 * HealthTestListActivity and type 1 a HealthTestTopicInfoActivity. Any other value logs a
 * retain-quit click event before closing a HealthTestingActivity.
 */
package com.health.sleeptracker.ui.healthtest;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HealthTestFinishAction implements Function0 {

    // Selects which activity type is finished
    public final int type;

    /**
     * Held as BaseActivity but cast to the concrete class for the chosen type in invoke, so
     * pairing a type with the wrong activity throws ClassCastException. HealthTestListHandler
     * builds one with type 0 and a HealthTestListActivity.
     */
    public final BaseActivity activity;

    public HealthTestFinishAction(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0: {
                HealthTestListActivity.Companion companion = HealthTestListActivity.Companion;
                ((HealthTestListActivity) baseActivity).finish();
                return Unit.INSTANCE;
            }
            case 1: {
                HealthTestTopicInfoActivity.Companion companion = HealthTestTopicInfoActivity.Companion;
                ((HealthTestTopicInfoActivity) baseActivity).finish();
                return Unit.INSTANCE;
            }
            default: {
                // The event is logged only on this branch, and before the activity closes.
                EventReport.logEvent(EventReport.INSTANCE, "HealthTest_Retain_Quit_Click");
                ((HealthTestingActivity) baseActivity).finish();
                return Unit.INSTANCE;
            }
        }
    }
}
