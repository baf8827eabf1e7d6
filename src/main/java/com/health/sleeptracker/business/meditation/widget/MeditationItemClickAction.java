/*
 * Finishes an ad-rewarded tap on a meditation list item. It saves the unlock on one entity,
 * redraws that row, broadcasts an AdStatusRefresh with value 3 on the application event bus, and
 * then opens the meditation details screen. The steps run in that fixed order, so listeners and
 * the redrawn row already see the unlock before the new screen starts.
 */
package com.health.sleeptracker.business.meditation.widget;

import android.content.Context;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.business.meditation.MeditationRepository;
import com.health.sleeptracker.business.meditation.ui.MeditationDetailsActivity;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.network.entity.resp.MeditationEntity;
import com.health.sleeptracker.ui.sleep.OpenFrom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeditationItemClickAction implements Function0 {
    /**
     * The entity whose unlock time is saved is held separately from the entity whose id opens the
     * details screen.
     */
    public final MeditationEntity unlockedEntity;
    public final MeditationView.MeditationAdapter adapter;
    public final int position;
    public final Context context;
    public final MeditationView meditationView;
    public final MeditationEntity entity;

    public MeditationItemClickAction(MeditationEntity unlockedEntity, MeditationView.MeditationAdapter adapter, int position, Context context, MeditationView meditationView, MeditationEntity entity) {
        this.unlockedEntity = unlockedEntity;
        this.adapter = adapter;
        this.position = position;
        this.context = context;
        this.meditationView = meditationView;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        this.unlockedEntity.saveUnlockTime();
        // Only the single row at the stored position is redrawn, not the whole list.
        this.adapter.notifyItemChanged(this.position);
        AdStatusRefresh refresh = new AdStatusRefresh(3);
        ((EventBusCore) ApplicationScopeViewModelProvider.getEventBusCore()).postEvent(refresh, AdStatusRefresh.class.getName());
        MeditationDetailsActivity.Companion companion2 = MeditationDetailsActivity.Companion;
        Context context = this.context;
        // The category is read from the view when invoke runs, not when the action was created. It
        // goes to the details screen with the entity id and OpenFrom.Aids as the opening source.
        MeditationRepository.MeditationCategory meditationCategory = this.meditationView.getMeditationCategory();
        companion2.start(context, meditationCategory, this.entity.getId(), OpenFrom.Aids);
        return Unit.INSTANCE;
    }
}
