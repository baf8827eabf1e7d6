/*
 * Completes an ad-reward unlock for one row of a list. It records that the item is unlocked,
 * redraws that row, and then hands control to the target. The kind picks the concrete types of
 * item, adapter and target, and the casts in invoke enforce them. A mismatched combination throws
 * a ClassCastException during the unlock.
 */
package com.health.sleeptracker.business.meditation.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.network.entity.resp.Dream;
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity;
import com.health.sleeptracker.network.entity.resp.NoiseData;
import com.health.sleeptracker.ui.dream.DreamDetailActivity;
import com.health.sleeptracker.ui.dream.DreamView;
import com.health.sleeptracker.ui.main.home.view.HomeWhiteNoiseActivityCallback;
import com.health.sleeptracker.ui.sleep.noise.fragment.WhiteNoiseActionHandler;
import com.health.sleeptracker.ui.sleep.noise.fragment.WhiteNoiseAllFragment;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnlockAdResultAction implements Function0 {
    // selects which unlock flow this instance runs
    public final int kind;
    /**
     * The item and the target are typed as Object. Their real types are fixed by kind and checked
     * only when invoke runs.
     */
    public final Object item;
    public final BaseQuickAdapter adapter;
    /**
     * This is the adapter position of the row to redraw. It is passed unchanged to
     * notifyItemChanged and, for kind 0, to the target.
     */
    public final int position;
    public final Object target;

    public UnlockAdResultAction(Object item, BaseQuickAdapter adapter, int position, Object target, int kind) {
        this.kind = kind;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        Object item = this.item;
        // In every branch, the unlock is stored before notifyItemChanged, so the saved state is
        // already in place when the row rebinds.
        switch (this.kind) {
            case 0:
                MeditationDetailsActivity.Companion companion = MeditationDetailsActivity.Companion;
                ((MeditationBarEntity) item).saveUnlockTime();
                MeditationDetailsActivity.RvAdapter rvAdapter = (MeditationDetailsActivity.RvAdapter) adapter;
                rvAdapter.notifyItemChanged(position);
                // The meditation path posts refresh value 3 before calling the activity's
                // onItemUnlocked with the same adapter and position.
                AdStatusRefresh refresh = new AdStatusRefresh(3);
                ((EventBusCore) ApplicationScopeViewModelProvider.getEventBusCore()).postEvent(refresh, AdStatusRefresh.class.getName());
                ((MeditationDetailsActivity) target).onItemUnlocked(rvAdapter, position);
                return Unit.INSTANCE;
            case 1:
                Dream dream = (Dream) item;
                dream.saveUnlockTime();
                DreamView.DreamAdapter dreamAdapter = (DreamView.DreamAdapter) adapter;
                dreamAdapter.notifyItemChanged(position);
                // The dream path posts value 4, then opens the dream detail screen. It uses the
                // adapter's context and treats target as the launch source.
                AdStatusRefresh dreamRefresh = new AdStatusRefresh(4);
                ((EventBusCore) ApplicationScopeViewModelProvider.getEventBusCore()).postEvent(dreamRefresh, AdStatusRefresh.class.getName());
                DreamDetailActivity.Companion.start(dreamAdapter.getContext(), dream, (DreamDetailActivity.Source) target);
                return Unit.INSTANCE;
            case 2:
                // The timestamp key is the shared prefix plus the noise id, so an id of 7 gives
                // "key_noise_all_ad_show_time_7". Kind 2 and the default branch write the same key
                // for the same noise item.
                String adShowKey = "key_noise_all_ad_show_time_" + ((NoiseData) item).getId();
                MMKVUtils.putLong(System.currentTimeMillis(), adShowKey, false);
                adapter.notifyItemChanged(position);
                ((HomeWhiteNoiseActivityCallback) target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                WhiteNoiseAllFragment.Companion companion3 = WhiteNoiseAllFragment.Companion;
                String adShowKey2 = "key_noise_all_ad_show_time_" + ((NoiseData) item).getId();
                MMKVUtils.putLong(System.currentTimeMillis(), adShowKey2, false);
                adapter.notifyItemChanged(position);
                // The default branch is the white-noise list path. It posts value 1 before
                // reporting TRUE to the action handler.
                AdStatusRefresh noiseRefresh = new AdStatusRefresh(1);
                ((EventBusCore) ApplicationScopeViewModelProvider.getEventBusCore()).postEvent(noiseRefresh, AdStatusRefresh.class.getName());
                ((WhiteNoiseActionHandler) target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
