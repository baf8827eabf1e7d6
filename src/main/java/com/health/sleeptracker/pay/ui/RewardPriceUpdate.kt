/*
 * Fills the dialog's title with the goods price and its description with a period word chosen by
 * monthType.
 */
package com.health.sleeptracker.pay.ui

import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogRewardNoAdBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger

internal fun updateRewardPriceSafely(dialog: RewardNoAdDialog, binding: DialogRewardNoAdBinding) {
    // Swallows any Exception, so a view set before the throw keeps its new text.
    try { updateRewardPrice(dialog, binding) } catch (_: Exception) { }
}

internal fun updateRewardPrice(dialog: RewardNoAdDialog, binding: DialogRewardNoAdBinding) {
    val g = dialog.goods
    if (g != null) {
        binding.titleText.setText(g.price)
        // monthType 0, 1 and 12 map to the week, month and year strings. Any other value, or no
        // top activity, gives an empty description.
        val periodText: String = when(g.monthType) {
            0 -> (CtxActivityManger.getTopActivity())?.getString(R.string.week) ?: ""
            1 -> (CtxActivityManger.getTopActivity())?.getString(R.string.month) ?: ""
            12 -> (CtxActivityManger.getTopActivity())?.getString(R.string.year) ?: ""
            else -> ""
        }
        binding.descriptionText.setText(periodText)
    }
}
