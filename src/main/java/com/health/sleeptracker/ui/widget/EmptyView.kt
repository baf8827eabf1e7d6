/*
 * Shows an empty-state block with an icon, a message and an action button that stays hidden until
 * setButtonText gives it a label. The message and icon can be set from layout attributes in the
 * ninthIds styleable.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutEmptyViewBinding

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val INITIAL_STATE = 0
    }

    val binding = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.actionView.visibility = View.GONE
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ninthIds, defStyleAttr, 0)
        // Index 0 is the text and index 1 the icon; a missing or empty value keeps what the
        // inflated layout already shows.
        val content = ta.getString(0)
        if (!content.isNullOrEmpty()) {
            binding.textView.text = content
        }

        val icon = ta.getDrawable(1)
        if (icon != null) {
            binding.iconView.setImageDrawable(icon)
        }
        // The typed array has to be recycled once both values are read.
        ta.recycle()
    }

    fun setButtonText(content: String) {
        binding.actionView.visibility = View.VISIBLE
        binding.actionView.text = content
    }

    fun setContent(content: String) {
        binding.textView.text = content
    }
}
