/*
 * Fills the dialog's title with the loaded price and its message with a subscription-period label.
 * Nothing changes while productGoods is still null.
 */
package com.health.sleeptracker.pay.ui

import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogSleepAdUnlockBinding

internal suspend fun SleepAdUnlockDialog.updatePriceText(binding: DialogSleepAdUnlockBinding) {
    try {
        productGoods?.let { product ->
            binding.titleText.text = product.price

            // monthType picks the label: 0 gives the lifetime string, 1 the month string and 12
            // the year string. For example, a monthType of 6 leaves the message empty.
            val type = when (product.monthType) {
                0 -> getString(R.string.pro_life_type_sub)
                1 -> getString(R.string.pro_month_type_sub)
                12 -> getString(R.string.pro_year_type_sub)
                else -> ""
            }

            binding.messageText.text = type
        }
    } catch (e: Exception) {
    }
}
