/*
 * Loads recipe pages in the background, turns each recipe into a list item and inserts native ad
 * slots between them. Each result goes out as a PageData on a shared flow. The fields pageno,
 * recipeCount and isLoading carry state from one call to the next: pageno is the page to fetch
 * next, recipeCount counts the recipes handled since the last refresh, and isLoading blocks
 * overlapping loads. Calling loadData(true) starts again from page 1, and loadData(false) fetches
 * the following page.
 */
package com.health.sleeptracker.ui.recipe

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.RecipeData
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.Recipe
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType

class RecipeViewModel : BaseViewModel() {
    @Volatile private var isLoading = false
    /**
     * With a replay of 0, a page emitted while nothing is collecting is lost, and a collector that
     * subscribes later never receives earlier pages.
     */
    private val mutablePages = MutableSharedFlow<PageData>(0)
    val pages: SharedFlow<PageData> = mutablePages.asSharedFlow()
    /**
     * Replaced by the server's nextPageNo after each successful request.
     */
    @Volatile private var pageno = 1
    /**
     * Spans pages, so ad spacing continues across page boundaries until a refresh resets it.
     */
    private var recipeCount = 0

    fun loadData(isRefresh: Boolean) {
        // A call made during a running load is dropped, not queued.
        if (isLoading) return
        if (isRefresh) {
            pageno = 1
            recipeCount = 0
        }
        // Set before launching, so a second call made before the coroutine starts is already
        // rejected.
        isLoading = true
        val showAds = false
        viewModelScope.launch(Dispatchers.IO) {
            // A null result takes the failure branch below.
            val recipe = RecipeData.requestRecipeList(pageno)
            if (recipe != null) {
                val multiItems = ArrayList<MultiItem>()
                // Numbers the ad slots within this page, starting at 1.
                var autoIndex = 0
                recipe.recipeList.forEachIndexed { index, recipe ->
                    multiItems.add(MultiItem(entity = recipe))
                    if (showAds) {
                        if (index % 6 == 0) {
                            val enabled = AdControl.canShowAd(
                                ADType.NATIVE, "Information_Recipe_"
                            )
                            if (enabled && !UserControl.isVip()) {
                                multiItems.add(
                                    MultiItem(
                                        nativeType = NativeType.Native10,
                                        position = ++autoIndex
                                    )
                                )
                            }
                        }
                    } else {
                        // 第一次
                        if (recipeCount == 0 && CustomApp.flavor.isAdFree().not()) {
                            val enabled = AdControl.canShowAd(
                                ADType.NATIVE, "Information_Recipe_"
                            )
                            if (enabled) {
                            }
                        }
                        // The check uses the count before this recipe, so the ad follows it: the
                        // 7th, 13th and 19th recipes overall each get an ad after them. If page 1
                        // held 10 recipes, page 2's 3rd recipe (count 12) gets one.
                        if (recipeCount != 0 && (recipeCount % 6 == 0) && CustomApp.flavor.isAdFree()
                                .not()
                        ) {
                            val enabled = AdControl.canShowAd(
                                ADType.NATIVE, "Information_Recipe_"
                            )
                            if (enabled && !UserControl.isVip()) {
                                multiItems.add(
                                    MultiItem(
                                        nativeType = NativeType.Native7,
                                        position = ++autoIndex
                                    )
                                )
                            }
                        }
                    }
                    // Incremented after the checks, so each check sees only the earlier recipes.
                    recipeCount++
                }
                val pageData = PageData(
                    isRefresh = isRefresh,
                    hasMoreData = pageno < recipe.nextPageNo,
                    recipeLit = multiItems
                )
                pageno = recipe.nextPageNo
                mutablePages.emit(pageData)
            } else {
                // pageno stays unchanged here, so the next call asks for the same page again.
                mutablePages.emit(
                    PageData(
                        isRefresh = isRefresh,
                        hasMoreData = false,
                        recipeLit = null
                    )
                )
            }
            // Cleared only after emit returns, so a new load cannot start before the current page
            // has been handed out.
            isLoading = false
        }
    }

    /**
     * recipeLit is null only for a failed request; isRefresh repeats the argument of the call that
     * produced this page.
     */
    data class PageData(
        val isRefresh: Boolean,
        val hasMoreData: Boolean,
        val recipeLit: ArrayList<MultiItem>?
    )

    /**
     * Either a recipe row (entity set, nativeType null) or an ad slot (nativeType set, with
     * position as its 1-based number in the page).
     */
    data class MultiItem(
        val nativeType: NativeType? = null,
        val entity: Recipe? = null,
        val position: Int = 0
    ) : MultiItemEntity {
        /**
         * Ad rows use the enum ordinal and recipe rows use 100; the two stay distinct as long as
         * NativeType has no more than 100 constants.
         */
        override val itemType: Int
            get() = nativeType?.ordinal ?: 100
    }
}
