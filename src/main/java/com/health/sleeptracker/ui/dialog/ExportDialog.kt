/*
 * Builds the export sheet and starts the chosen export. The view is a white vertical column: a
 * title, one row for each ExportType in declaration order, then a cancel row. Each row passes its
 * position to ExportTypeAction. export() runs exportToFile in the host activity's lifecycleScope,
 * so the work belongs to the activity rather than to the sheet. callback and onExportDone are the
 * same stored value.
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
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.export as exportToFile
import kotlinx.coroutines.launch

/**
 * Lets the user export one kind of record (blood pressure, blood glucose, heart rate) as a CSV
 * file (see writeExport). The written file's path goes to [callback] / [onExportDone].
 */
class ExportDialog : BaseBottomDialogFragment() {

    enum class ExportType(val labelRes: Int) {
        PRESSURE(R.string.export_blood_pressure),
        GLUCOSE(R.string.export_blood_glucose),
        RATE(R.string.export_heart_rate)
    }

    /** Receives the path of the written CSV file. */
    var onExportDone: ((String) -> Any?)? = null

    /** Same as [onExportDone]. */
    var callback: ((String) -> Any?)?
        get() = onExportDone
        set(value) {
            onExportDone = value
        }

    /** Writes [type] in the background; the dialog closes when done (see ExportDialog.export). */
    fun export(type: ExportType) {
        // A sheet not attached to an activity has no scope to run in, so the call does nothing.
        val owner = activity ?: return
        // The job is tied to the activity's lifecycle, so closing the sheet does not cancel it.
        // Destroying the activity does.
        owner.lifecycleScope.launch {
            exportToFile(type)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        // This is 20 dp in pixels, truncated. For example, density 2.75 gives 55 px, and each row
        // gets 27 px of top and bottom padding.
        val pad = (20 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(ctx).apply {
            id = R.id.tvTitle
            setText(R.string.txt_export_loacl_file)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        // There must be one id per ExportType. A new type without an id here makes ids[index]
        // throw.
        val ids = intArrayOf(R.id.tvExportPressure, R.id.tvExportGlucose, R.id.tvExportRate)
        ExportType.entries.forEachIndexed { index, type ->
            root.addView(TextView(ctx).apply {
                id = ids[index]
                setText(type.labelRes)
                gravity = Gravity.CENTER
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { ExportTypeAction(this@ExportDialog, index).invoke(it) }
            })
        }
        root.addView(TextView(ctx).apply {
            id = R.id.tvCancel
            setText(R.string.cancel)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            // Cancel uses index 3, one past the export rows' indices 0 to 2.
            setOnClickListener { ExportTypeAction(this@ExportDialog, 3).invoke(it) }
        })
        return root
    }

    /**
     * All views are created and wired in createContentView, so nothing is left to do here.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
    }
}
