/*
 * Click callback that closes a report screen. Type 0 casts the held activity to
 * SleepDayReportActivity and any other type casts it to SubSleepReportActivity; then finish is
 * called and the clicked View is ignored.
 */
package com.health.sleeptracker.ui.main.report;

import android.view.View;

import com.health.sleeptracker.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportActivityFinisher implements Function1 {
    public final int type;
    /**
     * Must be an instance of the class that matches type, or invoke throws ClassCastException.
     */
    public final BaseActivity activity;

    public ReportActivityFinisher(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                View view = (View) obj;
                ((SleepDayReportActivity) this.activity).finish();
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                ((SubSleepReportActivity) this.activity).finish();
                return Unit.INSTANCE;
        }
    }
}
