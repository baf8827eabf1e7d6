/*
 * Index 0 closes the exit hint and then runs the optional confirm callback; any other index only
 * closes it.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExitHintAction implements Function1 {
    public final int caseIndex;
    public final ExitHintDialog dialog;

    public ExitHintAction(ExitHintDialog exitHintDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = exitHintDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                // Dismiss comes before onConfirm here, so the callback runs after the dialog has
                // already been asked to close; a null onConfirm still closes it.
                this.dialog.dismiss();
                Function0 function0 = this.dialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
