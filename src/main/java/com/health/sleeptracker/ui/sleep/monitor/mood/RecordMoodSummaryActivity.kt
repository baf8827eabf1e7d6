/*
 * Hosts the mood record summary screen with a month view, a music entry and a tag list.
 * createContentView inflates the binding that initView then wires, so it must run first. initView
 * reports a show event, makes the status bar immersive and attaches each child view with its click
 * actions. open starts the screen from another activity.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityRecordMoodSummaryBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.music.view.MusicAssemblyView
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class RecordMoodSummaryActivity : BaseActivity<BaseViewModel>() {
    lateinit var mViewBind: ActivityRecordMoodSummaryBinding

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("RecordCalendar_Show")
        NewBarUtils.immersiveStatusBar(this)
        // Adds a top margin to the icon so it clears the status bar now that content draws behind
        // it.
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.iconImage)
        mViewBind.iconImage.setDebouncedClickListener(RecordMoodSummaryAction(this, 0))

        mViewBind.monthView.attach(
            null, RecordMoodSummaryBindAction(mViewBind, this, 0),
            RecordMoodSummaryAction(this, 1)
        )
        MusicAssemblyView.attach(
            mViewBind.musicView,
            lifecycleScope,
            2
        )

        val content = getStringRes(R.string.tracker_108)
        // Because of the safe calls, the label is set only if the music view exposes a binding
        // with that text view.
        mViewBind.musicView.binding?.tvGoMeditation?.text = content

        mViewBind.contentContainer.setDebouncedClickListener(RecordMoodSummaryBindAction(mViewBind, this, 1))

        // The tag list is attached starting from the current time.
        mViewBind.tagListView.attach(
            this@RecordMoodSummaryActivity,
            System.currentTimeMillis()
        )
    }

    override fun createContentView(): View {
        mViewBind = ActivityRecordMoodSummaryBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    companion object {
        fun open(context: Activity) {
            Intent(context, RecordMoodSummaryActivity::class.java)
                .run(context::startActivity)
        }
    }
}
