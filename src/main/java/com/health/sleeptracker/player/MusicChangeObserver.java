package com.health.sleeptracker.player;

import androidx.lifecycle.Observer;

import com.applovin.impl.N_2;
import com.health.sleeptracker.network.entity.resp.MusicCategory;
import com.health.sleeptracker.notify.media.PlayingNotification;
import com.health.sleeptracker.notify.model.PushType;
import com.health.sleeptracker.utils.LogExtKt;
import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.dto.ChangeMusic;
import com.ui.basers.CoroutineExtKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * One class serves two sources: kind 0 handles a track change on MusicPlayerService, any other
 * kind forwards to a MusicUrlUpdater. target must match kind or the cast fails.
 */
public final class MusicChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public MusicChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ChangeMusic it = (ChangeMusic) obj;
                MusicPlayerService.Companion companion = MusicPlayerService.Companion;
                LogExtKt.logDebug("PlayerManager=========================changeMusicResult");
                it.getClass();
                MusicPlayerService musicPlayerService = (MusicPlayerService) target;
                musicPlayerService.getClass();
                // These counters reset on every change, even while the controller is mid-change
                // and the rest is skipped.
                musicPlayerService.duration = 0;
                musicPlayerService.playing = false;
                musicPlayerService.position = 0;
                MusicPlayerManager discuss = MusicPlayerManager.INSTANCE;
                // While music is changing, only the reset above runs; the notification type, the
                // job and listen-time saving are all skipped.
                if (!MusicPlayerManager.controller.changingMusic) {
                    BaseAlbumItem album = MusicPlayerManager.getAlbum();
                    // STORY is tested first, then MEDITATION, with MUSIC as the fallback. A null
                    // notification leaves the type unset.
                    if (N_2.x(MusicCategory.STORY, album != null ? album.n : null)) {
                        PlayingNotification notification = musicPlayerService.notification;
                        if (notification != null) {
                            notification.setPushType(PushType.MUSIC_STORY);
                        }
                    } else {
                        BaseAlbumItem currentAlbum = MusicPlayerManager.getAlbum();
                        if (N_2.x(MusicCategory.MEDITATION, currentAlbum != null ? currentAlbum.n : null)) {
                            PlayingNotification notification = musicPlayerService.notification;
                            if (notification != null) {
                                notification.setPushType(PushType.MUSIC_MEDITATION);
                            }
                        } else {
                            PlayingNotification notification = musicPlayerService.notification;
                            if (notification != null) {
                                notification.setPushType(PushType.MUSIC);
                            }
                        }
                    }
                    // The old job goes through c before the field is overwritten, so its reference
                    // is not lost.
                    Job job = musicPlayerService.job;
                    if (job != null) {
                        ((JobSupport) job).c(null);
                    }
                    String name = it.n;
                    musicPlayerService.job = BuildersKt.c(CoroutineExtKt.ioScope, null, null, new MusicPlayerService$changeMusicObserver$1$1(it, musicPlayerService, name, null), 3);
                    musicPlayerService.saveMusicListenTime();
                }
                return;
            default:
                int sentinel = MusicPlayerServiceOld.sentinel;
                ((MusicUrlUpdater) target).invoke(obj);
                return;
        }
    }
}
