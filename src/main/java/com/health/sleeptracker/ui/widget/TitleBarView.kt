/*
 * A title bar that inflates its layout into itself, shows a title, and finishes the host activity
 * when the back button is tapped; if the context is not an Activity, the tap does nothing.
 */
package com.health.sleeptracker.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.health.sleeptracker.R

class TitleBarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAGS
): RelativeLayout(context, attributeSet, defStyleAttr) {

    val layout: Int
        get() = R.layout.layout_titlebar_view

    /**
     * 设置标题
     * param title 字符
     */
    fun setTitle(title: CharSequence?){
        titleText?.let {
            it.text = title
        }
    }
    companion object {
        const val DEFAULT_FLAGS=0
    }
    /**
     * These must be declared above init, because initialisers run in order; declared below it,
     * their null values would overwrite the views found in init.
     */
    private var backButton: AppCompatImageView? = null
    private var titleText: TextView? = null
    init {
        View.inflate(context, layout, this)
        backButton = findViewById(R.id.activity_toolbar_back_fl)
        titleText = findViewById(R.id.activity_toolbar_title_tv)
        backButton?.setOnClickListener {
            (context as? Activity)?.finish()
        }
    }
}
