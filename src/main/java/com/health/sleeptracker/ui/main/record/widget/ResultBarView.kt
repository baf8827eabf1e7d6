/*
 * Shows one of three bar charts (pressure, glucose or rate), picked by whichever setter was
 * called, behind a prompt made of a title, a subtitle and an icon. Each setter stores its data and
 * type, then either leaves the prompt in place or hides it and draws the chart in a ViewStub
 * inflated lazily. The prompt stays only for non-VIP users while that type's mask flag, persisted
 * in MMKV, is true and the reward placement is allowed. Tapping the title runs a rewarded ad; its
 * onReward clears the mask, which persists, and draws the chart. A setter must run before any tap,
 * because `type` is lateinit.
 */
package com.health.sleeptracker.ui.main.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutGlucoseBarBinding
import com.health.sleeptracker.databinding.LayoutPressureBarBinding
import com.health.sleeptracker.databinding.LayoutRateBarBinding
import com.health.sleeptracker.databinding.LayoutResultBarViewBinding
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.glucose.record.widget.BarChartData as GlucoseBarChartData
import com.health.sleeptracker.ui.pressure.record.widget.BarChartData
import com.health.sleeptracker.ui.rate.record.widget.BarChartData as RateBarChartData
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

class ResultBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Normally only one of these three is set; onReward checks them in the order pressure,
     * glucose, rate and uses the first that is non-null.
     */
    private var pressureData: BarChartData? = null
    private var glucoseData: GlucoseBarChartData? = null
    private var rateData: RateBarChartData? = null

    /**
     * Read by placeId and showTrendAd; a title tap before any setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: ArticlesType

    /**
     * Ad placement id for the current type; Sugar, and any other type, falls through to the else
     * branch.
     */
    private val placeId: String
        get() = when (type) {
            ArticlesType.Pressure -> "BP_Result_Trend"
            ArticlesType.Rate -> "HR_Result_Trend"
            else -> "BS_Result_Trend"
        }

    val binding: LayoutResultBarViewBinding =
        LayoutResultBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so each stub is inflated at most once and only if its chart is actually shown; a
     * ViewStub can be inflated only once.
     */
    private val layoutPressureBarBinding: LayoutPressureBarBinding by lazy {
        LayoutPressureBarBinding.bind(binding.firstStub.inflate())
    }
    private val layoutGlucoseBarBinding: LayoutGlucoseBarBinding by lazy {
        LayoutGlucoseBarBinding.bind(binding.secondStub.inflate())
    }
    private val layoutRateBarBinding: LayoutRateBarBinding by lazy {
        LayoutRateBarBinding.bind(binding.thirdStub.inflate())
    }

    /** Shows the trend chart after a rewarded ad (the "see trend" prompt's tap). */
    fun showTrendAd(context: Context) {
        // Only the glucose type logs a click event here.
        if (type == ArticlesType.Sugar) {
            EventReport.logEvent("BS_Result_Trend_Click")
        }
        // The cast requires this view to live in an AppCompatActivity context.
        AdControl.showAd(context as AppCompatActivity, placeId, object : SimpleAdShowCallBack() {
            override fun onUserEarnedReward() {
                // Only shows a toast; the chart is unlocked in onReward.
                ToastUtils.showShort(R.string.Bonus_Unlocked)
            }

            override fun onReward() {
                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
                val pressure = pressureData
                if (pressure != null) {
                    // The setter persists false, so later setPressureData calls draw the chart
                    // straight away.
                    showPressureMask = false
                    // post queues the draw on the chart's message queue instead of running it
                    // inside the ad callback.
                    layoutPressureBarBinding.rootBarChart.post {
                        layoutPressureBarBinding.rootBarChart.setData(pressure)
                    }
                } else {
                    val glucose = glucoseData
                    if (glucose != null) {
                        showGlucoseMask = false
                        layoutGlucoseBarBinding.firstChart.post {
                            layoutGlucoseBarBinding.firstChart.setData(glucose)
                        }
                    } else {
                        val rate = rateData
                        if (rate != null) {
                            showRateMask = false
                            layoutRateBarBinding.rootBarChart.post {
                                layoutRateBarBinding.rootBarChart.bindData(rate, false)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Only registers the listener: the mask properties are declared below this block and are
     * initialised after it, so they must not be read here.
     */
    init {
        binding.titleText.setDebouncedClickListener {
            showTrendAd(context)
        }
    }

    /**
     * Example: a VIP user with the mask still on gets the ad refreshed, since the first check
     * ignores VIP, yet passes the second check and sees the chart at once.
     */
    fun setGlucoseData(data: GlucoseBarChartData) {
        glucoseData = data
        // `type` must be set before placeId is read in the checks below.
        type = ArticlesType.Sugar
        if (showGlucoseMask && FirebaseHelper.canShowAd(ADType.REWARD, placeId)) {
            AdControl.refreshAd(ADType.REWARD, 2)
        }
        if (UserControl.isVip().not() && showGlucoseMask &&
            FirebaseHelper.canShowAd(ADType.REWARD, placeId)
        ) {
            return
        } else {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            layoutGlucoseBarBinding.firstChart.post { layoutGlucoseBarBinding.firstChart.setData(data) }
        }
    }

    fun setPressureData(data: BarChartData) {
        // Set first so placeId resolves to the pressure placement in the checks below.
        type = ArticlesType.Pressure
        pressureData = data
        if (showPressureMask && FirebaseHelper.canShowAd(ADType.REWARD, placeId)) {
            AdControl.refreshAd(ADType.REWARD, 2)
        }
        if (UserControl.isVip()
                .not() && showPressureMask && FirebaseHelper.canShowAd(ADType.REWARD, placeId)
        ) {
            return
        } else {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            layoutPressureBarBinding.rootBarChart.post { layoutPressureBarBinding.rootBarChart.setData(data) }
        }
    }

    /**
     * Same flow as the other setters, drawing through bindData on the rate chart.
     */
    fun setRateData(data: RateBarChartData) {
        rateData = data
        type = ArticlesType.Rate
        if (showRateMask && FirebaseHelper.canShowAd(ADType.REWARD, placeId)) {
            AdControl.refreshAd(ADType.REWARD, 2)
        }
        if (UserControl.isVip().not() && showRateMask &&
            FirebaseHelper.canShowAd(ADType.REWARD, placeId)
        ) {
            return
        } else {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            layoutRateBarBinding.rootBarChart.post { layoutRateBarBinding.rootBarChart.bindData(data, false) }
        }
    }

    /**
     * Starts from the persisted value, defaulting to true, and writes every change back to MMKV;
     * unlike the other two flags, it is public.
     */
    var showPressureMask: Boolean = MMKVUtils.getBoolean("is_show_pressure_mask", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("is_show_pressure_mask", value, true)
        }

    /**
     * Same persistence as showPressureMask, under the glucose key.
     */
    private var showGlucoseMask: Boolean = MMKVUtils.getBoolean("is_show_glucose_mask", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("is_show_glucose_mask", value, true)
        }

    /**
     * Same persistence as showPressureMask, under the rate key.
     */
    private var showRateMask: Boolean = MMKVUtils.getBoolean("is_show_rate_mask", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("is_show_rate_mask", value, true)
        }
}
