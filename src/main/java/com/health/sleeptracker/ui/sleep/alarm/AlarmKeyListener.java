package com.health.sleeptracker.ui.sleep.alarm;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Only the up event of the back key is consumed. The down event and every other key pass through to the
 * dialog.
 */
public final class AlarmKeyListener implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Swallows the back key release so it does not close the dialog.
        return i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP;
    }
}
