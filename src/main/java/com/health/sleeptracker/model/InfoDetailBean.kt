/*
 * A generic list item whose itemType is the type given to the primary constructor. The secondary
 * constructors each fill one payload: a place id, an info value, a recommend, or info with split
 * content. The constructor for info plus splitContent always uses type 500.
 */
package com.health.sleeptracker.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.network.entity.resp.Recommend

class InfoDetailBean<T>(val type: Int) : MultiItemEntity {
    var title: String = ""
    var splitContent: String = ""
    var placeID: String = ""
    var recommend: Recommend? = null
    var info: T? = null

    override val itemType: Int
        get() = type

    constructor(placeID: String, type: Int) : this(type) {
        this.placeID = placeID
    }

    constructor(info: T, itemType: Int) : this(itemType)  {
        this.info = info
    }

    constructor(info: T, splitContent: String) : this(500) {
        this.info = info
        this.splitContent = splitContent
    }

    constructor(recommend: Recommend, itemType: Int) : this(itemType){
        this.recommend = recommend
    }
}
