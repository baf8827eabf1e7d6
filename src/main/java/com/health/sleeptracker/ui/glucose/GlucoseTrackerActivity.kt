/*
 * Shows RecordGlucoseFragment inside an activity whose view comes from
 * ActivityGlucoseTrackerBinding. createContentView must run before initView, because initView
 * reads the lateinit binding. During setup the activity fits the content layout to the system
 * bars, stores true under the blood sugar usage key, makes the back icon finish the activity, and
 * puts the fragment into the content container.
 */
package com.health.sleeptracker.ui.glucose

import android.content.Context
import android.os.Bundle
import android.view.View
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityGlucoseTrackerBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.glucose.record.RecordGlucoseFragment
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class GlucoseTrackerActivity: BaseActivity<BaseViewModel>() {

    /**
     * Assigned in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGlucoseTrackerBinding

    override fun isAnimalRank() = true

    override fun createContentView(): View {
        binding = ActivityGlucoseTrackerBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBar(0, binding.contentLayout)
        val showStart =true

        MMKVUtils.putBoolean("key_use_BloodSugar", true, true)

        binding.backIcon.setDebouncedClickListener{ finish() }

        // replace removes any fragment already in the container, such as one restored from saved
        // state, so only this new fragment is left.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, RecordGlucoseFragment(showStart)).commit()
    }

    companion object {
        /**
         * Entry point for the screen; no extras are passed to it.
         */
        fun start(context:Context) {
            AppHelpers.startActivity(context, GlucoseTrackerActivity::class.java)
        }
    }
}
