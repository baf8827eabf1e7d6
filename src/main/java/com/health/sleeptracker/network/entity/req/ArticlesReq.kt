/*
 * Request body that lists integer types, which Gson writes under "type_list".
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class ArticlesReq(

    @SerializedName("type_list")
    val typeList: Array<Int>

)
