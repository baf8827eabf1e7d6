/*
 * Runnable that gives the view a 10dp start margin and the width held in widthRef, read at run
 * time.
 */
package com.health.sleeptracker.ui.recipe.widget

import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils

import kotlin.jvm.internal.Ref

class RecipeAdapterPreDrawMarginRunnable(val view: View, val widthRef: Ref.IntRef) : Runnable {

    override fun run() {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = SizeUtils.dp2px(10f)
        layoutParams.width = widthRef.element
        // Reassigning layoutParams is what makes the change take effect.
        view.layoutParams = layoutParams
    }
}
