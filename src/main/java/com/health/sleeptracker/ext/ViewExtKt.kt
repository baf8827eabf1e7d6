/*
 * Collects View helpers for pagers, text and entrance animations. The ViewPager and ViewPager2
 * setup functions wrap a caller-owned Fragment list in an adapter whose pages belong to a given
 * fragment or activity, and the extension forms just forward to those functions. The activity
 * lookup walks the ContextWrapper layers to reach an AppCompatActivity and its fragment manager.
 * Highlighting formats one string resource into another and colours the inserted part. The fade-in
 * helpers set alpha 0, an offset and VISIBLE before animating to rest, so calling one again
 * restarts the animation from the offset.
 */
@file:JvmName("ViewExtKt")

package com.health.sleeptracker.ext

import android.content.Context
import android.content.ContextWrapper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * 通过反射把 ViewPager2 内部 RecyclerView 的 touchSlop 放大三倍，降低滑动灵敏度
 */
fun ViewPager2.reduceDragSensitivity() {
    // The fields are private framework fields, so any reflection failure is caught below; because
    // the write is the last step, a failure leaves the slop unchanged.
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Example: a slop of 8 px becomes 24 px, so a finger must travel three times as far before
        // the inner RecyclerView starts dragging.
        touchSlopField.set(recyclerView, touchSlop * 3)
    } catch (e: Exception) {
    }
}

/**
 * 沿 Context 链查找所在的 AppCompatActivity
 */
fun View.findActivity(): AppCompatActivity? {
    var context: Context? = this.context
    // This unwraps wrapper layers such as theme wrappers until it reaches an AppCompatActivity. A
    // plain Activity is walked past as well, and once the context is no longer a wrapper the loop
    // ends with null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.findFragmentManager(): FragmentManager? {
    // The fast path applies when the view's own context is the activity. Otherwise the context
    // chain is walked, which gives null when no AppCompatActivity is found.
    return if (context is AppCompatActivity) {
        (context as AppCompatActivity).supportFragmentManager
    } else {
        findActivity()?.supportFragmentManager
    }
}

fun init(viewPager: ViewPager, fragment: Fragment, list: ArrayList<Fragment>) {
    // The pages are added through the fragment's child manager, so they live inside that fragment;
    // getItem hands back the list's own instances by position.
    viewPager.adapter = object : FragmentPagerAdapter(fragment.childFragmentManager) {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            return list[position]
        }
    }
}

fun init(viewPager: ViewPager, activity: FragmentActivity, list: ArrayList<Fragment>) {
    // This variant uses the activity's manager, so the pages belong directly to the activity
    // rather than to a fragment.
    viewPager.adapter = object : FragmentPagerAdapter(activity.supportFragmentManager) {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            return list[position]
        }
    }
}

fun init(viewPager: ViewPager2, glf: Fragment, list: ArrayList<Fragment>) {
    viewPager.isUserInputEnabled = true
    viewPager.adapter = object : FragmentStateAdapter(glf) {
        // This holds the same list object that was passed in, not a copy, so the count and pages
        // are read from the caller's list.
        private var items = list
        private var infinite: Boolean = false

        override fun createFragment(position: Int): Fragment {
            var pos = position
            if (items.size == 0) {
                pos = 0
            } else {
                if (infinite) {
                    pos = (position + items.size) % items.size
                }
            }
            return items[pos]
        }

        override fun getItemCount(): Int {
            return if (infinite && items.size > 1) Int.MAX_VALUE else items.size
        }
    }
}

