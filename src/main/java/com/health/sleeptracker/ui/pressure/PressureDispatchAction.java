/*
 * Maps an integer action id to one zero-argument result. Most ids return Unit and do no work. Some
 * return new empty lists, or new UIObserver objects for the record, tag, music and noise view
 * models, and id 2 reports a blood-pressure click event. Ids 23 and 24 fetch noise mixes and noise
 * categories over the network through executeBody, which calls the API synchronously, so the
 * calling thread waits for the reply. Ids outside 0 to 28 build a weather weekly-forecast adapter.
 */
package com.health.sleeptracker.ui.pressure;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.IFlavorCommon;
import com.health.sleeptracker.data.ArticlesType;
import com.health.sleeptracker.network.NetApi;
import com.health.sleeptracker.network.entity.BaseResponse;
import com.health.sleeptracker.network.entity.resp.NoiseCategoryResponse;
import com.health.sleeptracker.network.entity.resp.NoiseMixed;
import com.health.sleeptracker.network.entity.resp.NoiseMixedResp;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.rate.HeartRateEditActivity;
import com.health.sleeptracker.ui.record.activity.SleepMyRecordActivity;
import com.health.sleeptracker.ui.record.activity.SleepSoundActivity;
import com.health.sleeptracker.ui.record.delegate.RecordAdapterSetImpl;
import com.health.sleeptracker.ui.record.viewmodel.SleepMyRecordViewModel;
import com.health.sleeptracker.ui.remind.ReminderSettingActivity;
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;
import com.health.sleeptracker.ui.sleep.article.SleepArticlesRepository;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentViewModel;
import com.health.sleeptracker.ui.sleep.music.MusicRepository;
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicCollectFragment;
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicHistoryFragment;
import com.health.sleeptracker.ui.sleep.mymusic.viewmodel.MyMusicViewModel;
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository;
import com.health.sleeptracker.ui.sleep.noise.viewmodel.NoiseViewModel;
import com.health.sleeptracker.ui.splash.NoticeSetGuideActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import com.health.sleeptracker.ui.weather.WeatherParticularsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PressureDispatchAction implements Function0 {
    public final int actionId;

    public PressureDispatchAction(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Ignores the activity and fixes the id at 9, which fetches the app flavor and returns Unit.
     */
    public PressureDispatchAction(ReminderSettingActivity reminderSettingActivity) {
        this(9);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2:
                EventReport.reportEventToAll(EventReport.INSTANCE, "BP_Functional_Click");
                return Unit.INSTANCE;
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return Unit.INSTANCE;
            }
            case 7: {
                return Unit.INSTANCE;
            }
            case 8:
                // Ids 8, 16, 21 and 26 each return a new UIObserver for a different view model.
                return new SleepMyRecordViewModel.UIObserver();
            case 9: {
                IFlavorCommon flavor = CustomApp.Companion.getFlavor();
                flavor.getClass();
                return Unit.INSTANCE;
            }
            case 10: {
                return Unit.INSTANCE;
            }
            case 11: {
                return new ArrayList();
            }
            case 12: {
                return new ArrayList();
            }
            case 13: {
                return new ArrayList();
            }
            case 14: {
                return new ArrayList();
            }
            case 15: {
                return new ArrayList();
            }
            case 16:
                return new RecordTagAndContentViewModel.UIObserver();
            case 17:
                return Unit.INSTANCE;
            case 18: {
                return new ArrayList();
            }
            case 19: {
                return Unit.INSTANCE;
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 21:
                return new MyMusicViewModel.UIObserver();
            case 22: {
                return new ArrayList();
            }
            case 23: {
                // The request runs directly inside invoke(); a failed one gives null, as an absent
                // reply does.
                BaseResponse<NoiseMixedResp> baseResponse = (BaseResponse) executeBody(NetApi.getApi().noiseMixedList());
                NoiseMixedResp noiseMixedResp = null;
                // Each step tolerates null: a missing response, missing data or a missing list all
                // lead to a null result rather than an empty list, so callers can tell no reply
                // from an empty one.
                if (baseResponse != null) {
                    noiseMixedResp = baseResponse.getData();
                }
                List<NoiseMixed> list = noiseMixedResp == null ? null : noiseMixedResp.getList();
                if (list == null) {
                    return null;
                }
                // A non-empty list is copied into a new ArrayList, for example a reply of 3 mixes
                // gives a new 3-element list. An empty reply list gives a fresh empty list.
                if (!list.isEmpty()) {
                    return new ArrayList(list);
                }
                return new ArrayList();
            }
            case 24: {
                // Same flow as id 23, but for the noise categories from noiseCategoryList.
                BaseResponse<NoiseCategoryResponse> baseResponse = (BaseResponse) executeBody(NetApi.getApi().noiseCategoryList());
                NoiseCategoryResponse noiseCategoryResponse = null;
                if (baseResponse != null) {
                    noiseCategoryResponse = baseResponse.getData();
                }
                Collection list = noiseCategoryResponse == null ? null : noiseCategoryResponse.getList();
                if (list == null) {
                    return null;
                }
                if (!list.isEmpty()) {
                    return new ArrayList(list);
                }
                return new ArrayList();
            }
            case 25: {
                return new ArrayList();
            }
            case 26:
                return new NoiseViewModel.UIObserver();
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                return Unit.INSTANCE;
            }
            // Any id not listed above, negative ones included, lands here and builds the adapter
            // with a fixed resource id and a null second argument.
            default: {
                return new WeatherParticularsActivity.RvWeahterWeeklyForecastAdapter(2131624768, null);
            }
        }
    }

    /** Runs [call] on this thread; a failed request (no network) gives null, like an absent reply. */
    private static Object executeBody(retrofit2.Call<?> call) {
        try {
            // Retrofit's synchronous execute blocks until the reply arrives, and body() is null
            // for non-success HTTP codes. Only IOException is caught, so other exceptions still
            // reach the caller.
            return call.execute().body();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
