/*
 * Handles the confirm button (mode 0) and the cancel button (any other mode) of a CommonTipDialog:
 * runs the matching callback if one is set, then dismisses the dialog.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CommonTipClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonTipDialog dialog;

    public CommonTipClickListener(CommonTipDialog commonTipDialog, int mode) {
        this.mode = mode;
        this.dialog = commonTipDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        CommonTipDialog commonTipDialog = this.dialog;
        switch (i) {
            case 0:
                Function0 function0 = commonTipDialog.confirmCallback;
                // The dismiss callback is cleared only when a confirm callback exists, so that
                // callback alone answers the click; otherwise dismissCallback stays set for the
                // dismiss below.
                if (function0 != null) {
                    commonTipDialog.dismissCallback = null;
                }
                if (function0 != null) {
                    function0.invoke();
                }
                commonTipDialog.dismiss();
                return;
            default:
                Function0 function02 = commonTipDialog.cancelCallback;
                // Same rule as confirm: dismissCallback is dropped only when a cancel callback is
                // present to run instead.
                if (function02 != null) {
                    commonTipDialog.dismissCallback = null;
                }
                if (function02 != null) {
                    function02.invoke();
                }
                commonTipDialog.dismiss();
                return;
        }
    }
}
