/*
 * Maps a tapped option in the timer picker to a MusicTimerType, passes it to the picker's
 * selection callback, then closes the picker. One class serves all four option views, told apart
 * by the selector given at construction.
 */
package com.health.sleeptracker.ui.sleep.music.dialog;

import android.view.View;

public final class MusicTimerOptionClickListener implements View.OnClickListener {
    /**
     * 0 is CANCEL, 1 MIN15 and 2 MIN30; every other value, negatives included, falls to MIN60.
     */
    public final int which;
    public final MusicTimerBottomDialog dialog;

    public MusicTimerOptionClickListener(MusicTimerBottomDialog musicTimerBottomDialog, int which) {
        this.which = which;
        this.dialog = musicTimerBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                MusicTimerBottomDialog musicTimerBottomDialog = this.dialog;
                MusicTimerType musicTimerType = MusicTimerType.CANCEL;
                // The callback is invoked first and the dialog is dismissed after it; every branch
                // keeps this order.
                musicTimerBottomDialog.getOnOptionSelected().invoke(musicTimerType);
                musicTimerBottomDialog.dismissAllowingStateLoss();
                break;
            case 1:
                MusicTimerBottomDialog musicTimerBottomDialog2 = this.dialog;
                MusicTimerType musicTimerType2 = MusicTimerType.MIN15;
                musicTimerBottomDialog2.getOnOptionSelected().invoke(musicTimerType2);
                musicTimerBottomDialog2.dismissAllowingStateLoss();
                break;
            case 2:
                MusicTimerBottomDialog musicTimerBottomDialog3 = this.dialog;
                MusicTimerType musicTimerType3 = MusicTimerType.MIN30;
                musicTimerBottomDialog3.getOnOptionSelected().invoke(musicTimerType3);
                musicTimerBottomDialog3.dismissAllowingStateLoss();
                break;
            // Catches any selector outside 0 to 2.
            default:
                MusicTimerBottomDialog musicTimerBottomDialog4 = this.dialog;
                MusicTimerType musicTimerType4 = MusicTimerType.MIN60;
                musicTimerBottomDialog4.getOnOptionSelected().invoke(musicTimerType4);
                musicTimerBottomDialog4.dismissAllowingStateLoss();
                break;
        }
    }
}
