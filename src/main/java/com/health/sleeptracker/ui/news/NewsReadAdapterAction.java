/*
 * Holds three no-argument actions for NewsReadActivity, chosen by mode. Mode 0 tells the
 * activity's NewsReadViewModel to delete. Mode 1 builds a NewsRecommendAdapter whose footer is a
 * vertical LinearLayout holding one blank spacer view. It also sends item-child clicks to
 * RecommendItemClickListener and returns the adapter. Any other mode opens ArticlesActivity for
 * the News type and then finishes the read activity.
 */
package com.health.sleeptracker.ui.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.health.sleeptracker.data.ArticlesType;
import com.health.sleeptracker.ui.main.articles.ArticlesActivity;
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class NewsReadAdapterAction implements Function0 {
    public final NewsReadActivity target;
    public final int mode;

    public NewsReadAdapterAction(NewsReadActivity newsReadActivity, int mode) {
        this.mode = mode;
        this.target = newsReadActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NewsReadActivity newsReadActivity = this.target;
                NewsReadActivity.Companion companion = NewsReadActivity.Companion;
                NewsReadViewModel newsReadViewModel = (NewsReadViewModel) newsReadActivity.getViewModel();
                // This is the confirm action of the delete dialog that NewsReadDialogAction
                // builds, so it runs only after the user agrees.
                newsReadViewModel.delete();
                return Unit.INSTANCE;
            case 1:
                NewsReadActivity newsReadActivity2 = this.target;
                NewsReadActivity.Companion companion2 = NewsReadActivity.Companion;
                NewsRecommendAdapter newsAdapter = new NewsRecommendAdapter();
                View view = new View(newsReadActivity2);
                // The spacer is full width and dp2px(80.0F) pixels tall, which converts 80 dp to
                // pixels for the screen's density.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80.0F)));
                // Create the footer container on first use, otherwise reuse it empty
                if (newsAdapter.getFooterView() == null) {
                    newsAdapter.setFooterView(new LinearLayout(view.getContext()));
                    // Footer children stack vertically, in a footer of full
                    // width and wrapped height.
                    newsAdapter.getFooterView().setOrientation(LinearLayout.VERTICAL);
                    View footer = newsAdapter.getFooterView();
                    if (footer != null) {
                        footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                    }
                } else {
                    // A reused footer is emptied first, so running this path again does not stack
                    // a second spacer.
                    LinearLayout footerView2 = newsAdapter.getFooterView();
                    if (footerView2 != null) {
                        footerView2.removeAllViews();
                    }
                }
                LinearLayout footerView3 = newsAdapter.getFooterView();
                if (footerView3 != null) {
                    footerView3.addView(view);
                }
                // The insert is reported at the index equal to the data list's size, for example 0
                // when the list is empty.
                newsAdapter.notifyItemInserted(newsAdapter.getDataList().size());
                newsAdapter.setOnItemChildClickListener(new RecommendItemClickListener(newsReadActivity2));
                return newsAdapter;
            default:
                NewsReadActivity newsReadActivity3 = this.target;
                NewsReadActivity.Companion companion3 = NewsReadActivity.Companion;
                // ArticlesActivity is started before this activity finishes, so the news articles
                // screen takes this screen's place.
                ArticlesActivity.Companion.start(newsReadActivity3, ArticlesType.News);
                newsReadActivity3.finish();
                return Unit.INSTANCE;
        }
    }
}
