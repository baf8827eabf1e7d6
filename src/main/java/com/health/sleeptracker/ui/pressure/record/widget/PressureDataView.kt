/*
 * Shows one pressure summary (systolic, diastole, pulse) for the selected DataType and lets two
 * buttons step through every DataType value, wrapping at both ends. setData stores a map keyed by
 * DataType.key and redraws; updateViews reads the current type's entry, colors both readings by
 * threshold and reports an analytics event naming the shown style. The type starts as Newest, and
 * clicks before setData change it but draw nothing, since the map is still null.
 */
package com.health.sleeptracker.ui.pressure.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutPressureDataBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.pressure.record.RecordPressureViewModel.DataType
import com.health.sleeptracker.ui.pressure.record.RecordPressureViewModel.PageSimpleData
import com.ui.basers.setDebouncedClickListener

class PressureDataView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = LayoutPressureDataBinding.inflate(LayoutInflater.from(context), this, true)
    // Summaries keyed by DataType.key; null until setData.
    var hashMap:HashMap<Int,PageSimpleData>? = null

    // Assigned at the end of init, before any click handler can run.
    lateinit var dataType: DataType

    init {
        binding.run {
            firstImage.setDebouncedClickListener {
                val types = DataType.values()
                // Next type, wrapping from the last value back to the first.
                dataType = types[(dataType.ordinal + 1) % types.size]
                updateViews()
            }
            secondImage.setDebouncedClickListener {
                val types = DataType.values()
                // Adding types.size keeps the dividend non-negative, so with four values ordinal 0
                // becomes (0 + 3) % 4 = 3, the last type.
                dataType = types[(dataType.ordinal + types.size - 1) % types.size]
                updateViews()
            }
        }
        dataType = DataType.Newest
    }

    fun updateViews(){
        hashMap?.let {
            // A missing key gives a null wrapper, and the texts below then read "null", because
            // toString on a null value returns that string.
            val wrapper = it.get(dataType.key)
            binding.run {
                fourthText.text = context.resources.getString(dataType.titleResId)
                thirdText.text = wrapper?.systolic.toString()
                firstText.text = wrapper?.diastole.toString()

                // Without a reading, systolic is treated as 100, which lands in the under-120 band
                // and gets color_00AB09; e.g. 135 falls to the under-140 band.
                thirdText.setTextColor((wrapper?.systolic ?: 100).let { systolic -> when  {
                    systolic < 90-> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.red_spitch)
                    systolic < 120 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_00AB09)
                    systolic < 130 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_CF5300)
                    systolic < 140 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_D55A00)
                    systolic <= 180 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_D99000)
                    systolic > 180 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_E18400)

                    else ->ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_00AB09)
                } })

                // Without a reading, diastole is treated as 70, which lands in the under-80 band;
                // e.g. 85 falls to the under-90 band.
                firstText.setTextColor((wrapper?.diastole ?: 70).let { diastole -> when {
                    diastole < 60 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.red_spitch)
                    diastole < 80 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_00AB09)
                    diastole < 80 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_CF5300)
                    diastole < 90 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_D55A00)
                    diastole <= 120 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_D99000)
                    diastole > 120 -> ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_E18400)

                    else ->ContextCompat.getColor(CTX.appHolder.getApp(),R.color.color_00AB09)
                } })

                secondText.text = wrapper?.pulse.toString()
            }

            // Sent on every redraw with a map present, so setData and each button click each
            // report once, with Style set from the current type.
            EventReport.reportEvent(
                arrayOf(
                    "Style" to when (dataType) {
                        DataType.GeneralAverage -> {
                            "Aver"
                        }

                        DataType.Max -> {
                            "Max"
                        }

                        DataType.Min -> {
                            "Min"
                        }

                        DataType.Newest -> {
                            "Latest"
                        }

                        else -> {
                            ""
                        }
                    }
                ),
                "BP_Top_TimeRange_Show",
                false
            )
        }
    }
    // Replaces the map but keeps the current type, so the view stays on whichever summary was last
    // shown.
    fun setData(data:HashMap<Int, PageSimpleData>){
        hashMap=data
        updateViews()
    }
}
