/*
 * Keeps recipe state for push notifications in one singleton: the recipe catalogue and the ids
 * already read and already pushed, all restored from MMKV when the object is first used.
 * getPushRecipe fills an empty catalogue from the network through requestRecipeList. It then picks
 * the first recipe that is neither read nor pushed, preloads its icon, and records its id as
 * pushed, writing the catalogue and pushed ids back to MMKV. Nothing in this object adds to
 * readIds.
 */
package com.health.sleeptracker.data

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.TextUtils
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.RecipeReq
import com.health.sleeptracker.network.entity.resp.Recipe
import com.health.sleeptracker.network.entity.resp.RecipeResp
import com.health.sleeptracker.utils.MMKVUtils
import java.lang.ref.SoftReference

@SuppressLint("CheckResult")
object RecipeData {
    var readIds: ArrayList<Long>
    var pushedIds: ArrayList<Long>
    var recipes: List<Recipe>

    /**
     * Each list is stored as a count under the prefix plus "_array_index" and one JSON string per
     * element under the prefix plus its index. Blank entries are skipped, and an exception stops
     * only that list, keeping whatever was parsed before it.
     */
    init {
        readIds = arrayListOf<Long>()
        try {
            val index = MMKVUtils.getInt("RecipeData_Read_ids" + "_array_index", true)
            for (i in 0 until index) {
                val idStr = MMKVUtils.getString("RecipeData_Read_ids" + i, true)
                if (!TextUtils.isEmpty(idStr)) {
                    val id = GsonUtils.getGson().fromJson<Long>(idStr, object : TypeToken<Long?>() {}.type)
                    readIds.add(id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pushedIds = arrayListOf<Long>()
        try {
            val index = MMKVUtils.getInt("RecipeData_Pushed_ids" + "_array_index", true)
            for (i in 0 until index) {
                val idStr = MMKVUtils.getString("RecipeData_Pushed_ids" + i, true)
                if (!TextUtils.isEmpty(idStr)) {
                    val id = GsonUtils.getGson().fromJson<Long>(idStr, object : TypeToken<Long?>() {}.type)
                    pushedIds.add(id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val recipeList = arrayListOf<Recipe>()
        try {
            val index = MMKVUtils.getInt("RecipeData_Recipe" + "_array_index", true)
            for (i in 0 until index) {
                val idStr = MMKVUtils.getString("RecipeData_Recipe" + i, true)
                if (!TextUtils.isEmpty(idStr)) {
                    val id = GsonUtils.getGson().fromJson<Recipe>(idStr, object : TypeToken<Recipe?>() {}.type)
                    recipeList.add(id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recipes = recipeList
    }

    // 返回空表示没有未读且未推送过的食谱
    suspend fun getPushRecipe(): Recipe? {
        // The network is asked only when the cached catalogue is empty, so a stored catalogue is
        // reused across launches and never refreshed here.
        if (recipes.isEmpty()) {
            var pageNo = 1
            val recipeList = arrayListOf<Recipe>()
            // Pages are fetched until a request fails, the server reports the current page as
            // next, or a page is empty; e.g. pages 1, 2, 3 where page 3 reports nextPageNo 3 yield
            // those three pages combined.
            while (true) {
                val recipeResp: RecipeResp? = requestRecipeList(pageNo)
                recipeList.addAll(recipeResp?.recipeList ?: listOf())
                if (recipeResp == null || pageNo == recipeResp.nextPageNo || recipeResp.recipeList?.isEmpty() == true) {
                    break
                }
                pageNo = recipeResp.nextPageNo
            }
            recipes = recipeList
            MMKVUtils.putArray("RecipeData_Recipe", recipeList, true)
        }
        // Takes the first catalogue entry, in stored order, whose id is in neither list; null
        // means every recipe was read or already pushed.
        val recipeList = recipes.filter { !readIds.contains(it.id) && !pushedIds.contains(it.id) }
        val recipe = recipeList.firstOrNull() ?: return null
        try {
            // The blocking get() makes this call wait for a 200x200 bitmap, and a failed load is
            // ignored, so the recipe is still returned and marked pushed.
            val bmp = Glide.with(CTX.appContext)
                .asBitmap()
                .load(recipe.iconUrl)
                .submit(200, 200)
                .get()
            recipe.imageBmp = SoftReference<Bitmap>(bmp)
        } catch (e: Exception) {
        }
        val list = ArrayList(pushedIds)
        AppHelpers.addItem(list, recipe.id)
        pushedIds = list
        MMKVUtils.putArray("RecipeData_Pushed_ids", list, true)
        return recipe
    }

    /**
     * Wraps one page request: any transport error or missing body becomes null, which ends the
     * paging loop in getPushRecipe.
     */
    suspend fun requestRecipeList(pageNo: Int): RecipeResp? {
        val reqResult = NetApi.instance.request { getRecipeList(RecipeReq(pageNo)) }
        val response = reqResult.body
        return if (reqResult.error != null || response == null) {
            null
        } else {
            response.data
        }
    }
}
