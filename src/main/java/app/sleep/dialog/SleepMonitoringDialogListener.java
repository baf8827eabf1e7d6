/*
 * Routes a click in the sleep-monitoring dialog to one of the dialog's static dismiss helpers.
 * Action 0 takes the configure path and any other action takes cancel. Whatever the helper returns
 * is passed back.
 */
package app.sleep.dialog;

import android.view.View;

import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitoringDialog;

import kotlin.jvm.functions.Function1;

public final class SleepMonitoringDialogListener implements Function1<View, Object> {
    public final SleepMonitoringDialog dialog;
    public final int action;

    public SleepMonitoringDialogListener(SleepMonitoringDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(View view) {
        // Here 0 means configure, whereas in the abort dialog's listener 0 means cancel.
        switch (action) {
            case 0:
                return SleepMonitoringDialog.dismissWithConfigure(dialog);
            default:
                return SleepMonitoringDialog.dismissWithCancel(dialog);
        }
    }
}
