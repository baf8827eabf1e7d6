/*
 * Supplies lazy values where type chooses both how target is cast and what invoke returns. The
 * choices are the selected time from an activity intent, the selected time from fragment
 * arguments, or Unit after hiding the native ad container.
 */
package com.health.sleeptracker.ui.main.report;

import android.os.BaseBundle;
import android.view.View;

import com.health.sleeptracker.databinding.FragmentSleepReportDayPartBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepReportArgSupplier implements Function0 {
    public final int type;
    public final Object target;

    public SleepReportArgSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                // A missing key_select_time extra yields 0L.
                return Long.valueOf(((SleepDayReportActivity) target).getIntent().getLongExtra("key_select_time", 0L));
            case 1:
                SleepReportDayFragment sleepReportDayFragment = (SleepReportDayFragment) target;
                BaseBundle arguments = sleepReportDayFragment.getArguments();
                // Null arguments and a missing EXTRA_SELECT_TIME both give 0L. The fragment uses a
                // different key from the activity intent.
                return Long.valueOf(arguments != null ? arguments.getLong("EXTRA_SELECT_TIME", 0L) : 0L);
            default:
                // Other types expect target to be the day-part binding, not a screen.
                FragmentSleepReportDayPartBinding fragmentSleepReportDayPartBinding = (FragmentSleepReportDayPartBinding) target;
                // With GONE the ad container takes no layout space.
                fragmentSleepReportDayPartBinding.nativeAdLayout.contentLayout.setVisibility(View.GONE);
                return Unit.INSTANCE;
        }
    }
}
