/*
 * Builds the blood-pressure help page in code, without a layout file. There is a toolbar that
 * closes the page, and a scrolling list with one coloured, bold heading per PressureData level.
 * Each heading shows the level label with its range text from RANGES, and is followed by the first
 * analysis text stored for that level, when one exists. initView only reports the page view with
 * its origin.
 */
package com.health.sleeptracker.ui.pressure

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.health.sleeptracker.R
import com.health.sleeptracker.data.PressureData
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel

/**
 * Explains the blood-pressure categories: each level with its colour, its range and what it means.
 */
class PressureEntryActivity : BaseActivity<BaseViewModel>() {

    override fun createContentView(): View {
        // The 16 dp padding is turned into pixels with the screen density, e.g. 32 px at density
        // 2.
        val density = resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(Toolbar(this).apply {
            setTitle(R.string.bp_info_title)
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { finish() }
        })
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        PressureData.Level.values().forEach { level ->
            list.addView(TextView(this).apply {
                // Every level must have an entry in RANGES, because getValue throws for a missing
                // key.
                text = getString(level.labelRes) + "  " + getString(RANGES.getValue(level))
                setTextColor(level.color)
                setTypeface(typeface, Typeface.BOLD)
                textSize = 16f
                setPadding(0, pad, 0, pad / 4)
            })
            // The description is skipped when the level has no analysis entry or its text list is
            // empty.
            PressureData.pressureAnalyzes[level]?.second?.firstOrNull()?.let {
                list.addView(TextView(this).apply {
                    setText(it)
                    textSize = 14f
                })
            }
        }
        // Height 0 with weight 1 lets the scroll view fill the space left below the toolbar.
        root.addView(ScrollView(this).apply { addView(list) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing origin extra is reported as an empty string.
        EventReport.reportEvent(arrayOf(Pair("From", intent.getStringExtra(KEY_FROM) ?: "")), "BP_Info_Show", false)
    }

    /** Where the page was opened from, reported with its events. */
    enum class FromType { RESULT, TRACKER, ADD }

    companion object {
        private const val KEY_FROM = "key_from"

        /**
         * Maps each level to its range string resource.
         */
        private val RANGES = mapOf(
            PressureData.Level.LOW to R.string.bp_range_low,
            PressureData.Level.NORMAL to R.string.bp_range_normal,
            PressureData.Level.ELEVATED to R.string.bp_range_elevated,
            PressureData.Level.HIGH_STAGE_1 to R.string.bp_range_stage_1,
            PressureData.Level.HIGH_STAGE_2 to R.string.bp_range_stage_2,
            PressureData.Level.CRISIS to R.string.bp_range_crisis
        )

        /**
         * The origin is passed by enum name.
         */
        fun start(context: Context, from: FromType) {
            context.startActivity(Intent(context, PressureEntryActivity::class.java).putExtra(KEY_FROM, from.name))
        }
    }
}
