/*
 * Routes a click in the sleep-monitoring abort dialog to one of the dialog's static dismiss
 * helpers. Action 0 dismisses as cancel and any other action as confirm. The helper's result is
 * returned as it is.
 */
package app.sleep.dialog;

import android.view.View;

import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitoringAbortDialog;

import kotlin.jvm.functions.Function1;

public final class SleepAbortDialogListener implements Function1<View, Object> {
    public final SleepMonitoringAbortDialog dialog;
    public final int action;

    public SleepAbortDialogListener(SleepMonitoringAbortDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(View view) {
        // The clicked View is not used; only the action set at construction picks the branch.
        switch (action) {
            case 0:
                return SleepMonitoringAbortDialog.dismissWithCancel(dialog);
            default:
                return SleepMonitoringAbortDialog.dismissWithConfirm(dialog);
        }
    }
}
