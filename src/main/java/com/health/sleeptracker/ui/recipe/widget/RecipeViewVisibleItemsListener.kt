/*
 * Forwards every visible position to RecipeView.onItemVisible on each change, ignoring
 * isScrolling, so a position still on screen is reported again.
 */
package com.health.sleeptracker.ui.recipe.widget

import com.health.sleeptracker.callback.SimpleScrollStateCallback

class RecipeViewVisibleItemsListener(private val recipeView: RecipeView) :
    SimpleScrollStateCallback.SimpleVisibleItemsListener() {

    override fun onVisibleItemsChanged(visibleItemPositions: ArrayList<Int>, isScrolling: Boolean) {
        visibleItemPositions.forEach { position ->
            recipeView.onItemVisible(position)
        }
    }
}
