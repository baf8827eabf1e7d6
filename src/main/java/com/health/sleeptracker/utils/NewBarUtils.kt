/*
 * Helpers that keep views clear of the system status and navigation bars, and switch a window to
 * immersive or transparent bars. Each fit method applies its change at once if the view is
 * attached. Otherwise it registers a one-shot attach listener that does the same work later,
 * because root window insets are read from an attached decor view. Bar heights come from the
 * activity's root insets and are cached in statusBarHeight and navigationBarHeight. When no
 * activity or insets are found, the heights come from the platform dimen resources, and those
 * results are not cached.
 */
package com.health.sleeptracker.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.ui.base.BaseActivity

object NewBarUtils {

    /**
     * The cached status bar height in pixels. A value of 0 means not yet measured, so
     * getStatusBarHeight measures again.
     */
    var statusBarHeight: Int = 0

    /**
     * The cached navigation bar height in pixels. As with statusBarHeight, 0 means unknown and
     * triggers a new measurement.
     */
    var navigationBarHeight: Int = 0

    var enabled = true

    /**
     * 把View的Margin适配到系统导航栏，仅在系统导航栏显示时生效
     * @param [view] 需要适配的View
     * @param [offsetDp] 系统导航栏以上的Margin
     * @param [flag] 第2位为1时忽略offsetDp，按0处理
     */
    fun fitNavigationBarWithMargin(view: View, offsetDp: Int, flag: Int) {
        // Example: flag 3 gives 3 and 2 = 2, so off is 0; flag 4 gives 4 and 2 = 0, so offsetDp is
        // kept.
        val off = if (flag and 2 != 0) 0 else offsetDp
        val activity = getActivity(view.context)
        // When no Activity is found in the context chain, nothing is changed and no listener is
        // added.
        if (activity != null) {
            if (ViewCompat.isAttachedToWindow(view)) {
                val supportWindowInsets =
                    ViewCompat.getRootWindowInsets(activity.window.decorView)
                val navigationBars = WindowInsetsCompat.Type.navigationBars()
                val isDecorShowBottomNavigationBar =
                    supportWindowInsets?.isVisible(navigationBars) ?: false
                // 找到底部导航栏预留区域。
                if (isDecorShowBottomNavigationBar && view.layoutParams is ViewGroup.MarginLayoutParams) {
                    val sysHeight = getNavigationBarHeight(view.context)
                    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = sysHeight + SizeUtils.dp2px(off.toFloat())
                        view.layoutParams = this
                    }
                }
            } else {
                // Passing forceFit as false keeps the same rule as the attached branch: the margin
                // is set only if the bar is visible at attach time.
                view.addOnAttachStateChangeListener(
                    FitNavigationBarWithMarginListener(
                        view,
                        activity,
                        false,
                        view,
                        off
                    )
                )
            }
        }
    }

    /**
     * 把View的Padding适配到系统状态栏
     * @param [offsetDp] 系统状态栏以下的Padding
     */
    fun fitSystemBar(offsetDp: Int, view: View) {
        if (ViewCompat.isAttachedToWindow(view)) {
            val statusBarHeight = getStatusBarHeight(view.context)
            // Only the top padding changes. Example: with a 63 px status bar and offsetDp 8 at
            // density 3, the top padding becomes 63 + 24 = 87.
            view.setPadding(
                view.paddingLeft,
                statusBarHeight + SizeUtils.dp2px(offsetDp.toFloat()),
                view.paddingRight,
                view.paddingBottom
            )
        } else {
            // The listener makes the same padding change on the first attach, when the activity's
            // insets can be read.
            view.addOnAttachStateChangeListener(FitSystemBarListener(view, view, offsetDp))
        }
    }

    /**
     * Leaves [spaceDp] of room at the bottom of [view] (e.g. above the main screen's bottom
     * navigation): with bit value 4 in [flag] as bottom padding (a list then scrolls under the
     * bar), otherwise as bottom margin.
     */
    @JvmStatic
    fun applyBottomSpace(view: View, spaceDp: Int, flag: Int) {
        val space = SizeUtils.dp2px(spaceDp.toFloat())
        // Example: flag 5 has the bit value 4 set, so padding is used; flag 2 does not, so margin
        // is used.
        if (flag and 4 != 0) {
            // The replaced bottom padding is paired with clipToPadding false on ViewGroups, so
            // children still draw into the padded area while scrolling.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, space)
            (view as? ViewGroup)?.clipToPadding = false
        } else {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Views whose params are not MarginLayoutParams are left unchanged.
                it.bottomMargin = space
                view.layoutParams = it
            }
        }
    }

    /**
     * 把View的Margin适配到系统状态栏
     * @param [offsetDp] 系统状态栏以下的Margin
     */
    fun fitSystemBarWithMargin(offsetDp: Int, view: View) {
        // Views without MarginLayoutParams are skipped entirely, even when not attached, so the
        // listener's unchecked cast never receives other params from this path.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            if (ViewCompat.isAttachedToWindow(view)) {
                val sysHeight = getStatusBarHeight(view.context)
                if (view.layoutParams is ConstraintLayout.LayoutParams) {
                    (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                        val newMarginTop = sysHeight + SizeUtils.dp2px(offsetDp.toFloat())
                        topMargin = newMarginTop
                        // goneTopMargin keeps the same offset when the constraint target is GONE.
                        goneTopMargin = newMarginTop
                        view.layoutParams = this
                    }
                } else {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = sysHeight + SizeUtils.dp2px(offsetDp.toFloat())
                        view.layoutParams = this
                    }
                }
            } else {
                view.addOnAttachStateChangeListener(
                    FitSystemBarWithMarginListener(view, view, offsetDp)
                )
            }
        }
    }

    /** [fitSystemBarWithMargin]: the top margin becomes the status bar height plus [offsetDp]. */
    fun setStatusBarMargin(offsetDp: Int, view: View) = fitSystemBarWithMargin(offsetDp, view)

    /**
     * 从context找到所属的Activity，找不到时返回null
     * @param [context] View对应的context
     */
    fun getActivity(context: Context): Activity? {
        var ctx = context
        //找到Activity
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * Returns the navigation bar height in pixels. It checks display sizes first, then the cache,
     * then measures from the activity's root insets while ignoring visibility. Without an activity
     * or root insets, it reads the dimen resource and does not cache the result.
     */
    fun getNavigationBarHeight(context: Context): Int {
        // 屏幕真实尺寸与可用尺寸一致时，认为没有导航栏
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay

        val realPoint = Point()
        var screenPoint = Point()
        display.getSize(screenPoint)
        display.getRealSize(realPoint)
        // This check runs before the cache, so 0 is returned whenever getSize and getRealSize
        // match, even if a height was cached earlier.
        if ((realPoint.y == screenPoint.y) && (realPoint.x == screenPoint.x)) {
            return 0
        }

        if (navigationBarHeight > 0) {
            return navigationBarHeight
        }
        val activity = getActivity(context) ?: return getNavigationBarHeightFromResources(context)
        try {
            if (navigationBarHeight == 0) {
                val decorView = activity.window.decorView
                val rootInsets = ViewCompat.getRootWindowInsets(decorView)
                    ?: return getNavigationBarHeightFromResources(context)
                val type = WindowInsetsCompat.Type.navigationBars()
                val insets = rootInsets.getInsetsIgnoringVisibility(type)
                // A bottom inset of 0 is stored as 0, so the next call measures again.
                navigationBarHeight = insets.bottom
            }
        } catch (e: Exception) {
            // On an exception, the cached value is returned, which may still be 0.
            e.printStackTrace()
        }
        return navigationBarHeight
    }

    @SuppressLint("DiscouragedApi")
    fun getNavigationBarHeightFromResources(context: Context): Int {
        return try {
            // getIdentifier returns 0 if the dimen does not exist. getDimensionPixelSize then
            // throws, and the catch returns 0.
            val resourceId = context.resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
            context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 从context所属Activity的decorView得到状态栏高度
     * @param [context] View对应的context
     */
    fun getStatusBarHeight(context: Context): Int {
        // Follows the same lookup order as getNavigationBarHeight but without the display-size
        // check. The order is the cache, then the top status bar inset from the activity's root
        // insets ignoring visibility, then the uncached dimen resource.
        if (statusBarHeight > 0) {
            return statusBarHeight
        }
        val activity = getActivity(context) ?: return getStatusBarHeightFromResources(context)
        try {
            if (statusBarHeight == 0) {
                val decorView = activity.window.decorView
                val supportRootWindowInsets = ViewCompat.getRootWindowInsets(decorView)
                    ?: return getStatusBarHeightFromResources(context)
                val type = WindowInsetsCompat.Type.statusBars()
                val measuredTop =
                    supportRootWindowInsets.getInsetsIgnoringVisibility(type).top
                statusBarHeight = measuredTop
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return statusBarHeight
    }

    @SuppressLint("DiscouragedApi")
    fun getStatusBarHeightFromResources(context: Context): Int {
        return try {
            // This is the fallback when no activity or root insets are available. A missing dimen
            // ends in the catch and returns 0.
            val resourceId = context.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 沉浸式导航栏
     */
    fun immersiveNavigationBar(activity: BaseActivity<*>) {
        val decorView = activity.window.decorView
        val systemUiOptions = decorView.systemUiVisibility
        // ORs into the existing flags, so flags set earlier are kept while the navigation bar is
        // hidden in sticky immersive mode.
        decorView.systemUiVisibility =
            systemUiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        activity.window.navigationBarColor = Color.TRANSPARENT
        activity.actionBar?.hide()
    }

    /**
     * 沉浸式状态栏
     */
    fun immersiveStatusBar(activity: Activity) {
        val decorView = activity.window.decorView
        var systemUiOptions = decorView.systemUiVisibility
        // Lays content out under the status bar and keeps existing flags. The status bar is made
        // transparent below rather than hidden.
        systemUiOptions =
            systemUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = systemUiOptions
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.actionBar?.hide()
    }

    /**
     * 让状态栏透明，内容延伸到状态栏下
     * @param [window] 需要修改的窗口
     */
    fun makeStatusBarTransparent(window: Window) {
        // The translucent flag is cleared so the window's own statusBarColor, set below, is what
        // shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Unlike immersiveStatusBar, this replaces all existing visibility flags with
        // LAYOUT_FULLSCREEN alone.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }


}
