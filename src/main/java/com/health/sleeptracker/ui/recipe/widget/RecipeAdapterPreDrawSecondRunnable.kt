/*
 * Runnable that widens the row's tv_title_gap and tv_summary_gap views to widthRef plus 10dp,
 * reading widthRef when it runs rather than when it is created.
 */
package com.health.sleeptracker.ui.recipe.widget

import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R

import kotlin.jvm.internal.Ref

class RecipeAdapterPreDrawSecondRunnable(
    val view: View,
    val holder: BaseViewHolder,
    val widthRef: Ref.IntRef,
) : Runnable {

    override fun run() {
        val tvTitleGap = holder.getView<View>(R.id.tv_title_gap)
        val tvTitleLp = tvTitleGap.layoutParams as ViewGroup.MarginLayoutParams
        // Width is widthRef plus SizeUtils.dp2px(10f), the same value used as the start margin; e.g.
        // 200 + 30 gives 230.
        tvTitleLp.width = widthRef.element + SizeUtils.dp2px(10f)
        // Setting layoutParams back is what applies the new width; editing the object alone does
        // not request a relayout.
        tvTitleGap.layoutParams = tvTitleLp

        // The summary gap gets the same width as the title gap.
        val tvSummaryGap = holder.getView<View>(R.id.tv_summary_gap)
        val tvSummaryLp = tvSummaryGap.layoutParams as ViewGroup.MarginLayoutParams
        tvSummaryLp.width = widthRef.element + SizeUtils.dp2px(10f)
        tvSummaryGap.layoutParams = tvSummaryLp
    }

}
