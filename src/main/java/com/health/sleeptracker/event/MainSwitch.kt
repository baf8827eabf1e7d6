package com.health.sleeptracker.event

import com.health.sleeptracker.data.ArticlesType

/**
 * 切换Tab
 * @param articlesType 切换导航栏类型
 */
class MainSwitch(val switchType: Int, val articlesType: ArticlesType? = null, val position: Int = 0) {

    /**
     * Form that also names the sub-page: [subId] is the id of the page inside the tab (e.g. the
     * sleep report's month page), [position] the tab position inside it.
     */
    constructor(switchType: Int, subId: Int, position: Int, articlesType: ArticlesType?) :
        this(switchType, articlesType, if (subId != 0) subId else position)

    /** The bottom navigation item to select. */
    val menuId: Int
        get() = switchType
}
