/*
 * Switches the main screen to the News articles tab and, when news data is present, opens its
 * details page with the push source and records that the push news was opened.
 */
package com.health.sleeptracker.ui.main

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.ui.news.NewsDetailsActivity

/**
 * The tab switch is posted before the null check, so it happens even when no news info is
 * available.
 */
internal fun MainActivity.dealPushClickNewsUi(newsInfo: NewsInfo?) {
    (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
        .postEvent(MainSwitch(2131429822, articlesType = ArticlesType.News), MainSwitch::class.java.name)
    if (newsInfo == null) return
    NewsDetailsActivity.start(this, newsInfo, NewsDetailsActivity.Companion.Source.PUSH)
    // The open is recorded only after the details activity start has been requested.
    MainAction.onPushNewsOpened()
}
