/*
 * Fetches recipes, interleaves native ad entries, then shows or hides the RecipeView. The item
 * list is built on the caller's context; only the view changes are switched to Main.
 */
package com.health.sleeptracker.ui.recipe.widget

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.RecipeData
import com.health.sleeptracker.ui.recipe.RecipeViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import poly.ad.core.ADType
import poly.ad.core.NativeType

suspend fun RecipeView.loadRecipeItems() {
    val recipeResp = RecipeData.requestRecipeList(1)

    val recipeItems = arrayListOf<RecipeViewModel.MultiItem>()
    // Counts only ads actually added, so their positions run 1, 2, 3.
    var nativeAdCount = 0
    recipeResp?.recipeList?.forEachIndexed { index, recipe ->
        val recipeItem = RecipeViewModel.MultiItem(entity = recipe)
        recipeItems.add(recipeItem)

        // A native ad after every third recipe
        if ((index + 1) % 3 == 0) {
            if (AdControl.canShowAd(ADType.NATIVE, "Information_Recipe_")) {
                nativeAdCount += 1
                val adItem = RecipeViewModel.MultiItem(nativeType = NativeType.Native7, position = nativeAdCount)
                recipeItems.add(adItem)
            }
        }
    }

    withContext(Dispatchers.Main) {
        // A null response or an empty list hides the whole view.
        if (recipeResp != null && recipeResp.recipeList.size > 0) {
            visibility = View.VISIBLE
            binding.rvRecipe.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvRecipe.adapter = recipeAdapter
            binding.rvRecipe.post {
                recipeAdapter.setList(recipeItems)
            }

            val touchListener = RecipeViewTouchListener(this@loadRecipeItems)
            binding.rvRecipe.addOnItemTouchListener(touchListener)
        } else {
            visibility = View.GONE
        }
    }
}
