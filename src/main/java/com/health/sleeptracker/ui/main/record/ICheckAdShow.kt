/*
 * Contract for record pages whose ad can be shown or hidden, matched by ArticlesType.
 */
package com.health.sleeptracker.ui.main.record

import com.health.sleeptracker.data.ArticlesType

interface ICheckAdShow {

    /**
     * 展示广告
     */
    fun showAd()

    /**
     * 隐藏广告
     */
    fun hideAd()

    fun setAdVisible(flag: Boolean)

    fun isAdHidden():Boolean

    fun getArticlesType():ArticlesType?

}
