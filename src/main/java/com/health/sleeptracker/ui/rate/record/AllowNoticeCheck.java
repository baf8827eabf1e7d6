/*
 * No-argument callback that refreshes the notice guide on a rate-record fragment binding and then
 * reports an analytics event. On each invoke it asks NotificationUtils whether notifications are
 * active for the fragment's context. It shows the guide when they are not, hides it otherwise,
 * logs the event and returns Unit.
 */
package com.health.sleeptracker.ui.rate.record;

import android.view.View;

import com.health.sleeptracker.databinding.FragmentRateRecordBinding;
import com.health.sleeptracker.notify.NotificationUtils;
import com.health.sleeptracker.track.EventReport;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AllowNoticeCheck implements Function0 {
    public final FragmentRateRecordBinding $this_updateNoticeGuideVisibility;
    public final RecordRateFragment this$0;

    public AllowNoticeCheck(FragmentRateRecordBinding fragmentRateRecordBinding, RecordRateFragment recordRateFragment) {
        $this_updateNoticeGuideVisibility = fragmentRateRecordBinding;
        this$0 = recordRateFragment;
    }

    @Override
    public final Object invoke() {
        // requireContext throws if the fragment is no longer attached.
        RecordRateFragment.Companion companion = RecordRateFragment.Companion;
        // The notice guide is only shown while notifications are not allowed
        $this_updateNoticeGuideVisibility.noticeGuide.getRoot().setVisibility(
                !NotificationUtils.areNotificationsActive(this$0.requireContext()) ? View.VISIBLE : View.GONE);
        // The event is logged on every invoke, whether the guide ended up shown or hidden, with a
        // single From=RecordRate parameter.
        EventReport eventReport = EventReport.INSTANCE;
        EventReport.logEvent(new Pair[]{new Pair<>("From", "RecordRate")}, "AllowNotice_Opened", false);
        return Unit.INSTANCE;
    }
}
