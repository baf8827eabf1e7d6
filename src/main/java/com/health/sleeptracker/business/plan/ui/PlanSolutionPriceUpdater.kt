/*
 * Copies the dialog's loaded goods into the price title and the period subtitle. It does nothing
 * while productGoods is null, and any exception leaves the previous text in place.
 */
package com.health.sleeptracker.business.plan.ui

import com.health.sleeptracker.databinding.DialogPlanSolutionUnlockBinding

class PlanSolutionPriceUpdater(
    private val dialog: PlanSolutionUnlockDialog,
    private val binding: DialogPlanSolutionUnlockBinding
) {

    fun update() {
        try {
            dialog.productGoods?.let {
                binding.titleTextView.text = it.price
                binding.subtitleTextView.text = dialog.getMonthTypeString(it)

            }
        } catch (e: Exception) {
        }
    }


}
