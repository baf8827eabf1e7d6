/*
 * Puts the localized "percent achieved" sentence into the plan-over panel and colours the
 * percentage.
 */
package com.health.sleeptracker.business.plan.widget

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getColor

internal fun PlanEnterView.setPlanOverText(percent: Int) {
    val content = resources.getString(R.string.gotPercentToday, "$percent%")
    val spannable = SpannableString(content)
    // Finds the first place the "n%" text appears in the formatted string. Example: 58 colours the
    // three characters of "58%".
    val start = content.indexOf("$percent%")
    val end = start + "$percent%".length
    val color = getColor(R.color.colorPrimary)
    spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    planOverBinding().thinText1.text = spannable
}
