/*
 * Click handler for the mobile task dialog, built once per button and told apart by index. The
 * report branch reads the dialog's progress and timestamp fields and starts the day report only
 * when progress is non-negative and the host activity is still usable.
 */
package com.health.sleeptracker.business.plan.ui.task;

import android.app.Activity;

import com.health.sleeptracker.ui.main.report.SleepDayReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 for use as a click lambda. The view argument is ignored.
 */
public final class TaskMobileDialogClick implements Function1 {
    // 0: close the dialog, otherwise open the day report
    public final int index;

    public final TaskMobileDialog dialog;

    public TaskMobileDialogClick(TaskMobileDialog taskMobileDialog, int index) {
        this.index = index;
        this.dialog = taskMobileDialog;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default: {
                TaskMobileDialog dialog = this.dialog;
                // A negative progress, say -1, makes the click do nothing. Zero or more goes on to
                // the activity check.
                if (dialog.progress >= 0) {
                    Activity activity = dialog.getActivity();
                    // The report is started only from an attached activity that is neither
                    // finishing nor destroyed. A click that arrives while the screen closes is
                    // therefore dropped.
                    if (!(activity == null || activity.isFinishing() || activity.isDestroyed())) {
                        SleepDayReportActivity.Companion.start(activity, dialog.timestamp);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
