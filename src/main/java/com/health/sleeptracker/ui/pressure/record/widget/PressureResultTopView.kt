/*
 * Fills the result header from one PressureEntity: its time as date, hour and minute, its
 * diastole, systolic and pulse values, and a level bar. PressureData classifies the two readings
 * into a level; the level's ordinal and label go to levelView together with the colors from
 * PressureData.levelTable, taken in table order from the second part of each entry.
 */
package com.health.sleeptracker.ui.pressure.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.data.PressureData
import com.health.sleeptracker.databinding.LayoutPressureResultTopBinding
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.utils.DateFormatUtil

class PressureResultTopView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = LayoutPressureResultTopBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: PressureEntity) {
        binding.run {
            firstText.text = DateFormatUtil.formatDateHourMinute(data.addTime)
            secondText.text=data.diastole.toString()
            fourthText.text=data.systolic.toString()
            thirdText.text=data.pulse.toString()
            val bpLevel = PressureData.classify(data.systolic, data.diastole)
            levelView.setData(bpLevel.ordinal, PressureData.label(context, bpLevel), ArrayList(PressureData.levelTable.map { (_, color) -> color }))
        }
    }
}
