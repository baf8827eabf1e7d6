/*
 * Click action for an entry in the article details content list. It reads the entry at the stored
 * position, and if that entry carries an article, it logs a click event and opens that article's
 * details with the science-post source.
 */
package com.health.sleeptracker.ui.main.articles;

import com.health.sleeptracker.network.entity.resp.Articles;
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity.Companion.Source;
import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SciencePostClickAction implements Function0 {
    public final ArticleDetailsActivity.ContentAdapter adapter;
    public final ArticleDetailsActivity activity;
    public final int position;

    public SciencePostClickAction(ArticleDetailsActivity.ContentAdapter contentAdapter, int position, ArticleDetailsActivity articleDetailsActivity) {
        this.adapter = contentAdapter;
        this.position = position;
        this.activity = articleDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The position is fixed when the action is built, but the entry is looked up only when it
        // is invoked. The entry is then cast to the multi-type details item.
        Articles articles = ((ArticleDetailsActivity.ArticlesDetailsMulti) this.adapter.getData().get(this.position)).articles;
        // An entry without an article does nothing and still returns Unit.
        if (articles != null) {
            EventReport.logEvent("Sum_SciencePostDetail_Click");
            ArticleDetailsActivity.Companion.Source source = Source.SciencePostDetail;
            ArticleDetailsActivity.Companion.start(this.activity, articles, source);
        }
        return Unit.INSTANCE;
    }
}
