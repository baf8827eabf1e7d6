/*
 * Index 0 runs the optional sync callback and any other index the optional cancel callback; both
 * then dismiss the dialog, so a null callback still closes it.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExitSyncHintAction implements Function1 {
    public final int caseIndex;
    public final ExitSyncHintDialog dialog;

    public ExitSyncHintAction(ExitSyncHintDialog exitSyncHintDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = exitSyncHintDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                // The callback is read from the dialog at click time, so one assigned after this
                // action was built is still picked up.
                Function0 function0 = this.dialog.onSyncClick;
                if (function0 != null) {
                    function0.invoke();
                }
                // Dismissing after the callback lets it run while the dialog is still showing.
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                Function0 function02 = this.dialog.onCancelClick;
                if (function02 != null) {
                    function02.invoke();
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
