/*
 * Shows one event month's check-in summary as a single centred line of text. The month key comes
 * in as an intent extra set by start and is passed to SleepClockViewModel.loadClockData once the
 * content is ready. Each ClockData the view model then posts is formatted into that line by the
 * observer set up in initView.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.health.sleeptracker.R
import com.health.sleeptracker.business.sleepact.viewmodel.SleepClockViewModel
import com.health.sleeptracker.ui.base.BaseActivity

/**
 * The statistics of one event month: days checked in out of the month's days, and the score they
 * earned.
 */
class SleepClockedStatisticsActivity : BaseActivity<SleepClockViewModel>() {

    private lateinit var summaryText: TextView

    /**
     * A missing extra becomes "" rather than null, so loadClockData always gets a String.
     */
    private val issue by lazy { intent.getStringExtra(EXTRA_ISSUE) ?: "" }

    override fun createContentView(): View {
        summaryText = TextView(this).apply { gravity = Gravity.CENTER }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(summaryText)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each posted ClockData replaces the whole text; the format gets the month key, checked-in
        // days, days in the month and total score, in that order.
        viewModel.clockLiveData.observe(this) { data ->
            summaryText.text = getString(
                R.string.sleep_clocked_statistics, issue, data.clockDays, data.totalDays, data.duration
            )
        }
    }

    override fun onContentReady() {
        // This first sets clockState to Loading and then requests the month's cells.
        viewModel.loadClockData(issue)
    }

    companion object {
        private const val EXTRA_ISSUE = "EXTRA_ISSUE"

        fun start(context: Context, issue: String) {
            context.startActivity(Intent(context, SleepClockedStatisticsActivity::class.java).putExtra(EXTRA_ISSUE, issue))
        }
    }
}
