/*
 * Routes one of three dialog events to a static handler on CommonVipUnlockDialog, chosen by the
 * index fixed at construction, and returns whatever that handler returns.
 */
package com.health.sleeptracker.ui.dialog;

import com.health.sleeptracker.event.VipChangeEvent;

import kotlin.jvm.functions.Function1;

public final class CommonVipUnlockAction implements Function1 {
    public final int caseIndex;
    public final CommonVipUnlockDialog dialog;

    public CommonVipUnlockAction(CommonVipUnlockDialog commonVipUnlockDialog, int i) {
        this.caseIndex = i;
        this.dialog = commonVipUnlockDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return CommonVipUnlockDialog.onSubscribeClick(this.dialog);
            case 1:
                return CommonVipUnlockDialog.onCloseClick(this.dialog);
            default:
                // Any index other than 0 or 1 lands here, so the argument must be a VipChangeEvent
                // or the cast throws ClassCastException.
                return CommonVipUnlockDialog.onVipChanged(this.dialog, (VipChangeEvent) obj);
        }
    }
}
