/*
 * Two click handlers for the single-cycle music tip share the dialog and its view binding, and
 * constructor argument order fixes which one runs. Index 0 hands the close image's selected state
 * to the pending RepeatModeToggle and dismisses; index 1 clears that selection and dismisses
 * without notifying the toggle.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import com.health.sleeptracker.databinding.DialogSleepMusicUnSingleCycleTipBinding;
import com.health.sleeptracker.ui.sleep.bg.RepeatModeToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepMusicTipAction implements Function1 {
    public final int caseIndex;
    public final DialogSleepMusicUnSingleCycleTipBinding binding;
    public final SleepMusicUnSingleCycleTipDialog dialog;

    // The argument order selects the action: binding first is case 1, dialog first is case 0.
    public SleepMusicTipAction(DialogSleepMusicUnSingleCycleTipBinding dialogSleepMusicUnSingleCycleTipBinding, SleepMusicUnSingleCycleTipDialog sleepMusicUnSingleCycleTipDialog) {
        this.caseIndex = 1;
        this.binding = dialogSleepMusicUnSingleCycleTipBinding;
        this.dialog = sleepMusicUnSingleCycleTipDialog;
    }

    public SleepMusicTipAction(SleepMusicUnSingleCycleTipDialog sleepMusicUnSingleCycleTipDialog, DialogSleepMusicUnSingleCycleTipBinding dialogSleepMusicUnSingleCycleTipBinding) {
        this.caseIndex = 0;
        this.dialog = sleepMusicUnSingleCycleTipDialog;
        this.binding = dialogSleepMusicUnSingleCycleTipBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                SleepMusicUnSingleCycleTipDialog sleepMusicUnSingleCycleTipDialog = this.dialog;
                // With a pending toggle, onDismissCallback is cleared before dismiss() runs; with
                // none, onDismissCallback is left as it was.
                RepeatModeToggle repeatModeToggle = sleepMusicUnSingleCycleTipDialog.pendingCallback;
                if (repeatModeToggle != null) {
                    sleepMusicUnSingleCycleTipDialog.onDismissCallback = null;
                }
                if (repeatModeToggle != null) {
                    // The toggle gets the close image's selected flag at click time; for example,
                    // it gets true when closeImage is currently selected.
                    repeatModeToggle.invoke(this.binding.closeImage.isSelected());
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                // Deselecting closeImage here means any later read of it sees false.
                this.binding.closeImage.setSelected(false);
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
