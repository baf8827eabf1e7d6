/*
 * Gives NewsDetailsActivityCopy two callbacks in one class. Mode 0 finishes the activity, and any
 * other mode opens the article's link in NewsOriginalActivity. Both ignore the argument and return
 * Unit.
 */
package com.health.sleeptracker.ui.news;

import com.health.sleeptracker.network.news.entity.NewsInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsDetailsCopyClickAction implements Function1 {
    public final NewsDetailsActivityCopy target;
    public final int mode;

    public NewsDetailsCopyClickAction(NewsDetailsActivityCopy newsDetailsActivityCopy, int mode) {
        this.mode = mode;
        this.target = newsDetailsActivityCopy;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                NewsDetailsActivityCopy newsDetailsActivityCopy = this.target;
                NewsDetailsActivityCopy.Companion companion = NewsDetailsActivityCopy.Companion;
                newsDetailsActivityCopy.finish();
                return Unit.INSTANCE;
            default:
                NewsDetailsActivityCopy newsDetailsActivityCopy2 = this.target;
                NewsInfo newInfo = newsDetailsActivityCopy2.getNewsInfo();
                // The news info and its link URL must both be non-null before the link is opened;
                // otherwise nothing happens.
                String linkUrl = newInfo != null ? newInfo.getLinkUrl() : null;
                if (linkUrl != null) {
                    NewsOriginalActivity.Companion.start(newsDetailsActivityCopy2, linkUrl);
                }
                return Unit.INSTANCE;
        }
    }
}
