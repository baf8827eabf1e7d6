/*
 * Bundles many small callbacks for sleep monitoring, music, noise, navigation and SDK state into
 * one Function1, with caseIndex fixed at construction choosing the body. Indexes 0, 3, 8, 12, 15,
 * 16, 19 and 20 only cast their argument and return Unit, so a value of the wrong type still fails
 * with ClassCastException. Indexes 4, 5, 13 and 14 compute a value from music or noise data, 7 and
 * 21 store state, 9 toggles playback, and 17 and 18 act on the top resumed activity. Index 22
 * tests for null, and any index outside 0 to 22 throws IllegalArgumentException.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.event.ArticlesSwitch;
import com.health.sleeptracker.event.MusicTimerChangeEvent;
import com.health.sleeptracker.lifecycle.CtxActivityManger;
import com.health.sleeptracker.network.entity.resp.MusicData;
import com.health.sleeptracker.network.entity.resp.NoiseData;
import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.player.multiple.MultiplePlayersManager;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.main.report.SubSleepReportActivity;
import com.health.sleeptracker.ui.sleep.music.MusicRepository;
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity;
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType;
import com.health.sleeptracker.ui.sleep.music.view.MusicAssemblyView;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlView;
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicCollectFragment;
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicHistoryFragment;
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository;
import com.health.sleeptracker.utils.MMKVUtils;
import com.kunminx.player.PlayerController;
import com.mitavio.sdk.SdkState;
import com.poly.control.Polymerization;

import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class SleepMonitorEventCallback implements Function1 {

    public final int caseIndex;

    public SleepMonitorEventCallback(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (caseIndex) {
            case 0: {
                List list = (List) p0;
                return Unit.INSTANCE;
            }
            case 1: {
                Void result = (Void) p0;
                SleepMonitorController sleepMonitorController = SleepMonitorController.INSTANCE;
                // These two indexes only log under the "SleepMonitorController" tag, because the
                // Void result carries no data.
                Log.d("SleepMonitorController", "Successfully unsubscribed to sleep data.");
                return Unit.INSTANCE;
            }
            case 2: {
                Void result = (Void) p0;
                SleepMonitorController sleepMonitorController = SleepMonitorController.INSTANCE;
                Log.d("SleepMonitorController", "Successfully subscribed to sleep data.");
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) p0;
                return Unit.INSTANCE;
            }
            case 4: {
                MusicData data = (MusicData) p0;
                // Yields 1 for an id that was already shown but not yet played, and 0 otherwise.
                // Example: with shown [3, 7] and played [7], id 3 gives 1, id 7 gives 0, and id 9,
                // never shown, gives 0.
                return MusicRepository.INSTANCE.getShowedIds().indexOf(Integer.valueOf(data.getId())) != -1
                        && MusicRepository.INSTANCE.getPlayedIds().indexOf(Integer.valueOf(data.getId())) == -1 ? Integer.valueOf(1)
                        : Integer.valueOf(0);
            }
            case 5: {
                MusicData data = (MusicData) p0;
                MusicRepository repository = MusicRepository.INSTANCE;
                // Free items map to 0 and paid ones to 1, returned as a boxed Integer.
                return data.isFree() ? 0 : 1;
            }
            case 6: {
                View view = (View) p0;
                MusicPlayerActivity.Companion companion = MusicPlayerActivity.Companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Music_OpenMusicStyle_Click");
                MusicPlayerManager.INSTANCE.openStyleDialog();
                return Unit.INSTANCE;
            }
            case 7: {
                MusicTimerType timerType = (MusicTimerType) p0;
                MusicPlayerActivity.Companion companion = MusicPlayerActivity.Companion;
                String tag = CacheControl.TAG;
                // The chained assignment stores the enum's name in CacheControl.musicTimerType and
                // writes the same string to MMKV under "music_timer_type".
                MMKVUtils.putString("music_timer_type", CacheControl.musicTimerType = timerType.name(), false);
                MusicTimerChangeEvent musicTimerChangeEvent = new MusicTimerChangeEvent();
                ApplicationScopeViewModelProvider.INSTANCE.getClass();
                ((EventBusCore) ApplicationScopeViewModelProvider.getApplicationScopeViewModel()).postEvent(musicTimerChangeEvent, MusicTimerChangeEvent.class.getName());
                return Unit.INSTANCE;
            }
            case 8: {
                List list = (List) p0;
                return Unit.INSTANCE;
            }
            case 9: {
                View view = (View) p0;
                MusicPlayerManager playerManager = MusicPlayerManager.INSTANCE;
                PlayerController playerController = MusicPlayerManager.playerController;
                // While the single-track player is neither stopped nor paused, the tap toggles
                // that player between pause and play. Otherwise control passes to
                // MultiplePlayersManager.
                if (!playerController.getStopped() && !playerController.getPaused()) {
                    if (PlayerController.Companion.isPlaying2()) {
                        MusicPlayerManager.pauseMusic();
                    } else {
                        MusicPlayerManager.playMusic();
                    }
                } else {
                    MultiplePlayersManager multiplePlayersManager = MultiplePlayersManager.INSTANCE;
                    // If there are no players or a load is in progress, the tap does nothing.
                    if (multiplePlayersManager.playerCount() > 0 && !multiplePlayersManager.isLoading()) {
                        if (multiplePlayersManager.isPlaying()) {
                            multiplePlayersManager.pauseAll();
                        } else {
                            multiplePlayersManager.playAll();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer) p0).intValue();
                MyMusicCollectFragment.Companion companion = MyMusicCollectFragment.Companion;
                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer) p0).intValue();
                MyMusicHistoryFragment.Companion companion = MyMusicHistoryFragment.Companion;
                return Unit.INSTANCE;
            }
            case 12: {
                List list = (List) p0;
                NoiseRepository repository = NoiseRepository.INSTANCE;
                return Unit.INSTANCE;
            }
            case 13: {
                NoiseData data = (NoiseData) p0;
                NoiseRepository repository = NoiseRepository.INSTANCE;
                // Uses the same 0 for free and 1 for paid mapping as the music case at index 5.
                return data.isFree() ? 0 : 1;
            }
            case 14: {
                NoiseData data = (NoiseData) p0;
                NoiseRepository repository = NoiseRepository.INSTANCE;
                // Concatenation turns the id into its decimal string, so id 42 becomes "42".
                return "" + data.getId();
            }
            case 15: {
                List list = (List) p0;
                NoiseRepository repository = NoiseRepository.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16: {
                ArticlesSwitch articlesSwitch = (ArticlesSwitch) p0;
                return Unit.INSTANCE;
            }
            case 17: {
                View view = (View) p0;
                LinkedList resumedActivities = CtxActivityManger.resumedActivities;
                Activity activity = CtxActivityManger.getTopActivity();
                // With no top activity the tap does nothing.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                View view = (View) p0;
                LinkedList resumedActivities = CtxActivityManger.resumedActivities;
                Activity activity = CtxActivityManger.getTopActivity();
                if (activity != null) {
                    // The cast throws ClassCastException if the top activity is not an
                    // AppCompatActivity.
                    SubSleepReportActivity.Companion.start((AppCompatActivity) activity);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ((Integer) p0).intValue();
                return Unit.INSTANCE;
            }
            case 20: {
                ((Integer) p0).intValue();
                return Unit.INSTANCE;
            }
            case 21: {
                Pair pair = (Pair) p0;
                Polymerization polymerization = Polymerization.instance;
                // Both pair members must be Strings or null, and they overwrite SdkState.gaid and
                // SdkState.afId.
                String first = (String) pair.getFirst();
                String second = (String) pair.getSecond();
                SdkState.gaid = first;
                SdkState.afId = second;
                return Unit.INSTANCE;
            }
            case 22:
                // Returns a boxed Boolean that is true only for a null argument.
                return p0 == null;
            default:
                // The exception message carries both the index and the argument.
                throw new IllegalArgumentException("caseIndex " + caseIndex + ": " + p0);
        }
    }
}
