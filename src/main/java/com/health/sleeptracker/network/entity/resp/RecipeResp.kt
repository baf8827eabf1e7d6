package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/** A page of /api/sys/recipeList: its recipes and the number of the page after it. */
data class RecipeResp(
    @SerializedName("list")
    val recipeList: ArrayList<Recipe>,
    @SerializedName("next_page_no")
    val nextPageNo: Int
)
