/*
 * Toggles a tag's cid in the adapter's selectedIds list and redraws. The tag is found in allTags
 * by the captured position, and its cid is removed if present and added otherwise. For example,
 * with selectedIds [3, 7] and a tag of cid 7, one click leaves [3] and a second restores [3, 7].
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import com.health.sleeptracker.dp.table.SleepNewTagEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Toggles the selection of the tag at the given position
public final class TagToggleClickListener implements Function1 {
    public final SleepTagBottomDialog.TagAdapter adapter;
    /**
     * Captured at bind time, so it must still be a valid index into allTags when the click
     * arrives.
     */
    public final int position;

    public TagToggleClickListener(SleepTagBottomDialog.TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        SleepTagBottomDialog.TagAdapter adapter = this.adapter;
        ArrayList selectedIds = adapter.selectedIds;
        ArrayList allTags = adapter.allTags;
        int position = this.position;
        boolean contains = selectedIds.contains(((SleepNewTagEntity) allTags.get(position)).getCid());
        ArrayList ids = adapter.selectedIds;
        if (contains) {
            // The cid is boxed to Long so that remove(Object) deletes the matching value instead
            // of treating the number as a list index.
            ids.remove(Long.valueOf(((SleepNewTagEntity) allTags.get(position)).getCid()));
        } else {
            ids.add(Long.valueOf(((SleepNewTagEntity) allTags.get(position)).getCid()));
        }
        // The whole list is redrawn, not just the clicked item.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
