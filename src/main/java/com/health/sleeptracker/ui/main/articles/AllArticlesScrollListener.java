/*
 * On each scroll change of the all-articles screen, asks the fragment to refresh its visible
 * state, then hands the screen's scroll view to the news widget again.
 */
package com.health.sleeptracker.ui.main.articles;

import android.view.View;

import com.health.sleeptracker.databinding.FragmentAllArticlesBinding;
import com.health.sleeptracker.ui.news.widget.NewsView;

public final class AllArticlesScrollListener implements View.OnScrollChangeListener {
    public final AllArticlesFragment fragment;

    public AllArticlesScrollListener(AllArticlesFragment allArticlesFragment) {
        this.fragment = allArticlesFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AllArticlesFragment fragment = this.fragment;
        fragment.refreshVisibleState();
        FragmentAllArticlesBinding binding = fragment.getBinding();
        // The binding and its news widget may be null, so each is checked. When either is missing,
        // only the refresh runs.
        if (binding != null) {
            NewsView newsView = binding.newsView;
            if (newsView != null) {
                newsView.bindScrollView(binding.scrollView);
            }
        }
    }
}
