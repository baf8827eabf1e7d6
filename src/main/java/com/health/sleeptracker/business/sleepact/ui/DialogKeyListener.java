/*
 * Back-key handler shared by three sleep-activity dialogs. The kind says which DialogFragment
 * subclass the captured fragment is, and so which cast is made. Every branch returns false for
 * other keys and for the key-down event, leaving them to the dialog. On release it dismisses the
 * fragment and returns true to consume the event.
 */
package com.health.sleeptracker.business.sleepact.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    /**
     * 0 means SleepActDialog, 1 means SleepActRewardDialog and any other value means
     * SleepActWillRewardDialog; a fragment of another class fails the cast.
     */
    public final int kind;
    public final DialogFragment fragment;

    public DialogKeyListener(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    // Handles only the back key (4) when it is released (action 1)
    @Override
    public final boolean onKey(DialogInterface dialog, int i, KeyEvent event) {
		boolean handled;
		DialogFragment fragment = this.fragment;
		switch (this.kind) {
		case 0:
			if (i != 4) {
				return false;
			}
			if (event.getAction() != 1) {
				return false;
			}
			((SleepActDialog) fragment).dismiss();
			// The dismiss callback runs only if one was set, and only after dismiss() has been
			// called.
			Function0 function0 = ((SleepActDialog) fragment).getDismissCallback();
			if (function0 != null) {
				function0.invoke();
			}
			handled = true;
			break;
		case 1:
			if (i != 4) {
				return false;
			}
			if (event.getAction() != 1) {
				return false;
			}
			((SleepActRewardDialog) fragment).dismiss();
			Function0 function02 = ((SleepActRewardDialog) fragment).dismissAction;
			if (function02 != null) {
				function02.invoke();
			}
			handled = true;
			break;
		default:
			if (i != 4) {
				return false;
			}
			if (event.getAction() != 1) {
				return false;
			}
			((SleepActWillRewardDialog) fragment).dismiss();
			handled = true;
			break;
		}
		return handled;
	}
}
