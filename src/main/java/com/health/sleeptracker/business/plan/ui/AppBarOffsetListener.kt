/*
 * Fades header views as an AppBarLayout collapses, with the branch chosen by the type given at
 * construction. Type 0 treats the host as a plan-screen binding and fades its right icon and
 * title. Any other type treats it as the home-sleep fragment: it blends a color, fades its icon,
 * tints the status bar and remembers the last offset. The host must match the type, or the cast
 * throws.
 */
package com.health.sleeptracker.business.plan.ui

import com.google.android.material.appbar.AppBarLayout
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityPlanBinding
import com.health.sleeptracker.ext.setStatusBarColor
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.HomeSleepFragment
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class AppBarOffsetListener(private val activity: Any, private val type: Int) : AppBarLayout.OnOffsetChangedListener{

    override fun onOffsetChanged(appBarLayout: AppBarLayout, scroll: Int) {

        if (type == 0) {

          activity as  ActivityPlanBinding

            activity.run {
        // The offset runs from 0 (expanded) to minus the scroll range (collapsed). With a range of
        // 200 and a scroll of -50, this gives 0.25, so the alpha is 0.75.
        val alphaValue = (-scroll).toFloat() / appBarLayout.totalScrollRange



            rightIcon.alpha=1-alphaValue
                titleText.alpha=1-alphaValue
    }

        }

        else
        {

            activity as HomeSleepFragment
            activity.run {

                val halfHeight = mViewBind.contentLayout.height / 2f
                // With a height of 600 (half 300) and a scroll of -100, this gives 200/300 ≈ 0.67.
                // It reaches 0 once the bar has scrolled half the height.
                val percent = (halfHeight - abs(scroll)).coerceAtLeast(0f).coerceAtMost(halfHeight) / halfHeight

                // A fraction of 1 (fully expanded) gives colorBackgroundYellow, and 0 gives
                // colorPrimary1.
                lastSelectedId=ArgbEvaluatorHolder.eval(percent, requireAppActivity().getColor(R.color.colorPrimary1), requireAppActivity().getColor(R.color.colorBackgroundYellow))

                mViewBind.iconImage.alpha=percent
                setStatusBarColor(requireAppActivity(), lastSelectedId!!)

                // The music view is reset only when the offset actually changes.
                if (scroll != sleepMode) {
                    sleepMode = scroll

                    if (this.activity is MainActivity) (this.activity as MainActivity).resetMusicView()
                }
            }
        }




    }



}
