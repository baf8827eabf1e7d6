/*
 * Shows the guide screen for heart-rate measurement. Its main button sets guideShown and hands off
 * to DispatchingLambda index 10, and the toolbar's back arrow finishes the screen. checkGuide
 * opens this screen and logs a show event only while KEY_RATE_GUIDE_FIRST is unset or true.
 * HeartRateHowHandler clears that key when the guide is first passed. Callers get true when the
 * guide was opened in place of their own next step.
 */
package com.health.sleeptracker.ui.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.sleeptracker.databinding.ActivityHeartRateHowBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener

class HeartRateHowActivity : BaseActivity<BaseViewModel>() {

    /**
     * Set just before the main button hands off, so other code can tell the guide was acted on.
     */
    var guideShown = false

    /** Set when the camera permission settings were opened for the user to allow it there. */
    var openedPermissionSettings = false

    lateinit var binding: ActivityHeartRateHowBinding

    val source by lazy {
        // The extra holds a Source ordinal, and a missing extra defaults to 0, the first Source.
        // An ordinal out of range throws.
        HeartRateActivity.Companion.Source.values()[intent.getIntExtra("key_source", 0)]
    }

    override fun createContentView(): View {
        binding = ActivityHeartRateHowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.boldTextView.setDebouncedClickListener {
            guideShown = true
            DispatchingLambda(this, 10).invoke(it)
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    companion object {
        fun start(context: Context, source: HeartRateActivity.Companion.Source) {
            context.startActivity(Intent(context, HeartRateHowActivity::class.java).apply {
                putExtra("key_source", source.ordinal)
            })
        }

        // Opens the guide only while it has not been completed yet.
        fun checkGuide(context: Context, source: HeartRateActivity.Companion.Source): Boolean {
            // Defaults to true, so the guide shows until the key has been written as false.
            return if (MMKVUtils.getBooleanOrDefault("KEY_RATE_GUIDE_FIRST", true)) {
                EventReport.reportEvent(
                    arrayOf(Pair("From", HeartRateResultActivity.getReportSource(source))),
                    "HR_Guid_Show",
                    false
                )
                start(context, source)
                // True tells the caller the guide screen was started.
                true
            } else {
                false
            }
        }
    }

}
