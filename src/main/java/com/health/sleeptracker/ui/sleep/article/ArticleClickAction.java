/*
 * Opens the article detail screen from the recommended list when invoked as a Kotlin no-argument
 * callback. It holds the clicked view, that view's visible rect, the article and the launching
 * activity. The visible rect decides whether the launch carries a shared element pair keyed by the
 * article id.
 */
package com.health.sleeptracker.ui.sleep.article;

import android.graphics.Rect;
import android.view.View;

import androidx.core.util.Pair;

import com.health.sleeptracker.model.NewsShowSource;
import com.health.sleeptracker.network.entity.resp.SleepArticles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArticleClickAction implements Function0 {

  public final Rect bounds;
  public final View view;
  public final SleepArticles article;
  public final SleepFaqDetailActivity activity;

  public ArticleClickAction(Rect bounds, View view, SleepArticles article, SleepFaqDetailActivity activity) {
    this.bounds = bounds;
    this.view = view;
    this.article = article;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    SleepFaqDetailActivity.Companion companion = SleepFaqDetailActivity.Companion;
    // Use a shared element transition only when the view is fully visible
    if (this.bounds.height() == this.view.getHeight()) {
      // The name "transitionName" plus the id must match the one EnterTransitionRunnable gives the
      // detail screen's first item, or the shared element has no target.
      Pair[] pairs = {new Pair<>(this.view,
          "transitionName" + this.article.getId())};
      companion.start(
          this.activity,
          this.article,
          NewsShowSource.Recommend,
          pairs);
    } else {
      companion.start(this.activity, this.article, NewsShowSource.Recommend);
    }
    return Unit.INSTANCE;
  }
}