fun init(viewPager: ViewPager2, glf: FragmentActivity, list: ArrayList<Fragment>) {
    viewPager.isUserInputEnabled = true
    // The pages are tied to glf's lifecycle, and each position indexes the list directly, so
    // positions run from 0 to size minus 1.
    viewPager.adapter = object : FragmentStateAdapter(glf) {
        private var items = list
        override fun createFragment(position: Int): Fragment {
            return items[position]
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}

/**
 * 设置部分文本高亮
 * @param view TextView
 * @param resString 完整字符串模板，包含 %1\$s 或 %s 占位符
 * @param highlightResString 要高亮部分的字符串资源
 * @param highlightColor 高亮颜色
 * 实例如下：
 * setHighlightedText(tvChooseTarget, R.string.choose_the_target_weight, R.string.target_weight, 0xFF0095FF.toInt())
 */
fun setHighlightedText(
    view: TextView,
    @StringRes resString: Int,
    @StringRes highlightResString: Int,
    highlightColor: Int
) {
    // The highlight string is substituted into the template's placeholder, then fetched again to
    // find where it landed.
    val fullText = view.context.getString(resString, view.context.getString(highlightResString))
    val highlightText = view.context.getString(highlightResString)

    val spannable = SpannableString(fullText)
    // Example: "Set %s now" with "goal" gives "Set goal now", start 4, span 4 to 8. indexOf takes
    // the first match, so an earlier copy of the same text in the template gets coloured; with
    // start at -1 the text is shown uncoloured.
    val start = fullText.indexOf(highlightText)
    if (start >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(highlightColor),
            start,
            start + highlightText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    view.text = spannable
}

/**
 * 从下方向上移动一段距离并变化透明度渐变
 * @param view
 * @param delay 动画时长
 * @param growDirection true 向上生长 false 向下生长
 * @param heightModifier 高度修改
 */
fun fadeSlideIn(
    view: View,
    delay: Long = 500L,
    growDirection: Boolean = true,
    heightModifier: Float = 1f
) {
    // The height is 0 before layout, so a view that hasn't been measured gets no slide, only the
    // fade.
    view.alpha = 0f
    // The offset is the height times heightModifier: downward when growDirection is true, upward
    // when false. Height 200 with modifier 0.3 gives 60 px.
    view.translationY =
        (if (growDirection) view.height.toFloat() else (-view.height).toFloat()) * heightModifier
    view.visibility = View.VISIBLE

    view.animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(delay)
        .start()
}

suspend fun View.viewIoLaunch(
    exceptionHandler: ((throwable: Throwable) -> Unit)? = null,
    defaultAction: (suspend () -> Unit)? = null
): Boolean {
    // Returns true when the action completes or is null, and false after exceptionHandler receives
    // the error; cancellation is rethrown.
    return safeLaunch(JobCtx.jobIo, exceptionHandler) {
        defaultAction?.invoke()
    }
}

/** Makes horizontal swipes on [viewPager] need a longer drag (see [reduceDragSensitivity]). */
fun decreaseSwipeSensitivity(viewPager: ViewPager2) = viewPager.reduceDragSensitivity()

/**
 * Without this name the extension would compile to the same static
 * decreaseSwipeSensitivity(ViewPager2) signature as the top-level function and clash.
 */
@JvmName("decreaseSwipeSensitivityOf")
fun ViewPager2.decreaseSwipeSensitivity() = reduceDragSensitivity()

/** Pages of this pager are [list], owned by [activity]. */
fun ViewPager2.initWithActivity(activity: FragmentActivity, list: ArrayList<Fragment>) = init(this, activity, list)

/** Pages of this pager are [list], children of [fragment]. */
fun ViewPager2.initWithFragment(fragment: Fragment, list: ArrayList<Fragment>) = init(this, fragment, list)

/** [setHighlightedText] on this text view. */
@JvmName("setHighlightedTextOn")
fun TextView.setHighlightedText(
    @StringRes resString: Int,
    @StringRes highlightResString: Int,
    highlightColor: Int
) = setHighlightedText(this, resString, highlightResString, highlightColor)

/** Makes this view visible, fading in and sliding up from a small offset, [delay] ms from now. */
fun View.animateIn(delay: Long = 0L) {
    alpha = 0f
    // The offset is 20 dp converted by screen density, which is 60 px at density 3.0; during the
    // start delay the view stays transparent.
    translationY = 20f * resources.displayMetrics.density
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .translationY(0f)
        .setStartDelay(delay)
        .setDuration(500L)
        .start()
}

/** Fades this view in while it slides up from [translateOffsetPercent] of its height. */
@JvmName("fadeSlideInOf")
fun View.fadeSlideIn(duration: Long = 500L, translateOffsetPercent: Float = 0.3f) =
    fadeSlideIn(this, duration, true, translateOffsetPercent)

/** Makes this view visible, fading in and sliding up from [offsetDp] dp over [duration] ms. */
fun View.animIn(offsetDp: Int, duration: Long) {
    alpha = 0f
    // The dp offset is converted to pixels, so 16 dp at density 2.0 is 32 px; unlike animateIn,
    // this animation has no start delay.
    translationY = offsetDp * resources.displayMetrics.density
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(duration)
        .start()
}
