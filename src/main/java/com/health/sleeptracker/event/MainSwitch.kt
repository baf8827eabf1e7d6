package com.health.sleeptracker.event

import com.health.sleeptracker.data.ArticlesType

/**
 * 切换Tab
 * @param articlesType 切换导航栏类型
 */
class MainSwitch(val switchType: Int, val articlesType: ArticlesType? = null, val position: Int = 0)
