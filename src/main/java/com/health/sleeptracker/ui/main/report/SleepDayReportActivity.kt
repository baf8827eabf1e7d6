/*
 * Opens one day's sleep report on its own screen. start() puts the chosen timestamp into the
 * Intent, and the activity reads it lazily. initView then hands the timestamp to a
 * SleepReportDayFragment placed in bodyLayout. The back image finishes the screen.
 */
package com.health.sleeptracker.ui.main.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepDayReportBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class SleepDayReportActivity: BaseActivity<BaseViewModel>() {
    override fun isAnimalRankMode() = true

    lateinit var binding: ActivitySleepDayReportBinding

    /**
     * Read on first access and then cached; gives -1L when the activity was started without
     * KEY_SELECT_TIME.
     */
    private val selectTime by lazy {
        intent.getLongExtra(KEY_SELECT_TIME,-1L)
    }
    override fun isAnimalRank() = true

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.contentLayout)
        binding.imageView.setDebouncedClickListener {
            finish()
        }
        if (savedInstanceState != null) return
        val beginTransaction = supportFragmentManager.beginTransaction()
        val fragment = SleepReportDayFragment().apply {
            arguments = Bundle().apply {
                // The child fragment gets the timestamp under the literal key "EXTRA_SELECT_TIME",
                // not under KEY_SELECT_TIME.
                putLong("EXTRA_SELECT_TIME", selectTime)
            }
        }
        // The fragment is added only on first creation; a recreated activity keeps the restored
        // one.
        beginTransaction.add(R.id.bodyLayout,fragment)
        beginTransaction.commit()
    }

    override fun createContentView() :View {
        // binding is lateinit, so initView's use of it throws UninitializedPropertyAccessException
        // unless this assignment has already run.
        binding = ActivitySleepDayReportBinding.inflate(layoutInflater)
        return binding.root
    }
    companion object {
        const val KEY_SELECT_TIME = "key_select_time"
        /**
         * Callers pass the timestamp that selectTime later returns; any Context may start the
         * screen.
         */
        fun start(context: Context,timeStamp:Long){
            Intent(context,SleepDayReportActivity::class.java).apply {
                putExtra(KEY_SELECT_TIME,timeStamp)
                context.startActivity(this)
            }
        }
    }
}
