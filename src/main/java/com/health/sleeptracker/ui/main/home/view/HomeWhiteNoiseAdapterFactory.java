package com.health.sleeptracker.ui.main.home.view;

import android.content.Context;

import com.applovin.impl.A0;

import kotlin.jvm.functions.Function0;

/**
 * Builds the white noise adapter, attaches it to the view's RecyclerView and assigns rvAdapter.y
 * before returning it, so the caller gets an adapter already in place.
 */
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
        rvAdapter.setOnItemClickListener(new A0(homeWhiteNoiseView, rvAdapter, 6, this.context));
        return rvAdapter;
    }
}
