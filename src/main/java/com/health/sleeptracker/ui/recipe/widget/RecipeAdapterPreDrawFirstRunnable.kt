/*
 * Runnable that sets the row's fl_cover width to the value held in widthRef, reading it when it
 * runs so a width computed elsewhere can be applied later.
 */
package com.health.sleeptracker.ui.recipe.widget

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R

import kotlin.jvm.internal.Ref

class RecipeAdapterPreDrawFirstRunnable(
    val view: View,
    val holder: BaseViewHolder,
    val widthRef: Ref.IntRef,
) : Runnable {

    override fun run() {
        val flCover = holder.getView<View>(R.id.fl_cover)
        val flLp = flCover.layoutParams as ViewGroup.MarginLayoutParams
        flLp.width = widthRef.element
        flCover.layoutParams = flLp
    }

}
