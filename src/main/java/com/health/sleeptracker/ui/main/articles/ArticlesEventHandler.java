package com.health.sleeptracker.ui.main.articles;

import com.health.sleeptracker.event.ArticlesSwitch;
import com.health.sleeptracker.event.MainSwitched;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Handler shared by two events. Kind 0 expects a MainSwitched and any other kind an
 * ArticlesSwitch, so the wrong event type fails the cast.
 */
public final class ArticlesEventHandler implements Function1 {
    public final int kind;
    public final ArticlesFragment fragment;

    public ArticlesEventHandler(ArticlesFragment articlesFragment, int kind) {
        this.kind = kind;
        this.fragment = articlesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        ArticlesFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    MainSwitched switched = (MainSwitched) event;
                    // Only a switch to the articles tab starts the coroutine. It runs in the
                    // fragment's lifecycle scope, so it is cancelled with that lifecycle.
                    if (switched.tabId == com.health.sleeptracker.R.id.navigation_articles) {
                        fragment.showCurrentPageAdLater();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ArticlesSwitch articlesSwitch = (ArticlesSwitch) event;
                    // Turns the pager to the page of the switch's article kind (the first page
                    // when there is none).
                    fragment.onArticlesSwitch(articlesSwitch);
                    return Unit.INSTANCE;
                }
        }
    }
}
