/*
 * Popup dismiss listener that forwards each dismissal to the stored DeferredUiAction by calling
 * its invoke, after touching the record adapter set's companion object.
 */
package com.health.sleeptracker.ui.record.delegate;

import android.widget.PopupWindow;

public final class DismissCallback implements PopupWindow.OnDismissListener {
    public final androidx.room.DeferredUiAction dismissCallback;

    public DismissCallback(androidx.room.DeferredUiAction callback) {
        dismissCallback = callback;
    }

    @Override
    public final void onDismiss() {
        RecordAdapterSetImpl.Companion companion = RecordAdapterSetImpl.Companion;
        dismissCallback.invoke();
    }
}
