/*
 * Applies a timer choice from the picker. It stores the type name both in the in-memory
 * CacheControl field and in MMKV storage, redraws the playlist header with it, and broadcasts a
 * MusicTimerChangeEvent on the application event bus. The name written here is what
 * MusicPlaylistHeaderClickListener later reads back with valueOf to preselect the picker.
 */
package com.health.sleeptracker.ui.sleep.music.dialog;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.databinding.ItemMusicPlaylistDialogHeaderBinding;
import com.health.sleeptracker.event.MusicTimerChangeEvent;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicTimerSelectionHandler implements Function1 {
    public final ItemMusicPlaylistDialogHeaderBinding binding;
    public final MusicPlaylistBottomDialog dialog;

    public MusicTimerSelectionHandler(MusicPlaylistBottomDialog musicPlaylistBottomDialog, ItemMusicPlaylistDialogHeaderBinding itemMusicPlaylistDialogHeaderBinding) {
        this.dialog = musicPlaylistBottomDialog;
        this.binding = itemMusicPlaylistDialogHeaderBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a MusicTimerType; anything else fails the cast.
        MusicTimerType musicTimerType = (MusicTimerType) obj;
        CacheControl.musicTimerType = musicTimerType.name();
        // Stored by enum name, so renaming a constant would make a previously stored value fail
        // valueOf.
        MMKVUtils.putString("music_timer_type", musicTimerType.name(), false);
        MusicPlaylistBottomDialog musicPlaylistBottomDialog = this.dialog;
        ItemMusicPlaylistDialogHeaderBinding itemMusicPlaylistDialogHeaderBinding = this.binding;
        musicPlaylistBottomDialog.updateHeader(itemMusicPlaylistDialogHeaderBinding, musicTimerType);
        MusicTimerChangeEvent musicTimerChangeEvent = new MusicTimerChangeEvent();
        EventBusCore eventBusCore = (EventBusCore) ApplicationScopeViewModelProvider.getEventBus();
        // Posted only after the cache, storage and header are updated, so anything reacting to the
        // event finds the new type already stored.
        eventBusCore.postEvent(musicTimerChangeEvent, MusicTimerChangeEvent.class.getName());
        return Unit.INSTANCE;
    }
}
