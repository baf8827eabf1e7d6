/*
 * Hosts a RecordPressureFragment in its frameLayout. createContentView inflates the binding and
 * must run before initView, or reading the lateinit field throws. initView then fits the content
 * to the system bars, records that the feature was used, wires the debounced image click and adds
 * the fragment.
 */
package com.health.sleeptracker.ui.pressure

import android.content.Context
import android.os.Bundle
import android.view.View
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityPressureRecordBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.pressure.record.RecordPressureFragment
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class PressureRecordActivity : BaseActivity<BaseViewModel>() {
    companion object {
        fun start(context: Context) {
            AppHelpers.startActivity(context, PressureRecordActivity::class.java)
        }
    }

    lateinit var binding: ActivityPressureRecordBinding

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.contentLayout)
        // Remember that the blood pressure feature has been used
        MMKVUtils.putBoolean(key = "key_use_BP", value = true, isCommon = true)
        binding.imageView.setDebouncedClickListener(DispatchingLambda(this, 7))

        // replace, unlike add, removes any fragment already in frameLayout, such as one restored
        // after the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, RecordPressureFragment(true))
            .commit()
    }

    override fun createContentView(): View {
        binding = ActivityPressureRecordBinding.inflate(layoutInflater)
        return binding.rootLayout
    }
}
