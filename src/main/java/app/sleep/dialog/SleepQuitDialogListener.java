/*
 * Handles the three buttons of the short-quit dialog: action 0 quits, 1 stays and any other value
 * continues. Each path first dismisses the dialog and then invokes the matching callback stored on
 * the dialog, so the callback runs after the dismiss call.
 */
package app.sleep.dialog;

import android.view.View;

import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitorShortQuitDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepQuitDialogListener implements Function1<View, Unit> {
    public final SleepMonitorShortQuitDialog dialog;
    public final int action;

    public SleepQuitDialogListener(SleepMonitorShortQuitDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        switch (action) {
            case 0:
                return dismissWithQuit(dialog);
            case 1:
                return dismissWithStay(dialog);
            default:
                return dismissWithContinue(dialog);
        }
    }

    private Unit dismissWithQuit(SleepMonitorShortQuitDialog dialog) {
        // onQuit, onStay and onContinue are invoked without a null check, so each must be set
        // before a click can arrive.
        dialog.dismiss();
        dialog.onQuit.invoke();
        return Unit.INSTANCE;
    }

    private Unit dismissWithStay(SleepMonitorShortQuitDialog dialog) {
        dialog.dismiss();
        dialog.onStay.invoke();
        return Unit.INSTANCE;
    }

    private Unit dismissWithContinue(SleepMonitorShortQuitDialog dialog) {
        dialog.dismiss();
        dialog.onContinue.invoke();
        return Unit.INSTANCE;
    }
}
