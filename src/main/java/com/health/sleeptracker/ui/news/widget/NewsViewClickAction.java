/*
 * Handles a click on a news view's "more" control. Each call gets the clicked View and runs the
 * NewsView's click-more callback when one is set. Otherwise it posts a MainSwitch event naming the
 * news tab on the application-scoped event bus, keyed by the event's class name. Both action-id
 * branches take the same path.
 */
package com.health.sleeptracker.ui.news.widget;

import android.view.View;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.R;
import com.health.sleeptracker.data.ArticlesType;
import com.health.sleeptracker.event.MainSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NewsViewClickAction implements Function1 {
    public final int actionId;
    public final NewsView newsView;

    public NewsViewClickAction(NewsView newsView, int actionId) {
        this.actionId = actionId;
        this.newsView = newsView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0: {
                View view = (View) obj;
                Function0<?> function0 = this.newsView.getClickMore();
                // The callback is read on each click, so a callback set after this action was
                // built is still used.
                if (function0 != null) {
                    function0.invoke();
                } else {
                    // No handler set: post a switch of the main screen to the news tab
                    ((EventBusCore) ApplicationScopeViewModelProvider.getApplicationScopeViewModel()).postEvent(new MainSwitch(R.id.main_nav_news, 0, 4, ArticlesType.News), MainSwitch.class.getName());
                }
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                Function0<?> function0 = this.newsView.getClickMore();
                if (function0 != null) {
                    function0.invoke();
                } else {
                    ((EventBusCore) ApplicationScopeViewModelProvider.getApplicationScopeViewModel()).postEvent(new MainSwitch(R.id.main_nav_news, 0, 4, ArticlesType.News), MainSwitch.class.getName());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
