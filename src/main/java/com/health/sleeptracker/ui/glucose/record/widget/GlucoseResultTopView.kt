/*
 * Fills the header for one saved glucose reading with its time, formatted value and unit, and a
 * level indicator worked out from the value and the reading's status.
 */
package com.health.sleeptracker.ui.glucose.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.databinding.LayoutGlucoseResultTopBinding
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.utils.DateFormatUtil

class GlucoseResultTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutGlucoseResultTopBinding =
        LayoutGlucoseResultTopBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(entity: BloodGlucoseEntity) {
        binding.apply {
            firstValue.text = DateFormatUtil.formatDateHourMinute(entity.addTime)
            thirdValue.text = BloodGlucoseData.defaultUnit().label
            secondValue.text = BloodGlucoseData.formatValue(entity.value).toString()

            val status = entity.statusId
            val level = BloodGlucoseData.levelOf(entity.value, status)
            // The level view receives the level's ordinal as its index, the level's label text,
            // and a new list built from the value of each levelRanges entry, in iteration order.
            levelView.setData(level.ordinal, context.getString(level.labelRes), ArrayList(BloodGlucoseData.levelRanges.map {
                it.value
            }))
        }
    }
}
