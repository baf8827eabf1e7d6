/*
 * Dispatches white-noise events to HomeWhiteNoiseView by type. Type 0 redraws the list only for
 * AdStatusRefresh events whose event type is 1, and type 1 redraws it for any event. Type 2
 * forwards a NoiseRewardEvent, and any other type forwards an Integer noise id.
 */
package com.health.sleeptracker.ui.main.home.view;

import androidx.recyclerview.widget.RecyclerView;

import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.event.NoiseRewardEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeWhiteNoiseEventObserver implements Function1 {
    // Selects which event handler this instance runs
    public final int type;
    public final HomeWhiteNoiseView homeWhiteNoiseView;

    public HomeWhiteNoiseEventObserver(HomeWhiteNoiseView homeWhiteNoiseView, int type) {
        this.type = type;
        this.homeWhiteNoiseView = homeWhiteNoiseView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HomeWhiteNoiseView homeWhiteNoiseView = this.homeWhiteNoiseView;
        switch (this.type) {
            case 0:
                if (((AdStatusRefresh) obj).getEventType() == 1) {
                    // Redrawing calls notifyDataSetChanged on whatever adapter the recycler view
                    // holds, and is skipped if no adapter is set yet.
                    RecyclerView.Adapter adapter = homeWhiteNoiseView.getBinding().recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                RecyclerView.Adapter adapter2 = homeWhiteNoiseView.getBinding().recyclerView.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 2:
                homeWhiteNoiseView.onNoiseRewardEvent((NoiseRewardEvent) obj);
                return Unit.INSTANCE;
            default:
                // The argument is cast to Integer without a null check, so a null value is passed
                // on as it is.
                homeWhiteNoiseView.onNoiseIdChanged((Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
