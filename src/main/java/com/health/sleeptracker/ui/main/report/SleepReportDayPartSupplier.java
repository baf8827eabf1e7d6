/*
 * Supplies values for SleepReportDayPartFragment, chosen by type. Type 0 returns the SleepEntity
 * from its arguments, type 1 returns the selected time, and any other type calls onResume and
 * returns Unit.
 */
package com.health.sleeptracker.ui.main.report;

import android.os.Build;
import android.os.Bundle;

import com.health.sleeptracker.dp.table.SleepEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepReportDayPartSupplier implements Function0 {
    public final int type;
    public final SleepReportDayPartFragment fragment;

    public SleepReportDayPartSupplier(SleepReportDayPartFragment sleepReportDayPartFragment, int type) {
        this.type = type;
        this.fragment = sleepReportDayPartFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SleepReportDayPartFragment sleepReportDayPartFragment = this.fragment;
        switch (this.type) {
            case 0:
                SleepEntity sleepEntity = null;
                // The version split is needed because Bundle.getParcelable(String, Class) does not
                // exist before TIRAMISU.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Bundle args = sleepReportDayPartFragment.getArguments();
                    if (args != null) {
                        sleepEntity = (SleepEntity) args.getParcelable("key_sleep_entity");
                    }
                } else {
                    Bundle args2 = sleepReportDayPartFragment.getArguments();
                    if (args2 != null) {
                        sleepEntity = (SleepEntity) ReportExtras.getSleepEntityExtra(args2);
                    }
                }
                // Null when the fragment has no arguments or none stored under key_sleep_entity.
                return sleepEntity;
            case 1:
                Bundle arguments = sleepReportDayPartFragment.getArguments();
                // Without arguments the current time is used. With arguments but no
                // key_select_time, getLong returns 0 instead.
                return arguments != null ? Long.valueOf(arguments.getLong("key_select_time")) : Long.valueOf(System.currentTimeMillis());
            default:
                // Calls the lifecycle method directly, outside the framework's own dispatch, to
                // rerun its refresh work.
                sleepReportDayPartFragment.onResume();
                return Unit.INSTANCE;
        }
    }
}
