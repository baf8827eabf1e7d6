/*
 * Keeps MultiplePlayerService's timer and media metadata in step with the players, choosing
 * behaviour by kind. Kind 0 recomputes the timer length from the cached timer type, publishes it
 * with the current mix name and playing names, and restarts the timer job. Kind 1 turns each
 * emitted Long into remaining time. Kind 2 recomputes the length and metadata but leaves the job
 * alone. Other kinds forward the value to a MultipleServiceEventHandler.
 */
package com.health.sleeptracker.player.multiple;

import androidx.lifecycle.Observer;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType;
import com.health.sleeptracker.utils.LogExtKt;

import kotlinx.coroutines.Job;

public final class MultipleTimerObserver implements Observer {
    public final int kind;
    public final Object target;

    public MultipleTimerObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Timer length in minutes, picked from the stored timer type.
        int i = 15;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                MultiplePlayersManager multiplePlayersManager = MultiplePlayersManager.instance;
                LogExtKt.logDebug("MultiplePlayersManager======================itemAddObserver===" + MultiplePlayersManager.instance.getCurrentMixName() + "===" + MultiplePlayersManager.instance.getCurrentIconUrl());
                // Enum.valueOf throws IllegalArgumentException if the cached string is not a
                // MusicTimerType name. Ordinal 0 gives 0 minutes, 1 keeps the default of 15, 2
                // gives 30 and 3 gives 60.
                switch (MusicTimerType.valueOf(CacheControl.noiseTimerType).ordinal()) {
                    case 0:
                        i = 0;
                        break;
                    case 1:
                        break;
                    case 2:
                        i = 30;
                        break;
                    case 3:
                        i = 60;
                        break;
                    default:
                        i = 0;
                        break;
                }
                // Converts minutes to milliseconds: ordinal 2 gives 30 * 60000 = 1,800,000 ms.
                int durationMs = 60000 * i;
                MultiplePlayerService multiplePlayerService = (MultiplePlayerService) target;
                multiplePlayerService.timerDuration = durationMs;
                String currentMixName = MultiplePlayersManager.instance.getCurrentMixName();
                String playingNames = MultiplePlayersManager.instance.getPlayingNames();
                multiplePlayerService.updateMetadata(multiplePlayerService.timerDuration, currentMixName, playingNames);
                Job job = multiplePlayerService.job;
                // Cancelling the old job first keeps the previous countdown from running alongside
                // the new one.
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                // The new job receives the minute count, not the millisecond duration.
                multiplePlayerService.job = multiplePlayerService.launchItemTimer(i);
                return;
            case 1:
                Long it = (Long) value;
                MultiplePlayerService multiplePlayerService2 = (MultiplePlayerService) target;
                // Remaining time is the duration minus the emitted value: 900,000 ms minus 60,000
                // leaves a seek position of 840,000.
                multiplePlayerService2.seekPosition = multiplePlayerService2.timerDuration - ((int) it.longValue());
                // With the CANCEL type the seek position is still stored, but neither the playback
                // state nor the listen time is updated.
                if (MusicTimerType.valueOf(CacheControl.noiseTimerType) != MusicTimerType.CANCEL) {
                    multiplePlayerService2.updatePlaybackState(multiplePlayerService2.timerDuration - it.longValue());
                    multiplePlayerService2.saveMusicListenTime(1);
                }
                return;
            case 2:
                Integer it2 = (Integer) value;
                LogExtKt.logDebug("MultiplePlayersManager======================playerItemRemove");
                switch (MusicTimerType.valueOf(CacheControl.noiseTimerType).ordinal()) {
                    case 0:
                        i = 0;
                        break;
                    case 1:
                        break;
                    case 2:
                        i = 30;
                        break;
                    case 3:
                        i = 60;
                        break;
                    default:
                        i = 0;
                        break;
                }
                int resetDurationMs = i * 60000;
                MultiplePlayerService multiplePlayerService3 = (MultiplePlayerService) target;
                multiplePlayerService3.timerDuration = resetDurationMs;
                MultiplePlayersManager multiplePlayersManager2 = MultiplePlayersManager.instance;
                String currentMixName2 = MultiplePlayersManager.instance.getCurrentMixName();
                String playingNames2 = MultiplePlayersManager.instance.getPlayingNames();
                multiplePlayerService3.updateMetadata(multiplePlayerService3.timerDuration, currentMixName2, playingNames2);
                return;
            default:
                ((MultipleServiceEventHandler) target).invoke(value);
                return;
        }
    }
}
