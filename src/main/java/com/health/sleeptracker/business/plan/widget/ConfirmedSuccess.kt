/*
 * Finishes a confirmed purchase on the view: after a short pause it closes the loading popup,
 * shows a success toast and refreshes the plan state.
 */
package com.health.sleeptracker.business.plan.widget

import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun PlanEnterView.onConfirmedSuccess(popupRef: Ref.ObjectRef<LoadingPopupView?>) {
    // Waits 800 ms before dismissing, so the loading popup stays visible briefly even when
    // confirmation arrives right away.
    delay(800)
    popupRef.element?.dismiss()
    ToastUtils.showShort(R.string.purchaseSuccess)
    refreshPlanState(false)
}
