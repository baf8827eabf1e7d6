/*
 * Builds its whole layout in code rather than inflating XML: a ScrollView holding a vertical
 * column with a back icon, the title and the explanation text. The base class sets no view model
 * up for it, and initView has nothing to wire because the back icon's click is set while the views
 * are built.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel

/**
 * Explains why sleep tracking asks for the physical-activity (activity recognition) permission:
 * the system's sleep detection reports when the phone's owner sleeps and wakes, and the app keeps
 * those segments on the device for the night's report. Opened from the permission guide's text.
 */
class PermissionArgumentActivity : BaseActivity<BaseViewModel>() {

    override fun needsViewModel(): Boolean = false

    override fun isAnimalRankMode(): Boolean = true

    override fun createContentView(): View {
        val density = resources.displayMetrics.density
        // One 20 dp padding value serves the column's edges and the gap around the title (half of
        // it below the title).
        val pad = (20 * density).toInt()
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val back = ImageView(this).apply {
            // The views take ids from R so they can be looked up like those of an inflated layout.
            id = R.id.backIcon
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
        // The back icon is a fixed 32 dp square.
        column.addView(back, LinearLayout.LayoutParams((32 * density).toInt(), (32 * density).toInt()))
        column.addView(TextView(this).apply {
            id = R.id.titleText
            setText(R.string.recognition_permission_title)
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            gravity = Gravity.START
            setPadding(0, pad, 0, pad / 2)
        })
        column.addView(TextView(this).apply {
            id = R.id.contentText
            setText(R.string.recognition_permission_content)
            setTextColor(Color.DKGRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setLineSpacing(0f, 1.3f)
        })
        // The ScrollView lets a long explanation scroll on small screens, and the white background
        // sits behind the dark text colors.
        return ScrollView(this).apply {
            setBackgroundColor(Color.WHITE)
            addView(column)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, PermissionArgumentActivity::class.java)
            // A context that is not an Activity has no task to start the page in, so it gets a new
            // one.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
