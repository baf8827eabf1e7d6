/*
 * Routes callbacks of an AgeEditDialog through one Function1, with the mode fixed at construction
 * choosing the behaviour; mode 0 stores the passed value as the dialog's selected time.
 */
package com.health.sleeptracker.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgeEditAction implements Function1 {
    public final int mode;
    public final AgeEditDialog dialog;

    public AgeEditAction(AgeEditDialog ageEditDialog, int mode) {
        this.mode = mode;
        this.dialog = ageEditDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        AgeEditDialog ageEditDialog = this.dialog;
        switch (i) {
            case 0:
                // Mode 0 requires a Long argument: any other type fails the cast with
                // ClassCastException, and null fails on unboxing with NullPointerException.
                long longValue = ((Long) obj).longValue();
                ageEditDialog.selectedMillis = longValue;
                return Unit.INSTANCE;
            case 1:
                ageEditDialog.getClass();
                throw null;
            // Every mode other than 0 and 1 only dismisses the dialog.
            default:
                ageEditDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
