/*
 * A pass-through screen: it inflates its own layout, but each onStart opens SubSleepMainActivity
 * and finishes itself, so the user only passes through it.
 */
package com.health.sleeptracker.ui.sleep.subsleepmain

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.sleeptracker.databinding.ActivitySleepExcessiveBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel

class SleepExcessiveActivity : BaseActivity<BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        startActivity(Intent(this@SleepExcessiveActivity, SubSleepMainActivity::class.java))
        // Finishing removes this activity from the back stack, so leaving SubSleepMainActivity
        // does not land back here.
        finish()
    }

    override fun createContentView(): View {
        val binding = ActivitySleepExcessiveBinding.inflate(layoutInflater)
        return binding.root
    }
}
