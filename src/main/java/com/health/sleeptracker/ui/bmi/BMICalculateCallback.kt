/*
 * Runs one UI action for BMICalculateActivity, chosen by the type code fixed at construction.
 * Codes 0 and 4 report an event and then show an interstitial, passing BMIActionCallback codes 1
 * and 0 to run afterwards. Codes 2 and 3 store 0 or 1 in CacheControl.company and restyle the
 * selection. Code 1 opens the result screen. Any other code fills the last-record card. Only code
 * 1 and the fallback read the argument.
 */
package com.health.sleeptracker.ui.bmi

import android.view.View
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.table.WeightEntity
import com.health.sleeptracker.track.EventReport

class BMICalculateCallback(private val activity: BMICalculateActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                EventReport.reportEventToAll("BMI_Home_History_Click")
                activity.showInterstitial("BMI_EnterHistory", BMIActionCallback(activity,1))
            }

            1 -> {
                // The cast throws if the argument is null or is not a WeightEntity, so callers
                // using this code must pass the entity.
                val weightEntity = arg as WeightEntity
                BMICalculateResultActivity.start(activity, weightEntity)
                // Finishing after the start call removes the calculate screen from the back stack
                // once the result screen is opened.
                activity.finish()
            }

            2 -> {
                CacheControl.company = 0
                activity.updateSelectionStyle()
            }

            3 -> {
                CacheControl.company = 1
                activity.updateSelectionStyle()
            }

            4 -> {
                EventReport.reportEventToAll("BMI_Home_Calculate_Click")
                activity.showInterstitial("BMI_Save", BMIActionCallback(activity,0))
            }
            else -> {
                val weightEntity = arg as WeightEntity
                // The safe call skips the whole card update when the last-record binding is
                // absent, leaving the card hidden.
                activity.binding.lastRecordBinding?.apply {
                    rootLayout.visibility = View.VISIBLE
                    secondText.text = weightEntity.date
                    thirdText.text = CacheControl.formatWeight(weightEntity.weight)
                    // The BMI shown comes from the view model's calculation on the weight alone.
                    firstText.text = activity.viewModel.calculateBMI(weightEntity.weight).toString()
                }
            }
        }
    }
}
