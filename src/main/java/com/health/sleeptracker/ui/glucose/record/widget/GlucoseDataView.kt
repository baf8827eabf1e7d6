/*
 * Shows a glucose summary for the selected data type. setData stores a map from data type key to
 * page data and calls refresh, which looks up the entry for dataType and writes its label, colored
 * value and unit into the inflated layout. Changing dataType alone does not redraw the view;
 * refresh has to be called again.
 */
package com.health.sleeptracker.ui.glucose.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.DataTypeToggleListener
import com.health.sleeptracker.R
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.databinding.LayoutGlucoseDataBinding
import com.health.sleeptracker.ui.glucose.viewmodel.RecordGlucoseViewModel
import com.health.sleeptracker.ui.glucose.viewmodel.RecordGlucoseViewModel.PageSimpleData
import com.ui.basers.setDebouncedClickListener

class GlucoseDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutGlucoseDataBinding =
        LayoutGlucoseDataBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setData runs, and refresh returns early while it is null.
     */
    var hashMap: HashMap<Int, PageSimpleData>? = null
    var dataType = RecordGlucoseViewModel.DataType.Newest

    init {
        // Each icon gets its own debounced listener, with index 0 for the first icon and 1 for the
        // second.
        binding.firstIcon.setDebouncedClickListener(DataTypeToggleListener(this, 0))
        binding.secondIcon.setDebouncedClickListener(DataTypeToggleListener(this, 1))
    }

    fun refresh() {
        if (hashMap == null) return

        val data = hashMap!![dataType.key]
        binding.apply {
            secondValue.text = resources.getString(dataType.labelRes)
            // data type key 3 is shown in a fixed color
            if (dataType.key == 3) {
                firstValue.setTextColor(context.getColor(R.color.TextColorNormal28))
            } else {
                // A missing entry falls back to 80f and the before-meal status, which matches the
                // 80f shown as text below.
                firstValue.setTextColor(BloodGlucoseData.colorOf(value = data?.value ?: 80f, status = data?.status?.id ?: BloodGlucoseData.Status.BEFORE_MEAL.id))
            }
            firstValue.text = BloodGlucoseData.formatValue(data?.value ?: 80f).toString()
            thirdValue.text = BloodGlucoseData.defaultUnit().label
        }
    }

    fun setData(data: HashMap<Int, PageSimpleData>) {
        hashMap = data
        refresh()
    }
}
