/*
 * Handles the two buttons of the sleep tip overlay on the monitor screen. Both branches hide the
 * tip layout, call the activity's hideTip and report a click event. Index 0 reports the star
 * click. Any other index first sets sleepShowTips to true in CacheControl and in MMKV, then
 * reports the no-more click.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import android.view.View;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.databinding.LayoutSleepTipBinding;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepTipClickLambda implements Function1 {
    public final LayoutSleepTipBinding binding;
    public final SleepMonitorActivity activity;
    public final int caseIndex;

    public SleepTipClickLambda(LayoutSleepTipBinding layoutSleepTipBinding, SleepMonitorActivity sleepMonitorActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = layoutSleepTipBinding;
        this.activity = sleepMonitorActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        SleepMonitorActivity sleepMonitorActivity = this.activity;
        LayoutSleepTipBinding layoutSleepTipBinding = this.binding;
        int i = this.caseIndex;
        // The argument must be a View or null, or the cast throws, even though neither branch
        // reads it.
        View view = (View) p0;
        SleepMonitorActivity.Companion companion = SleepMonitorActivity.companion;
        switch (i) {
            case 0:
                // This branch hides the tip for now only and stores nothing.
                layoutSleepTipBinding.getRoot().setVisibility(View.GONE);
                sleepMonitorActivity.hideTip();
                EventReport.reportEventToAll(EventReport.INSTANCE, "RecordeSleep_Guide_Star_Click");
                return Unit.INSTANCE;
            default:
                // Writing both the in-memory field and the MMKV key "sleep_sleep_show_tips" keeps
                // the flag current for this run and stored for later reads. The flag is set before
                // the view is hidden.
                CacheControl.sleepShowTips = true;
                MMKVUtils.putBoolean("sleep_sleep_show_tips", true, false);
                layoutSleepTipBinding.getRoot().setVisibility(View.GONE);
                EventReport.reportEventToAll(EventReport.INSTANCE, "RecordeSleep_Guide_Nomore_Click");
                sleepMonitorActivity.hideTip();
                return Unit.INSTANCE;
        }
    }
}
