package com.health.sleeptracker.ui.main.report

import android.content.Context
import android.os.Bundle
import android.view.View
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySubSleepReportBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class SubSleepReportActivity : BaseActivity<BaseViewModel>() {
    override fun isAnimalRank(): Boolean = true
    override fun isAnimalRankMode(): Boolean = true

    companion object {
        fun start(context: Context) {
            AppHelpers.startActivity(context, SubSleepReportActivity::class.java)
        }
    }

    lateinit var binding: ActivitySubSleepReportBinding

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.contentLayout)
        val listener = ReportActivityFinisher(this, 1)
        binding.imageView.setDebouncedClickListener(listener)
        // isBarHidden is set on the new fragment before it goes into the transaction, so the
        // fragment already carries the flag when it is added to f_sleep_report. A report restored
        // with a recreated activity is replaced at once, before its pages are built.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.f_sleep_report, SleepReportFragment().apply {
                this.isBarHidden = true
            })
            commitNow()
        }
    }

    /**
     * binding is lateinit and read in initView, so it has to be assigned here first; reading it
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun createContentView(): View {
        binding = ActivitySubSleepReportBinding.inflate(layoutInflater)
        return binding.root
    }
}
