/*
 * Builds the new-version sheet from an optional VersionInfo. The title and notes come from
 * versionInfo, with fallbacks when it is null. The update row calls onUpdate. The isFullForce flag
 * changes three things: whether tapping update also closes the sheet, whether the later row
 * exists, and whether back or an outside tap can dismiss it. A null versionInfo counts as not
 * forced, because null != true.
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
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.VersionInfo
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment

/**
 * Bottom sheet telling about a new version: its title and notes, "update" runs [onUpdate],
 * "later" closes (not offered for a full-force update). The main screen shows no other sheet over
 * it.
 */
class UpdateDialog(
    private val versionInfo: VersionInfo? = null,
    private val onUpdate: (() -> Unit)? = null
) : BaseBottomDialogFragment() {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        val pad = (20 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(ctx).apply {
            id = R.id.tvTitle
            // Without versionInfo or its title, the generic new-version string is shown.
            text = versionInfo?.title ?: ctx.getString(R.string.update_new_version)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvContent
            text = versionInfo?.content ?: ""
            setPadding(0, pad / 2, 0, pad / 2)
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvConfirm
            setText(R.string.update_now)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            // onUpdate runs before any dismiss. In a forced update the sheet stays open, so the
            // user can only go on updating.
            setOnClickListener {
                onUpdate?.invoke()
                if (versionInfo?.isFullForce != true) dismiss()
            }
        })
        // The later row is left out only when isFullForce is exactly true.
        if (versionInfo?.isFullForce != true) {
            root.addView(TextView(ctx).apply {
                id = R.id.tvCancel
                setText(R.string.update_later)
                gravity = Gravity.CENTER
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { dismiss() }
            })
        }
        // This is set each time the view is built, so a forced sheet ignores back presses and
        // outside taps.
        isCancelable = versionInfo?.isFullForce != true
        return root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }
}
