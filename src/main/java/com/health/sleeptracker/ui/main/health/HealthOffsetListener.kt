/*
 * Ties the health screen's status bar color to how far its app bar has scrolled, blending between
 * two colors over the first half of contentLayout's height. Each distinct offset is stored in the
 * fragment's pageIndex, restarts the delayed adCheckTask on mainHandler, and notifies MainActivity
 * when that is the host.
 */
package com.health.sleeptracker.ui.main.health

import android.view.WindowManager
import com.google.android.material.appbar.AppBarLayout
import com.health.sleeptracker.ui.main.MainActivity
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class HealthOffsetListener(
    val fragment: HealthFragment,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val binding = fragment.mViewBind
        //在头部滚动到一半高度的过程中 渐变状态栏颜色
        val half = binding.contentLayout.height / 2f
        // For example, a height of 400 gives half = 200. An offset of -50 gives 150, so the ratio
        // is 0.75. At -250 the offset clamps to 0, so the ratio is 0 and the first color is used.
        val offset = (half - abs(verticalOffset)).coerceAtLeast(0f)
        val radio = (if (offset > half) half else offset) / half
        fragment.pendingPage = ArgbEvaluatorHolder.eval(
            radio,
            fragment.resources.getColor(2131165321),
            fragment.resources.getColor(2131166391)
        )
        val activity = fragment.requireAppActivity()
        val color = fragment.pendingPage!!
        val window = activity.window
        // The window must not be translucent and must draw system bar backgrounds, or
        // statusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // Removing before posting means adCheckTask runs only once the offset has stayed unchanged
        // for delayMillis.
        if (verticalOffset != fragment.pageIndex) {
            fragment.pageIndex = verticalOffset
            with(fragment) {
                with(mainHandler) {
                    removeCallbacks(adCheckTask)
                    postDelayed(adCheckTask, delayMillis)
                }
            }
            // A detached fragment has a null activity, which fails this check.
            if (fragment.activity is MainActivity) {
                val mainActivity = fragment.activity as MainActivity
                mainActivity.onChildScrolled()
            }
        }
    }
}
