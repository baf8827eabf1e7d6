/*
 * Serves two StaringDialog buttons through one Function1: mode 0 only dismisses, and any other
 * mode opens the app market page through DeviceUtils, then dismisses.
 */
package com.health.sleeptracker.ui.dialog;

import com.health.sleeptracker.utils.DeviceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StaringDismissAction implements Function1 {
    public final int mode;
    public final StaringDialog dialog;

    public StaringDismissAction(StaringDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        StaringDialog staringDialog = this.dialog;
        switch (i) {
            case 0:
                staringDialog.dismiss();
                return Unit.INSTANCE;
            default:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // and in that case the dismiss below is skipped.
                DeviceUtils.openAppMarket(staringDialog.requireContext());
                staringDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
