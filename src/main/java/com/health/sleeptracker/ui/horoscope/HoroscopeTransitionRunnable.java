/*
 * Sets up the shared-element enter transition for the article detail screen from the first row of
 * its list. It names a child of row 0 using the activity's Recommend id and installs fade window
 * transitions plus a bounds-and-transform set aimed at that child. It then attaches the activity's
 * transition listener and releases the postponed enter transition. With no layout manager, no row
 * 0 or no matching child, nothing is changed.
 */
package com.health.sleeptracker.ui.horoscope;

import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.health.sleeptracker.databinding.ActivityHoroscopeFaqDetailBinding;
import com.health.sleeptracker.network.entity.resp.Recommend;
import com.health.sleeptracker.utils.LogExtKt;

public final class HoroscopeTransitionRunnable implements Runnable {

    public final ActivityHoroscopeFaqDetailBinding binding;
    public final HoroscopeArticleDetailActivity activity;

    public HoroscopeTransitionRunnable(ActivityHoroscopeFaqDetailBinding activityHoroscopeFaqDetailBinding, HoroscopeArticleDetailActivity horoscopeArticleDetailActivity) {
        this.binding = activityHoroscopeFaqDetailBinding;
        this.activity = horoscopeArticleDetailActivity;
    }

    @Override
    public final void run() {
        HoroscopeArticleDetailActivity.Companion companion = HoroscopeArticleDetailActivity.Companion;
        RecyclerView.LayoutManager layoutManager = binding.rv.getLayoutManager();
        Integer integer = null;
        View firstItem;
        View sharedView;
        // findViewByPosition returns null when row 0 is not laid out or not attached, which leads
        // to the else branch and skips all setup.
        if (layoutManager != null && (firstItem = layoutManager.findViewByPosition(0)) != null) {
            sharedView = firstItem.findViewById(2131429011);
        } else {
            sharedView = null;
        }
        // Sets up the shared element transition on the first list item
        if (sharedView != null) {
            LogExtKt.logDebug("ActivitySleepFaqDetailBinding transition");
            HoroscopeArticleDetailActivity detailActivity = this.activity;
            Recommend recommend = detailActivity.getRecommend();
            ViewCompat.setTransitionName(sharedView,
                    "transitionName" + (recommend != null ? Integer.valueOf(recommend.getId()) : integer));
            detailActivity.getWindow().setEnterTransition(new Fade());
            detailActivity.getWindow().setExitTransition(new Fade());
            TransitionSet set = new TransitionSet();
            set.addTransition(new ChangeBounds());
            set.addTransition(new ChangeTransform());
            set.addTarget(sharedView);
            detailActivity.getWindow().setSharedElementEnterTransition(set);
            detailActivity.getWindow().setSharedElementExitTransition(set);
            Transition sharedElementEnterTransition = detailActivity.getWindow().getSharedElementEnterTransition();
            if (sharedElementEnterTransition != null) {
                sharedElementEnterTransition.addListener(detailActivity.getTransitionListener());
            }
            // This is called only when the shared view was found. If the row or child is missing,
            // the postponed enter transition is not started by this runnable.
            detailActivity.startPostponedEnterTransition();
        }
    }
}
