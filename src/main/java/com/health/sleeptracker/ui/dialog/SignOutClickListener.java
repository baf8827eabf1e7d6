/*
 * Click listener for the sign-out dialog: index 0 runs the optional onConfirm callback and any
 * other index the optional onCancel callback; both then dismiss the dialog.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SignOutClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SignOutDialog dialog;

    public SignOutClickListener(SignOutDialog signOutDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = signOutDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // Callbacks are read at click time and may be null; a null callback still leads to
                // dismiss.
                Function0 f = this.dialog.onConfirm;
                if (f != null) {
                    f.invoke();
                }
                this.dialog.dismiss();
                return;
            default:
                Function0 f2 = this.dialog.onCancel;
                if (f2 != null) {
                    f2.invoke();
                }
                this.dialog.dismiss();
                return;
        }
    }
}
