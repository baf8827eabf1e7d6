/*
 * Opens a loading popup for a purchase still being processed and stores it in the shared
 * reference. This lets the later success or failure handler dismiss that same popup.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.R
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref

internal fun PlanEnterView.showGooglePayPopup(popupRef: Ref.ObjectRef<LoadingPopupView?>) {
    // The message comes from the top activity. If there is none, the loading popup is built with a
    // null title.
    popupRef.element = XPopup.Builder(context)
        .asLoading(CtxActivityManger.getTopActivity()?.getString(R.string.purchaseProcessing))
    popupRef.element?.show()
}
