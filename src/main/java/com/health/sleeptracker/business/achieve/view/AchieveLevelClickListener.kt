/*
 * Handles clicks on one achievement level shown in the head view. A reached level opens an
 * AchieveGetDialog of type Level for that level, and an unreached level ignores the click.
 */
package com.health.sleeptracker.business.achieve.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.business.achieve.dialog.AchieveGetDialog
import com.health.sleeptracker.dp.table.ReportAchieveEntity

class AchieveLevelClickListener(
    private val isReached: Boolean,
    private val aLevel: ReportAchieveEntity.Companion.ALevel,
    private val headView: AchieveHeadView
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (isReached){
            val dialog = AchieveGetDialog(
                ReportAchieveEntity.Companion.AchieveType.Level,
                aLevel
            )
            // The head view's context must be an AppCompatActivity, or this cast throws.
            dialog.show((headView.context as AppCompatActivity).supportFragmentManager)
        }
    }
}
