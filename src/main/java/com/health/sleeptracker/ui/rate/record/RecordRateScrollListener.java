/*
 * Scroll-change listener whose handler only touches the record-rate history activity's companion
 * object and ignores every scroll position.
 */
package com.health.sleeptracker.ui.rate.record;

import android.view.View;

public final class RecordRateScrollListener implements View.OnScrollChangeListener {

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RecordRateHistoryActivity.Companion companion = RecordRateHistoryActivity.Companion;
    }
}
