/*
 * Shows the heart-rate tracker screen, with RecordRateFragment placed in the container. On setup
 * it logs a show event, fits linearLayout to the system bars with a margin and stores true under
 * key_use_HR. The image view closes the screen. start opens the screen through
 * AppHelpers.startActivity.
 */
package com.health.sleeptracker.ui.rate

import android.content.Context
import android.os.Bundle
import android.view.View
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityHeartRateTrackerBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.rate.record.RecordRateFragment
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class HeartRateTrackerActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivityHeartRateTrackerBinding

    override fun createContentView(): View {
        binding = ActivityHeartRateTrackerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRank() = true

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.eventToAll("HR_Tracker_Show")
        NewBarUtils.fitSystemBarWithMargin(0, binding.linearLayout)
        CacheControl.fcmToken
        // Records in MMKV that the heart-rate tracker has been opened.
        MMKVUtils.putBoolean("key_use_HR", true, true)

        // Debounced, so quick repeated taps do not call finish more than once per interval.
        binding.imageView.setDebouncedClickListener {
            finish()
        }

        // The fragment is put in on each initView call, in place of a restored one, with true as
        // its argument.
        supportFragmentManager.beginTransaction().replace(R.id.container, RecordRateFragment(true))
            .commit()
    }


    companion object {
        fun start(context: Context) {
            AppHelpers.startActivity(context, HeartRateTrackerActivity::class.java)
        }
    }
}
