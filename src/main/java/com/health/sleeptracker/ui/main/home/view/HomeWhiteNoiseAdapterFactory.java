/*
 * Builds the white-noise list adapter on each invoke. It creates an RvAdapter, sets it on the
 * view's RecyclerView, attaches an item click listener and returns the adapter. Each call replaces
 * the recycler view's adapter, so a second call leaves the first adapter detached.
 */
package com.health.sleeptracker.ui.main.home.view;

import android.content.Context;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function0;

public final class HomeWhiteNoiseAdapterFactory implements Function0 {
    public final HomeWhiteNoiseView homeWhiteNoiseView;
    public final Context context;

    public HomeWhiteNoiseAdapterFactory(HomeWhiteNoiseView homeWhiteNoiseView, Context context) {
        this.homeWhiteNoiseView = homeWhiteNoiseView;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeWhiteNoiseView.RvAdapter rvAdapter = new HomeWhiteNoiseView.RvAdapter();
        HomeWhiteNoiseView homeWhiteNoiseView = this.homeWhiteNoiseView;
        homeWhiteNoiseView.getBinding().recyclerView.setAdapter(rvAdapter);
        // A tapped row's noise joins the playing mix.
        rvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter position is passed straight through, and the adapter and view
                // arguments are unused.
                homeWhiteNoiseView.playNoiseAt(position);
            }
        });
        return rvAdapter;
    }
}
