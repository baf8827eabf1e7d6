/*
 * Dispatches one of three AdUnlockDialog actions from a single Kotlin Function1, chosen by the
 * mode fixed at construction; the argument passed to invoke is ignored.
 */
package com.health.sleeptracker.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdUnlockAction implements Function1 {
    public final int mode;
    public final AdUnlockDialog dialog;

    public AdUnlockAction(AdUnlockDialog adUnlockDialog, int i) {
        this.mode = i;
        this.dialog = adUnlockDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        AdUnlockDialog adUnlockDialog = this.dialog;
        switch (i) {
            case 0:
                adUnlockDialog.unlockOnce();
                return Unit.INSTANCE;
            case 1:
                adUnlockDialog.onSubscribeClicked();
                return Unit.INSTANCE;
            // Any mode other than 0 or 1, including negative values, falls through to closing the
            // dialog.
            default:
                adUnlockDialog.onCloseClicked();
                return Unit.INSTANCE;
        }
    }
}
