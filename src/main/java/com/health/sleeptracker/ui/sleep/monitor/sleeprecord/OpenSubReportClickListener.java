/*
 * Opens SubSleepReportActivity when a tag row is clicked. Both mode branches make the same call,
 * so mode does not change the outcome.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import com.health.sleeptracker.ui.main.report.SubSleepReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenSubReportClickListener implements Function1 {
    public final int mode;
    public final SleepTagRecordListView.ListTagAdapter.TagViewHolder holder;

    public OpenSubReportClickListener(SleepTagRecordListView.ListTagAdapter.TagViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                // The context comes from the holder's itemView, so the listener keeps no separate
                // activity reference.
                SubSleepReportActivity.Companion.start(holder.itemView.getContext());
                return Unit.INSTANCE;
            default:
                SubSleepReportActivity.Companion.start(holder.itemView.getContext());
                return Unit.INSTANCE;
        }
    }
}
