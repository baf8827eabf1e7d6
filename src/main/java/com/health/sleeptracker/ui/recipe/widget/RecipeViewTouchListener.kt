/*
 * Keeps the recipe RecyclerView's parent from intercepting touches that start on the list.
 */
package com.health.sleeptracker.ui.recipe.widget

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class RecipeViewTouchListener(val recipeView: RecipeView) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        recipeView.binding.rvRecipe.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event to the RecyclerView's normal handling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
