/*
 * Turns a scroll offset into a ratio from 0 to 1, max(range − y, 0) / range, and applies it for
 * one of two host screens fixed by the constructor used. For AchieveActivity it blends two color
 * resources and paints iconImage. For RecordTagAndContentActivity it stores the ratio on the
 * activity, then calls applyScrollRatio.
 */
package com.health.sleeptracker.business.achieve.activity

import android.view.View
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentActivity
import com.health.sleeptracker.utils.ToolbarUtils

/**
 * Toolbar 背景色跟随滚动变化的滚动监听
 */
class ToolbarScrollListener : View.OnScrollChangeListener{
    private val mHost:BaseActivity<*>
    private val mScrollRange:Float

    constructor(scrollRange: Float,achieveActivity: AchieveActivity):super(){
        mScrollRange = scrollRange
        mHost = achieveActivity
    }

    constructor(activity: RecordTagAndContentActivity, scrollRange: Float){
        mHost = activity
        mScrollRange = scrollRange
    }

    override fun onScrollChange(view: View?, scrollX: Int, y: Int, oldScrollX: Int, oldScrollY: Int) {
        when(mHost){
            is AchieveActivity->{
                // Range 200f and y 50 give 0.75; any y of 200 or more gives 0.
                val ratio = (mScrollRange - y).coerceAtLeast(0f) / mScrollRange
                val color = ToolbarUtils.blendColor(
                    ratio,
                    2131165321.getColor(),
                    2131166391.getColor()
                )
                (mHost).binding.iconImage.setBackgroundColor(color)
            }
            is RecordTagAndContentActivity ->{
                val ratio = (mScrollRange - y).coerceAtLeast(0f) / mScrollRange
                mHost.scrollRatio = ratio
                mHost.applyScrollRatio()
            }
        }

    }
}
