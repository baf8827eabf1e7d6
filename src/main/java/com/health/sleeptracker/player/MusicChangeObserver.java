/*
 * Bridges a LiveData observer to the player services. Kind 0 treats each emitted value as a
 * ChangeMusic and passes it to a MusicPlayerService's onMusicChanged, and any other kind hands the
 * value to a MusicUrlUpdater.
 */
package com.health.sleeptracker.player;

import androidx.lifecycle.Observer;

import com.health.sleeptracker.utils.LogExtKt;
import com.kunminx.player.bean.dto.ChangeMusic;


public final class MusicChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public MusicChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ChangeMusic it = (ChangeMusic) value;
                LogExtKt.logDebug("PlayerManager=========================changeMusicResult");
                // A null ChangeMusic throws NullPointerException here, before the service is
                // called.
                it.getClass();
                MusicPlayerService musicPlayerService = (MusicPlayerService) target;
                musicPlayerService.onMusicChanged(it);
                return;
            default:
                ((MusicUrlUpdater) target).invoke(value);
                return;
        }
    }
}
