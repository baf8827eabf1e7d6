/*
 * Draws an on/off switch by moving a thumb view inside its container and swapping both views'
 * background drawables. It keeps no checked state of its own, so callers pass the state on every
 * call to setNewCheck.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.databinding.LayoutCheckSwitchBinding

class NewSwitchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private val binding = LayoutCheckSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * switchView's layout params are cast to LinearLayout.LayoutParams, so it must sit inside a
     * LinearLayout or the cast throws.
     */
    fun setNewCheck(isChecked: Boolean) {
        binding.let {
            if (isChecked) {
                val layoutParams =
                    binding.switchView.layoutParams as LinearLayout.LayoutParams
                // The left margin positions the thumb: 18.5dp puts it at the on end and 1dp at the
                // off end. Assigning layoutParams back triggers the relayout.
                layoutParams.leftMargin = SizeUtils.dp2px(18.5f)
                binding.switchView.layoutParams = layoutParams
                binding.containerLayout.setBackgroundResource(2131298649)
                binding.switchView.setBackgroundResource(2131298648)
            } else {
                val layoutParams =
                    binding.switchView.layoutParams as LinearLayout.LayoutParams
                layoutParams.leftMargin = SizeUtils.dp2px(1f)
                binding.switchView.layoutParams = layoutParams
                binding.containerLayout.setBackgroundResource(2131298647)
                binding.switchView.setBackgroundResource(2131298652)
            }
        }

    }

    fun setCheck(isChecked: Boolean) {

    }
}
