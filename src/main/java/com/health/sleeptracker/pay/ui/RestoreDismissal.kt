/*
 * Dismisses a loading popup only while it is not already in the Dismiss state.
 */
package com.health.sleeptracker.pay.ui

import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.impl.LoadingPopupView

internal fun dismissRestoreLoading(popupView: LoadingPopupView) {
    if (popupView.popupStatus != PopupStatus.Dismiss) {
        popupView.dismiss()
    }
}
