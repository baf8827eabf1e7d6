/*
 * Builds the sheet that explains the activity-recognition permission. The view is a white column
 * with a title, an explanation, a settings row and a cancel row. The settings row passes 1 and the
 * cancel row passes 0 to RecognitionPermAction, which receives the dialog itself. fromType records
 * which screen asked and is set only through the constructor. show(manager) hands the manager to
 * showDialog.
 */
package com.health.sleeptracker.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment

/**
 * Explains why step counting needs the physical-activity permission, after it was denied for
 * good. "Go to settings" opens the app permission page (RecognitionPermAction 1); close is 0.
 */
class RecognitionPerDialog(@JvmField val fromType: Source = Source.Steps) : BaseBottomDialogFragment() {

    /**
     * The constructor default is Steps.
     */
    enum class Source { Steps, Plan }

    /**
     * The nullable manager goes unchanged to showDialog.
     */
    fun show(manager: FragmentManager?) {
        showDialog(manager)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        // 20 dp in pixels. The button rows use half of it vertically; for example, density 3 gives
        // 60 px and 30 px.
        val pad = (20 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(ctx).apply {
            id = R.id.tvTitle
            setText(R.string.recognition_permission_title)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvContent
            setText(R.string.recognition_permission_content)
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, pad / 2)
        })
        // Only this row leads to the permission page, through action 1.
        root.addView(TextView(ctx).apply {
            id = R.id.tvConfirm
            setText(R.string.go_to_settings)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { RecognitionPermAction(this@RecognitionPerDialog, 1).invoke(it) }
        })
        // Action 0 is the plain close path.
        root.addView(TextView(ctx).apply {
            id = R.id.tvCancel
            setText(R.string.cancel)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { RecognitionPermAction(this@RecognitionPerDialog, 0).invoke(it) }
        })
        return root
    }

    /**
     * There is no per-state setup; the buttons are wired in createContentView.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
    }
}
