/*
 * Maps each index to an export request on the dialog: 0 exports PRESSURE, 1 GLUCOSE, 2 RATE, and
 * any other index only dismisses. The enum constant passed to export is how the dialog learns
 * which data set was picked.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExportTypeAction implements Function1 {
    public final int caseIndex;
    public final ExportDialog dialog;

    public ExportTypeAction(ExportDialog exportDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = exportDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                View view = (View) obj;
                ExportDialog.ExportType type = ExportDialog.ExportType.PRESSURE;
                this.dialog.export(type);
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                ExportDialog.ExportType type2 = ExportDialog.ExportType.GLUCOSE;
                ExportDialog exportDialog = this.dialog;
                // Indices 1 and 2 call dismiss only after export returns, so export runs while the
                // dialog is still attached.
                exportDialog.export(type2);
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                View view3 = (View) obj;
                ExportDialog.ExportType type3 = ExportDialog.ExportType.RATE;
                ExportDialog exportDialog2 = this.dialog;
                exportDialog2.export(type3);
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                // Index 3 or above, or a negative index, falls here and closes without exporting.
                View view4 = (View) obj;
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
