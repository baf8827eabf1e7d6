/*
 * Sets up and starts the detail screen's postponed enter transition once its list has laid out its
 * first item. It finds the shared view inside item zero and names it after the current article's
 * id. It then installs fade window transitions and a bounds-plus-transform shared element set
 * before resuming the held-back entry.
 */
package com.health.sleeptracker.ui.sleep.article;

import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionListenerAdapter;
import android.transition.TransitionSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.health.sleeptracker.databinding.ActivitySleepFaqDetailBinding;
import com.health.sleeptracker.network.entity.resp.SleepArticles;
import com.health.sleeptracker.utils.LogExtKt;

public final class EnterTransitionRunnable implements Runnable {

  public final ActivitySleepFaqDetailBinding binding;
  public final SleepFaqDetailActivity activity;

  public EnterTransitionRunnable(ActivitySleepFaqDetailBinding binding, SleepFaqDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void run() {
    SleepFaqDetailActivity.Companion companion = SleepFaqDetailActivity.Companion;
    RecyclerView.LayoutManager lm = this.binding.recyclerView.getLayoutManager();
    // With no layout manager or no laid-out first item, the method returns without calling
    // startPostponedEnterTransition.
    if (lm == null) {
      return;
    } else {
      View itemView;
      itemView = lm.findViewByPosition(0);
      View sharedView = itemView != null ? itemView.findViewById(2131429011) : null;
      if (sharedView != null) {
        LogExtKt.log("ActivitySleepFaqDetailBinding transition");

        SleepFaqDetailActivity activity = this.activity;
        SleepArticles articles = activity.getArticle();
        // When the article is null the name becomes "transitionNamenull", which matches no pair
        // built by ArticleClickAction from an int id.
        ViewCompat.setTransitionName(
            sharedView, "transitionName" + (articles != null ? Integer.valueOf(articles.getId()) : null));
        activity.getWindow().setEnterTransition(new Fade());
        activity.getWindow().setExitTransition(new Fade());
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds());
        set.addTransition(new ChangeTransform());
        set.addTarget(sharedView);
        activity.getWindow().setSharedElementEnterTransition(set);
        activity.getWindow().setSharedElementExitTransition(set);
        Transition sharedElementEnterTransition = activity.getWindow().getSharedElementEnterTransition();
        if (sharedElementEnterTransition != null) {
          sharedElementEnterTransition.addListener(new TransitionListenerAdapter() {
          });
        }

        // Must come last, after the shared element transitions are set, so the activity resumes
        // its held-back entry with them in place.
        activity.startPostponedEnterTransition();
      }

    }
  }
}
