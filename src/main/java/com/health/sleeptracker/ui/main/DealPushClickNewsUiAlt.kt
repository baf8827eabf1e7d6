/*
 * Posts a switch to the News articles tab, then opens the given news item's details page as a push
 * source and records the open.
 */
package com.health.sleeptracker.ui.main

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.ui.news.NewsDetailsActivity

/**
 * The MainSwitch event is posted unconditionally, so the tab changes whether or not newsInfo is
 * null.
 */
internal fun MainActivity.dealPushClickNewsUiAlt(newsInfo: NewsInfo?) {
    (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
        .postEvent(MainSwitch(2131429822, articlesType = ArticlesType.News), MainSwitch::class.java.name)
    // A null newsInfo stops here, leaving the tab switch as the only effect.
    if (newsInfo == null) return
    NewsDetailsActivity.start(this, newsInfo, NewsDetailsActivity.Companion.Source.PUSH)
    MainAction.onPushNewsOpened()
}
