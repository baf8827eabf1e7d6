/*
 * A ConstraintLayout that inflates its own badge layout and shows an icon, a label and a value. It
 * takes initial content and text sizes from XML attributes, and setBadge can replace the content
 * later.
 */
package com.health.sleeptracker.business.sleepact.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutBadgeViewBinding

class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    val binding = LayoutBadgeViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // The numeric indices are positions in the firstIds array, so reordering attributes there
        // changes which value each line reads.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.firstIds, defStyleAttr, 0)
        val label = ta.getString(3)
        val value = ta.getString(0)
        val iconDrawable = ta.getDrawable(2)
        // Defaults are 14dp for the label and 6dp for the value, converted to pixels.
        val labelSize = ta.getDimension(4, ConvertUtils.dp2px(14F).toFloat())
        val valueSize = ta.getDimension(1, ConvertUtils.dp2px(6F).toFloat())

        // Missing or empty attributes leave the layout's own icon and text untouched.
        if (iconDrawable != null) {
            binding.iconView.setImageDrawable(iconDrawable)
        }
        if (!label.isNullOrEmpty()) {
            binding.labelText.text = label
        }
        if (!value.isNullOrEmpty()) {
            binding.valueText.text = value
        }
        // getDimension already returns pixels, so the pixel unit keeps the size from being scaled
        // a second time.
        binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
        binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize)
        // The typed array is recycled only after every read above.
        ta.recycle()
    }

    fun setBadge(iconRes: Int, label: String, value: String) {
        binding.iconView.setImageResource(iconRes)
        binding.labelText.text = label
        binding.valueText.text = value
    }
}
