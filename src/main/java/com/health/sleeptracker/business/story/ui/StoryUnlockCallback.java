/*
 * Records an unlock for a list item and then opens its content. The kind chooses between a story
 * in StoryFragment (0) and a chapter in StoryDetailsActivity (any other value). Both branches use
 * the same order: save the entity's unlock time, notify the adapter so the row at position
 * rebinds, post AdStatusRefresh(2) on the application-scope bus, then navigate. Entity, adapter
 * and owner are held as loose types and cast per branch, so they must match kind.
 */
package com.health.sleeptracker.business.story.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.network.entity.resp.ChapterEntity;
import com.health.sleeptracker.network.entity.resp.StoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryUnlockCallback implements Function0 {
    public final int kind;
    public final Object entity;
    public final BaseQuickAdapter adapter;
    /**
     * Adapter position of the unlocked row; it drives notifyItemChanged and, for chapters, which
     * item playChapter receives.
     */
    public final int position;
    public final Object owner;

    public StoryUnlockCallback(Object entity, BaseQuickAdapter baseQuickAdapter, int position, Object owner, int kind) {
        this.kind = kind;
        this.entity = entity;
        this.adapter = baseQuickAdapter;
        this.position = position;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        Object entity = this.entity;
        int position = this.position;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                StoryFragment.Companion companion = StoryFragment.Companion;
                StoryEntity story = (StoryEntity) entity;
                // The unlock time is saved before notifyItemChanged, so the rebound row can
                // reflect it.
                story.saveUnlockTime();
                ((StoryFragment.RvAdapter) baseQuickAdapter).notifyItemChanged(position);
                AdStatusRefresh adStatusRefresh = new AdStatusRefresh(2);
                ((EventBusCore) ApplicationScopeViewModelProvider.getApplicationScopeViewModel()).postEvent(adStatusRefresh, AdStatusRefresh.class.getName());
                StoryFragment storyFragment = (StoryFragment) owner;
                // Story details open by the story's id; requireContext throws if the fragment is
                // detached.
                StoryDetailsActivity.Companion.start(storyFragment.requireContext(), story.getId());
                return Unit.INSTANCE;
            default:
				StoryDetailsActivity.Companion companion2 = StoryDetailsActivity.Companion;
				((ChapterEntity) entity).saveUnlockTime();
                StoryDetailsActivity.RvAdapter rvAdapter = (StoryDetailsActivity.RvAdapter) baseQuickAdapter;
                // As in the story branch, the row is refreshed before the event is posted and
                // before navigation.
                rvAdapter.notifyItemChanged(position);
				AdStatusRefresh adStatusRefresh2 = new AdStatusRefresh(2);
				((EventBusCore) ApplicationScopeViewModelProvider.getApplicationScopeViewModel()).postEvent(adStatusRefresh2, AdStatusRefresh.class.getName());
				((StoryDetailsActivity) owner).playChapter(rvAdapter, position);
				return Unit.INSTANCE;
		}
	}
}
