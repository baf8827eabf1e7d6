/*
 * Consumes the back-key release on one of the four task dialogs and dismisses that dialog. The
 * index picks which concrete dialog type the shared base reference is cast to.
 */
package com.health.sleeptracker.business.plan.ui.task;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.health.sleeptracker.ui.base.BaseBottomDialogFragment;

public final class TaskBaseDialogKeyListener implements DialogInterface.OnKeyListener {
    // 0: mobile, 1: music, 2: sleep, otherwise wake-up dialog
    public final int index;

    /**
     * The index must match this dialog's concrete class. A mismatch, such as index 1 with a sleep
     * dialog, makes the cast throw ClassCastException.
     */
    public final BaseBottomDialogFragment fragment;

    public TaskBaseDialogKeyListener(BaseBottomDialogFragment baseBottomDialogFragment, int index) {
        this.index = index;
        this.fragment = baseBottomDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Dismiss when the back key is released
        if (keyCode != 4 || event.getAction() != 1) {
            return false;
        }
        switch (this.index) {
            case 0:
                ((TaskMobileDialog) this.fragment).dismiss();
                return true;
            case 1:
                ((TaskMusicDialog) this.fragment).dismiss();
                return true;
            case 2:
                ((TaskSleepDialog) this.fragment).dismiss();
                return true;
            default:
                ((TaskWakeUpDialog) this.fragment).dismiss();
                return true;
        }
    }
}
