/*
 * Handles the two buttons of the date-range dialog: index 0 closes it without reporting anything,
 * and any other index reports the chosen range and then closes it.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateRangeSelectAction implements Function1 {
    public final int caseIndex;
    public final DateRangeSelectDialog dialog;

    public DateRangeSelectAction(DateRangeSelectDialog dateRangeSelectDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dateRangeSelectDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                DateRangeSelectDialog dateRangeSelectDialog = this.dialog;
                // The dialog's current startMillis and endMillis are read at click time and passed
                // in that order; onRangeChange is called with no null check, so it must be set
                // before this branch runs.
                dateRangeSelectDialog.onRangeChange.invoke(dateRangeSelectDialog.startMillis, dateRangeSelectDialog.endMillis);
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
