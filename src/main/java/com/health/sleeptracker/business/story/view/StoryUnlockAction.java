/*
 * Unlocks one story from a list row as a Kotlin no-argument function. It records the unlock on the
 * story, redraws that row, broadcasts an ad-status refresh and then opens the story's details
 * screen by id, in that order.
 */
package com.health.sleeptracker.business.story.view;

import android.content.Context;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.business.story.ui.StoryDetailsActivity;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.network.entity.resp.StoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryUnlockAction implements Function0 {
    public final StoryAssemblyViewHor.RvAdapter adapter;
    public final Context context;
    public final int position;
    public final StoryEntity story;

    public StoryUnlockAction(StoryEntity _story, StoryAssemblyViewHor.RvAdapter _adapter, int _position, Context _context) {
        this.story = _story;
        this.adapter = _adapter;
        this.position = _position;
        this.context = _context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = StoryAssemblyViewHor.DEFAULT;
        StoryEntity story = this.story;
        StoryAssemblyViewHor.RvAdapter adapter = this.adapter;
        Context context = this.context;
        // The unlock is saved first, so the row change notified next and the details screen opened
        // last both happen after the story holds its new unlock time.
        story.saveUnlockTime();
        adapter.notifyItemChanged(this.position);
        // The event carries 2 and is posted under the class's full name as its key, so only
        // listeners keyed on that name receive it.
        AdStatusRefresh adStatusRefresh = new AdStatusRefresh(2);
        ((EventBusCore) ApplicationScopeViewModelProvider.getEventBusCore()).postEvent(adStatusRefresh, AdStatusRefresh.class.getName());
        StoryDetailsActivity.Companion.start(context, story.getId());
        return Unit.INSTANCE;
    }
}
