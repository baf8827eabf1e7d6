/*
 * Reloads the weekly report in the report's week view in response to app events, using the day
 * fragment as the query's owner. Variant 0 handles a data-sync event and variant 1 an account
 * change. Variant 2 takes the Boolean result of a user-info refresh. On login, variant 1 passes a
 * new variant 2 handler as the refresh callback, so the report reloads only after the refresh
 * reports true.
 */
package com.health.sleeptracker.ui.main.report.view;

import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.event.AccountChange;
import com.health.sleeptracker.event.DataSyncSuccess;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.ui.main.report.SleepReportDayFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeekViewEventHandler implements Function1 {
    public final int variant;
    public final SleepReportDayFragment fragment;
    public final ReportWeekView weekView;

    /**
     * This constructor always builds the account-change handler; the other takes the variant
     * explicitly.
     */
    public WeekViewEventHandler(SleepReportDayFragment fragment, ReportWeekView weekView) {
        this.variant = 1;
        this.fragment = fragment;
        this.weekView = weekView;
    }

    public WeekViewEventHandler(ReportWeekView weekView, SleepReportDayFragment fragment, int variant) {
        this.variant = variant;
        this.weekView = weekView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        ReportWeekView weekView = this.weekView;
        SleepReportDayFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                // The cast only checks the event type; the sync payload itself is not used.
                DataSyncSuccess dataSyncSuccess = (DataSyncSuccess) obj;
                int syncZero = ReportWeekView.zero;
                weekView.queryWeekReport(fragment);
                return Unit.INSTANCE;
            case 1:
                AccountChange accountChange = (AccountChange) obj;
                int accountZero = ReportWeekView.zero;
                // Logouts are ignored here; only a logged-in state triggers the refresh and,
                // through it, a reload.
                if (accountChange.isLoggedIn()) {
                    UserControl userControl = UserControl.INSTANCE;
                    // The fragment's lifecycle scope is handed to the refresh, together with a
                    // callback that shares this handler's view and fragment.
                    UserControl.refreshUserInfo(LifecycleOwnerKt.getLifecycleScope(fragment), new WeekViewEventHandler(weekView, fragment, 2));
                }
                return Unit.INSTANCE;
            default:
                // Unboxing throws NullPointerException if the callback ever delivers null instead
                // of a Boolean.
                boolean booleanValue = (Boolean) obj;
                int resultZero = ReportWeekView.zero;
                if (booleanValue) {
                    weekView.queryWeekReport(fragment);
                }
                return Unit.INSTANCE;
        }
    }
}
