/*
 * Fills the unlock panel from the list of qualifying sleep days. With fewer than three days the
 * plan stays locked: it shows the not-purchased texts and starts fetchCompleteNum in the
 * background. With three or more it marks the plan as reachable. Both branches report a show event
 * tagged with the view's source, set the step progress, and colour the completed count in the
 * "n/3" line.
 */
package com.health.sleeptracker.business.plan.widget

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.health.sleeptracker.R
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

internal fun PlanEnterView.showUnlocking(items: List<SleepEntity?>) {
    // The count is capped at 3, so the progress bar and the "x/3" text never go past the total.
    var count = 0
    if (items.size < 3) {
        count = items.size
        EventReport.reportEvent(arrayOf(Pair("From", source.name)), "SleepPlan_Unlocking_Show", false)
        canGoPlan = false
        unlockingBinding().boldText1.text = resources.getString(R.string.sleepUnlockNotPurchase)
        unlockingBinding().thinText.text = resources.getString(R.string.sleepUnlockNotPurchaseText)
        // The fetch runs only if a lifecycleOwner is attached. Otherwise nothing is launched.
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            fetchCompleteNum()
        }
    } else {
        count = 3
        EventReport.reportEvent(arrayOf(Pair("From", source.name)), "SleepPlan_Unlocked_Show", false)
        canGoPlan = true
        unlockingBinding().boldText1.text = resources.getString(R.string.sleepUnlockedPurchase)
        unlockingBinding().thinText.text = resources.getString(R.string.sleepUnlockedPurchaseText)
    }
    unlockingBinding().stepProgress.apply {
        currentStep = count
        totalStep = 3
        invalidate()
    }
    val text = "${context.getString(R.string.totalComplete)} $count/3"
    val spannableText = SpannableString(text)
    // The +1 skips the space between the label and the number. Example: with count 2, only the
    // single character "2" before "/3" is coloured.
    val startPosition = context.getString(R.string.totalComplete).length + 1
    val endPosition = startPosition + count.toString().length
    val color = getColor(R.color.colorPrimary)
    spannableText.setSpan(ForegroundColorSpan(color), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    unlockingBinding().boldText2.text = spannableText
}
