/*
 * Acts as a Kotlin no-argument function for NewsFragment and does one of two jobs chosen by mode.
 * Mode 0 asks the fragment's NewsViewModel to reload its list, passing true and the fragment's
 * list prefix, and returns Unit. Any other mode builds a NewsAdapter and returns it. That adapter
 * has a blank header and a child-click listener built from both the adapter and the fragment.
 */
package com.health.sleeptracker.ui.news;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.health.sleeptracker.ui.news.adapter.NewsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewsAdapterFactory implements Function0 {
    public final NewsFragment target;
    public final int mode;

    public NewsAdapterFactory(NewsFragment newsFragment, int mode) {
        this.mode = mode;
        this.target = newsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NewsFragment newsFragment = this.target;
                NewsFragment.Companion companion = NewsFragment.Companion;
                ((NewsViewModel) newsFragment.getViewModel()).loadData(true, newsFragment.getListPrefix());
                return Unit.INSTANCE;
            default:
                NewsFragment newsFragment2 = this.target;
                NewsFragment.Companion companion2 = NewsFragment.Companion;
                NewsAdapter newsAdapter = new NewsAdapter();
                View view = new View(newsFragment2.requireAppActivity());
                // A blank header, full width and sized from 80.0F, sits above
                // the first news item.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80.0F)));
                newsAdapter.addHeaderView(view);
                // The listener is given both the adapter it is attached to and the fragment.
                newsAdapter.setItemChildClickListener(new NewsChildClickListener(newsAdapter, newsFragment2));
                return newsAdapter;
        }
    }
}
