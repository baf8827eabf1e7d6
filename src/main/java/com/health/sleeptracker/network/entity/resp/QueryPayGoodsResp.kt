/*
 * Gson response wrapping the product list under the JSON key "list".
 */
package com.health.sleeptracker.network.entity.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QueryPayGoodsResp(
    @SerializedName("list")
    val goods: ArrayList<ProductGoods>
)
