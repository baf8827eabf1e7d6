/*
 * Scroll listener that recolors parts of three screens, chosen by branch: branch 0 serves
 * SleepAnimalActivity, branch 1 HoroscopeActivity and any other branch MeFragment. The meanings of
 * host, state and binding change with the branch, and each branch casts them accordingly. Each
 * branch derives a fraction that is 1 at the top and falls to 0 once the scroll passes a height,
 * then blends its colors with it.
 */
package com.health.sleeptracker.business.animal.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityConstellationHoroscopeBinding
import com.health.sleeptracker.databinding.ActivitySleepAnimalAnalyzeBinding
import com.health.sleeptracker.databinding.FragmentMeSleepBinding
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.setStatusBarColor
import com.health.sleeptracker.ui.horoscope.HoroscopeActivity
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.me.MeFragment
import com.health.sleeptracker.utils.ToolbarUtils
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class ToolbarScrollListener(
    val host: Any,
    val state: Any,
    val binding: ViewBinding,
    val branch: Int,
) : View.OnScrollChangeListener {

    /**
     * Horoscope shortcut: maps the toolbar height to state and the activity to host, and fixes
     * branch 1.
     */
    constructor(
        toolbarHeight: Ref.FloatRef, activity: HoroscopeActivity,
        binding: ActivityConstellationHoroscopeBinding,
    ) : this(activity, toolbarHeight, binding, 1)

    // fades the toolbar colors while the content scrolls
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (branch) {
            0 -> {
                val activity = host as SleepAnimalActivity
                // The native ad is shown on every scroll callback, before any color work.
                activity.showNativeAd()
                val toolbarHeight = state as Ref.FloatRef
                // The fraction is clamped at 0. With a toolbar height of 200 and scrollY 50 it is
                // 150 / 200 = 0.75, and any scrollY of 200 or more gives 0.
                val progress =
                    (toolbarHeight.element - scrollY).coerceAtLeast(0f) / toolbarHeight.element
                val iconBgColor = getColor(R.color.color_ffc2eb36)
                val shapeBgColor1 = getColor(R.color.color_ffffffc2)
                val startColor = ToolbarUtils.blendColor(progress, iconBgColor, shapeBgColor1)
                val shapeBgColor2 = getColor(R.color.color_fbd8c9a0)
                val endColor =
                    ToolbarUtils.blendColor(progress, shapeBgColor1, shapeBgColor2)
                val animalBinding = binding as ActivitySleepAnimalAnalyzeBinding
                animalBinding.shapeImageFirst.setBackgroundColor(endColor)
                animalBinding.shapeImageSecond.setBackgroundColor(endColor)
                // The two shape images take the blend of the second color pair, while the icon
                // uses the first pair and is set through the activity's own binding rather than
                // the one passed in.
                activity.binding.iconImageThird.setBackgroundColor(startColor)
            }

            1 -> {
                val zodiacBinding = binding as ActivityConstellationHoroscopeBinding
                val toolbarHeight = state as Ref.FloatRef
                val currentHeight = toolbarHeight.element - scrollY
                val percentage = currentHeight.coerceAtLeast(0f) / toolbarHeight.element
                val activity = host as HoroscopeActivity
                val color = ArgbEvaluatorHolder.eval(
                    percentage,
                    activity.resources.getColor(R.color.color_ffc2eb36),
                    activity.resources.getColor(R.color.color_ffffffc2)
                )
                // The same color tints the status bar and the top layout, and image2 fades out as
                // the header scrolls away.
                setStatusBarColor(activity, color)
                zodiacBinding.relativeLayout1.setBackgroundColor(color)
                zodiacBinding.image2.alpha = percentage
            }

            else -> {
                // In this branch host holds the header height and state the fragment. A height of
                // 0 is replaced on first use with 150dp in pixels, and the Ref keeps that value
                // for later calls.
                val headerHeight = host as Ref.IntRef
                if (headerHeight.element == 0) {
                    headerHeight.element = SizeUtils.dp2px(150f)
                }
                val height = maxOf(headerHeight.element - scrollY, 0)
                val percentage = height.toFloat() / headerHeight.element
                val fragment = state as MeFragment
                val color = ArgbEvaluatorHolder.eval(
                    percentage,
                    fragment.resources.getColor(R.color.color_ffc2eb36),
                    fragment.resources.getColor(R.color.color_ffffffc2)
                )
                val meBinding = binding as FragmentMeSleepBinding
                meBinding.divider.setBackgroundColor(color)
                val parentActivity = fragment.activity
                // The music view is reset only when the fragment sits inside MainActivity.
                if (parentActivity is MainActivity) {
                    parentActivity.resetMusicView()
                }
            }
        }
    }

}
