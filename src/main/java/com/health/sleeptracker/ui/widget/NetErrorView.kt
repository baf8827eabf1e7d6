/*
 * Inflates the no-network layout into itself, taking its message and icon from XML attributes,
 * while callers set the message, the button text and the button click handler.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutNoNetBinding
import com.ui.basers.setDebouncedClickListener

class NetErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyle) {
    val binding = LayoutNoNetBinding.inflate(LayoutInflater.from(context),this, true)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Index 0 of the tenthIds styleable is read as the message and index 1 as the icon; an
        // absent or empty value keeps the layout's default.
        context.obtainStyledAttributes(attrs, R.styleable.tenthIds, defStyle, 0).apply {
            val text = getString(0)
            if (text?.isNotEmpty() == true)
                binding.messageText.text = text
            val icon = getDrawable(1)
            if (icon != null)
                binding.icon.setImageDrawable(icon)
            // The TypedArray must be recycled after the reads and is not used again.
            recycle()
        }
    }

    fun setOnButtonClickListener(onClick: () -> Unit) {
        // titleText acts as the button here; both its text and its click handler are set through
        // this class.
        binding.titleText.setDebouncedClickListener {
            onClick()
        }
    }

    fun setButtonText(buttonText: String) {
        binding.titleText.text = buttonText
    }

    fun setContent(content: String) {
        binding.messageText.text = content
    }
}
