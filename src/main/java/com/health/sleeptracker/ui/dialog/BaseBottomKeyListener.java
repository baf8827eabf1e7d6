package com.health.sleeptracker.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.health.sleeptracker.ui.base.BaseBottomDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Back-key handler for bottom-sheet dialogs. caseIndex fixes which concrete dialog type the
 * fragment is cast to, so a mismatch throws ClassCastException.
 */
public final class BaseBottomKeyListener implements DialogInterface.OnKeyListener {
    public final int caseIndex;
    public final BaseBottomDialogFragment fragment;

    public BaseBottomKeyListener(BaseBottomDialogFragment baseBottomDialogFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = baseBottomDialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int i, KeyEvent event) {
        switch (this.caseIndex) {
            case 0:
                // Acts only on ACTION_UP, so this runs once per
                // back press. Returning false leaves the normal back handling in place.
                if (i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    ((NoticeFullGuideDialog) this.fragment).onResult.invoke(Boolean.FALSE);
                }
                return false;
            case 1:
                if (i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    ((NoticeGuideDialog) this.fragment).onResult.invoke(Boolean.FALSE);
                }
                return false;
            default:
                // Acts only on back-key ACTION_UP. Returning true consumes the event, so
                // default back handling does not also run.
                if (i != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                PermissionDialog permissionDialog = (PermissionDialog) this.fragment;
                permissionDialog.dismiss();
                Function0 function0 = permissionDialog.onAllGranted;
                if (function0 != null) {
                    function0.invoke();
                }
                return true;
        }
    }
}
