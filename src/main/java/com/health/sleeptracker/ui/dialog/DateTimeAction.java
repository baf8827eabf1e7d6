/*
 * Drives the date-time dialog from one class: index 0 records each value the picker reports, 1
 * hands the recorded value to the confirm callback, 2 runs the cancel callback, and any other
 * index just closes. Index 0 must have run at least once for confirm to pass a picked time rather
 * than whatever selectedTime already held.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateTimeAction implements Function1 {
    public final int caseIndex;
    public final DateTimeDialog dialog;

    public DateTimeAction(DateTimeDialog dateTimeDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dateTimeDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Unboxing needs a non-null Long; a null argument throws NullPointerException.
                long m = ((Long)obj).longValue();
                this.dialog.selectedTime = m;
                return Unit.INSTANCE;
            case 1:
                View it = (View) obj;
                Function1 function1 = this.dialog.onConfirm;
                if (function1 != null) {
                    function1.invoke(Long.valueOf(this.dialog.selectedTime));
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                View it2 = (View) obj;
                Function0 function0 = this.dialog.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                View it3 = (View) obj;
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
