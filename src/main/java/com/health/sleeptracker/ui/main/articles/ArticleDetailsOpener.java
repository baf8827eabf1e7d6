/*
 * Holds a context, an article and a source so that opening the article details screen can wait
 * until later. Invoking it passes all three to the details launcher.
 */
package com.health.sleeptracker.ui.main.articles;

import android.content.Context;

import com.health.sleeptracker.network.entity.resp.Articles;

import kotlin.jvm.functions.Function0;

public final class ArticleDetailsOpener implements Function0 {
    public final Articles articles;
    public final Context context;
    public final ArticleDetailsActivity.Companion.Source source;

    public ArticleDetailsOpener(Context context, Articles articles, ArticleDetailsActivity.Companion.Source source) {
        this.context = context;
        this.articles = articles;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Articles articles = this.articles;
        ArticleDetailsActivity.Companion.Source source = this.source;
        // The launcher's own return value is passed back unchanged, rather than Unit.
        return ArticleDetailsActivity.Companion.launchDetails(this.context, articles, source);
    }
}
