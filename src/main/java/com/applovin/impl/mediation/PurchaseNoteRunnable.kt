package com.applovin.impl.mediation

import android.app.Activity
import com.lxj.xpopup.XPopup

/**
 * App code the shrinker placed under an SDK name: the note a subscription page posts after a
 * confirmed one-time (lifetime, product type 2) purchase. It shows a confirm popup on [owner]
 * (the page) with [title], [content] and the two button texts; the buttons only close it.
 * [currentItemId] is the product the user held before (empty when none). Kind 3 comes from the
 * sale page (SaleSubscribePayCallback), kind 4 from SubscribeActivity (DoPayCallback).
 */
class PurchaseNoteRunnable(
    @JvmField val currentItemId: String?,
    @JvmField val title: String?,
    @JvmField val content: String?,
    @JvmField val cancelText: String?,
    @JvmField val confirmText: String?,
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val activity = owner as? Activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        XPopup.Builder(activity)
            .asConfirm(title, content, cancelText, confirmText, null, null, false)
            .show()
    }
}
