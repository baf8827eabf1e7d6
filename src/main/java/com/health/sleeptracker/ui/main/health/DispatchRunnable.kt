/*
 * Runs one deferred UI task chosen by kind, taking its target, helper object and data from the
 * three untyped fields. Kind 0 switches the health pager to a tab. Kind 1 loads an image URL with
 * Glide. Kind 2 selects a sleep report tab. Kind 3 feeds the month bar chart. Kind 4 ends the
 * splash screen and fires its pending callback. Nothing is checked until run executes, so the
 * caller must pair kind with matching field types.
 */
package com.health.sleeptracker.ui.main.health

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.FragmentHealthBinding
import com.health.sleeptracker.databinding.FragmentSleepReportBinding
import com.health.sleeptracker.databinding.FragmentSleepReportMonthBinding
import com.health.sleeptracker.event.HealthSwitch
import com.health.sleeptracker.event.SleepReportSwitch
import com.health.sleeptracker.ui.main.home.view.HomeTopView
import com.health.sleeptracker.ui.main.report.SleepReportFragment
import com.health.sleeptracker.ui.splash.SplashBaseActivity
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportUiInfo
import kotlin.jvm.internal.Ref

// 按 kind 执行对应的延迟任务
class DispatchRunnable(
    val receiver: Any?, val argument: Any?, val kind: Int, val payload: Any?
) : Runnable {
    /**
     * Each kind fixes the types expected in receiver, argument and payload, and a mismatched
     * pairing throws ClassCastException. Any other kind throws.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val binding = receiver as FragmentHealthBinding
                val pager = binding.viewPager
                val pageTypes = (argument as HealthFragment).tabIconResIds
                val healthSwitch = payload as HealthSwitch
                // The target page is the position of healthType within tabIconResIds, and the
                // pager scrolls there with smooth animation.
                pager.setCurrentItem(pageTypes.indexOf(healthSwitch.healthType), true)
                binding.appBarLayout.setExpanded(false)
            }
            1 -> {
                val view = argument as HomeTopView
                val url = payload as String
                val imageView = receiver as ShapeableImageView
                imageView.visibility = View.GONE
                try {
                    // The load happens only while the view's lifecycle owner is RESUMED. A null
                    // owner fails this check, so nothing is loaded then. If the context is an
                    // AppCompatActivity, it must be neither finishing nor destroyed. Any exception
                    // is swallowed.
                    if (view.lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                        val finishingActivity = view.context as? AppCompatActivity
                        if (finishingActivity == null || !finishingActivity.isFinishing) {
                            val destroyedActivity = view.context as? AppCompatActivity
                            if (destroyedActivity == null || !destroyedActivity.isDestroyed) {
                                Glide.with(view.context).load(url).into(imageView)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            2 -> {
                val pager = (receiver as FragmentSleepReportBinding).viewPager
                val fragment = argument as SleepReportFragment
                val titles = fragment.titles
                // The payload's reportType is resolved as a string resource and looked up in
                // titles. A null titles list falls back to page 0.
                pager.currentItem = titles?.indexOf(fragment.getString((payload as SleepReportSwitch).reportType)) ?: 0
            }
            3 -> {
                val chart = (receiver as FragmentSleepReportMonthBinding).barChart1
                val points = (argument as ReportUiInfo).points
                // The colors from this integer-array resource are combined with the payload's
                // label array into the axis description for the chart.
                val colors = CTX.getAppContext().resources.getIntArray(2130968593)
                @Suppress("UNCHECKED_CAST")
                chart.setData(points, AxisInfo.convAxisInfo(payload as Array<String>, colors))
            }
            4 -> {
                (receiver as SplashBaseActivity).onSplashFinished()
                @Suppress("UNCHECKED_CAST")
                val ref = argument as Ref.ObjectRef<((Boolean) -> Unit)?>
                val callback = ref.element
                // The callback receives the flag carried in the BooleanRef. A null callback is
                // skipped.
                callback?.invoke((payload as Ref.BooleanRef).element)
                // Clearing the shared ref means a second run, or any other holder of the same ref,
                // finds no callback and cannot fire it again.
                ref.element = null
            }
            // Kinds 5 to 13 and the last branch were tasks of the ad and analytics SDKs that the
            // shrinker merged into this class; those SDKs run their own tasks.
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
