/*
 * Click handler for SleepActWillRewardDialog. Kind 0 dismisses the dialog, and any other kind
 * opens SleepActGuideActivity without dismissing it.
 */
package com.health.sleeptracker.business.sleepact.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WillRewardDialogClickHandler implements Function1 {
    public final int kind;
    public final SleepActWillRewardDialog dialog;

    public WillRewardDialogClickHandler(SleepActWillRewardDialog sleepActWillRewardDialog, int kind) {
        this.kind = kind;
        this.dialog = sleepActWillRewardDialog;
    }

    @Override
    public final Object invoke(Object obj) {
		SleepActWillRewardDialog dialog = this.dialog;
		switch (this.kind) {
		case 0:
			dialog.dismiss();
			return Unit.INSTANCE;
		default:
			// getContext() is null when the fragment is not attached, and then the click does
			// nothing.
			Context context = dialog.getContext();
			if (context != null) {
				SleepActGuideActivity.Companion.start(context);
			}
			return Unit.INSTANCE;
		}
	}
}
