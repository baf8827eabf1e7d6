/*
 * Takes the index chosen in a TextPickerDialog and writes it back to the edit screen. With
 * methodIndex 0 it stores a gender ordinal in CacheControl and shows the label in the second text.
 * Any other index sets the entity's status and shows the label in the third text. The index must
 * lie within options.
 */
package com.health.sleeptracker.ui.rate

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.entity.UserInfoManager

class HeartRateEditPickListener(
    private val activity: HeartRateEditActivity,
    private val options: ArrayList<String>, private val methodIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val which = p1 as Int
        when (methodIndex) {
            0 -> {
                CacheControl.userGender = if (which == 0) UserInfoManager.Gender.Male.ordinal else UserInfoManager.Gender.FeMale.ordinal
                activity.binding.secondThinTextView.text = options[which]
            }

            else -> {
                activity.entity?.status = which
                activity.binding.thirdThinTextView.text = options[which]
            }
        }
    }
}
