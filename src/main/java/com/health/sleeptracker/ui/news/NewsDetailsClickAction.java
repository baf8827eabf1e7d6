/*
 * Provides the click and refresh callbacks of NewsDetailsActivity2, chosen by mode, and each
 * returns Unit. Modes 0 and 1 both call refresh, and mode 2 finishes the activity. Any other mode
 * opens the article link in NewsOriginalActivity, but only when the news info and its link are
 * both present. The argument is never read, so any object can be passed, including null.
 */
package com.health.sleeptracker.ui.news;

import com.health.sleeptracker.network.news.entity.NewsInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsDetailsClickAction implements Function1 {
    public final NewsDetailsActivity2 target;
    /**
     * Values 0, 1 and 2 select fixed actions; every other value means open the original link.
     */
    public final int mode;

    public NewsDetailsClickAction(NewsDetailsActivity2 newsDetailsActivity2, int mode) {
        this.mode = mode;
        this.target = newsDetailsActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                NewsDetailsActivity2 newsDetailsActivity2 = this.target;
                NewsDetailsActivity2.Companion companion = NewsDetailsActivity2.Companion;
                newsDetailsActivity2.refresh();
                return Unit.INSTANCE;
            case 1:
                NewsDetailsActivity2 newsDetailsActivity22 = this.target;
                NewsDetailsActivity2.Companion companion2 = NewsDetailsActivity2.Companion;
                newsDetailsActivity22.refresh();
                return Unit.INSTANCE;
            case 2:
                NewsDetailsActivity2 newsDetailsActivity23 = this.target;
                NewsDetailsActivity2.Companion companion3 = NewsDetailsActivity2.Companion;
                newsDetailsActivity23.finish();
                return Unit.INSTANCE;
            default:
                NewsDetailsActivity2 newsDetailsActivity24 = this.target;
                NewsInfo newInfo = newsDetailsActivity24.getNewsInfo();
                // A null news info or a null link skips the start call and leaves the activity as
                // it is.
                String linkUrl = newInfo != null ? newInfo.getLinkUrl() : null;
                if (linkUrl != null) {
                    NewsOriginalActivity.Companion.start(newsDetailsActivity24, linkUrl);
                }
                return Unit.INSTANCE;
        }
    }
}
