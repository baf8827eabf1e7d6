/*
 * Two-argument callback for a chosen range on the record-rate history screen. It stores the start
 * and end times on the activity and shows them as a date range in the binding's thinText view. It
 * then asks the activity's view model to load history for that range.
 */
package com.health.sleeptracker.ui.rate.record;

import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.health.sleeptracker.databinding.ActivityRecordRateHistoryBinding;
import com.health.sleeptracker.utils.DateUtils;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class HistoryRangeListener implements Function2 {
    public final RecordRateHistoryActivity this$0;
    public final ActivityRecordRateHistoryBinding $this_initListener;

    public HistoryRangeListener(RecordRateHistoryActivity recordRateHistoryActivity, ActivityRecordRateHistoryBinding activityRecordRateHistoryBinding) {
        this$0 = recordRateHistoryActivity;
        $this_initListener = activityRecordRateHistoryBinding;
    }

    @Override
    public final Object invoke(Object start, Object end) {
        // Both arguments must be boxed Long values; any other type fails the cast, and null fails
        // unboxing.
        long startTime = (Long) start;
        long endTime = (Long) end;
        RecordRateHistoryActivity activity = this.this$0;
        activity.setStartTime(startTime);
        activity.setEndTime(endTime);
        TextView tvDateRange = $this_initListener.thinText;
        SimpleDateFormat dateFormat = DateUtils.dateFormat;
        // The text is the two times in year.month.day form joined by a hyphen. The end time and
        // the load range are read back through the getters, so the setters above must run first.
        tvDateRange.setText(DateUtils.format(startTime, "yyyy.MM.dd") + "-" + DateUtils.format(activity.getEndTime(), "yyyy.MM.dd"));
        RecordRateViewModel model = activity.getViewModel();
        long from = activity.getStartTime();
        long to = activity.getEndTime();
        model.loadHistory(from, to);
        return Unit.INSTANCE;
    }
}
