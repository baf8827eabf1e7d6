/*
 * Routes many unrelated library and app callbacks through one object: the int classId chosen at
 * construction picks the branch each interface method runs, and first and second hold the two
 * captured values that branch casts and uses. ExoPlayer analytics events, Firebase Remote Config
 * fetch and realtime-connection continuations, codeless shake handling, track-info factories, list
 * clicks in the sleep, achievement, breathing and meditation screens, navigation selection,
 * datatransport critical sections and camera option matching all read the same three fields. The
 * fields are final, so an instance behaves the same on every call. An id that no case names falls
 * into each method's default branch, so the creator must pair an id with the casts that branch
 * expects.
 */
package R;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Pair;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import app.callback.LibraryInternals;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.FacebookSdk;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.health.sleeptracker.R;
import com.health.sleeptracker.business.achieve.activity.AchieveAllActivity;
import com.health.sleeptracker.business.achieve.activity.AchieveTypeActivity;
import com.health.sleeptracker.business.achieve.dialog.AchieveGetDialog;
import com.health.sleeptracker.business.animal.activity.ListData;
import com.health.sleeptracker.business.animal.activity.SleepAnimalActivity;
import com.health.sleeptracker.business.animal.activity.SleepAnimalAllActivity;
import com.health.sleeptracker.business.animal.activity.SleepAnimalHistoryActivity;
import com.health.sleeptracker.business.breath.BreathRepository;
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionActivity;
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionDetailActivity;
import com.health.sleeptracker.business.breath.ui.BreatheReadyActivity;
import com.health.sleeptracker.business.meditation.ui.MeditationDetailsActivity;
import com.health.sleeptracker.business.sleepact.ui.SleepActRewardDialog;
import com.health.sleeptracker.dp.table.ReportAchieveEntity;
import com.health.sleeptracker.dp.table.ReportAchieveEntity.Companion.AchieveType;
import com.health.sleeptracker.dp.table.SleepAnimalEntity;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.network.entity.resp.AchieveListEntity;
import com.health.sleeptracker.network.entity.resp.SleepActLastRewardInfo;
import com.health.sleeptracker.network.entity.resp.SleepArticles;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.rate.HeartRateActivity;
import com.health.sleeptracker.ui.rate.HeartRateActivity.Companion.Source;
import com.health.sleeptracker.ui.rate.HeartRateEditActivity;
import com.health.sleeptracker.ui.rate.record.widget.BarData;
import com.health.sleeptracker.ui.rate.widget.RateHistoryView;
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity;
import com.health.sleeptracker.utils.DateUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Deferred;

/**
 * Shared callback implementation; {@code classId} selects which behaviour runs,
 * {@code first} and {@code second} are the captured values for that behaviour.
 */
public final class DispatchHandler implements OnItemChildClickListener, Config.OptionMatcher, ListenerSet.Event,
        ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory,
        NavigationView.OnNavigationItemSelectedListener, CallbackToFutureAdapter.Resolver,
        ViewIndexingTrigger.OnShakeListener, SynchronizationGuard.CriticalSection, SuccessContinuation, Continuation,
        OnItemClickListener {
    /**
     * Each interface method switches on this separately, and nothing checks it at construction.
     * For example, an instance built with 13 for create() but handed to a ListenerSet would take
     * invoke's default branch and throw ClassCastException when it casts first to EventTime.
     */
    public final int classId;
    /**
     * The meaning depends on the branch: an EventTime for analytics events, a ConfigFetchHandler
     * for ids 21 and 22, a Context or adapter for click handlers, and so on.
     */
    public final Object first;
    /**
     * The second captured value. Click handlers swap which local variable name it gets, so check
     * each method's first lines before editing a case.
     */
    public final Object second;

    /**
     * The arguments come as (first, second, classId), an order that differs from the field order,
     * so call sites must pass the id last.
     */
    public DispatchHandler(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    /**
     * ListenerSet.Event for a single analytics event: first carries the EventTime, second the
     * event payload, and the listener is supplied at delivery time. Each case casts second to the
     * payload type its static helper takes.
     */
    @Override
    public void invoke(Object listener) {
        switch (classId) {
            case 2:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) first, (PlaybackParameters) second, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) first, (Player.Commands) second, (AnalyticsListener) listener);
                return;
            case 5:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) first, (AudioAttributes) second, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) first, (Metadata) second, (AnalyticsListener) listener);
                return;
            case 7:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) first, (Tracks) second, (AnalyticsListener) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) first, (List) second, (AnalyticsListener) listener);
                return;
            case 9:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) first, (DeviceInfo) second, (AnalyticsListener) listener);
                return;
            case 10:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) first, (VideoSize) second, (AnalyticsListener) listener);
                return;
            case 11:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) first, (CueGroup) second, (AnalyticsListener) listener);
                return;
            // Every id other than 2, 3 and 5 to 11 lands here, including 4 and the click-handler
            // ids, and second is then treated as TrackSelectionParameters.
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) first, (TrackSelectionParameters) second, (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * SuccessContinuation run after a config container is ready. It stores a completed task
     * holding the container as the cache client's current value, then passes the same container on
     * to the next step of the chain.
     */
    @Override
    public Task then(Object result) {
        ConfigCacheClient configCacheClient = (ConfigCacheClient) first;
        ConfigContainer configContainer = (ConfigContainer) second;
        // The write happens under the client's own monitor, so any code that synchronizes on the
        // client sees either the old task or the new one, never a partial update.
        synchronized (configCacheClient) {
            configCacheClient.c = Tasks.forResult(configContainer);
        }
        // This returns a new completed Task rather than the one just stored, but both complete
        // with the same container, so callers further down the chain get the identical object.
        return Tasks.forResult(configContainer);
    }

    /**
     * IterationFinishedEvent, run by ListenerSet after it has delivered a batch of events. The
     * collector and player are captured here, and the listener together with the FlagSet of
     * delivered events is supplied for each listener.
     */
    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) first, (Player) second, (AnalyticsListener) listener, flagSet);
    }

    /**
     * Continuation with three behaviours. Id 21 forwards the task, id 22 records the outcome of a
     * fetch in metadata, and any other id finishes a realtime connection attempt whose pending
     * connection task sits in second.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (classId) {
            case 21:
                // The task is passed on together with 0L and the captured HashMap, and the
                // helper's result becomes this continuation's result.
                return ((ConfigFetchHandler) first).b(task, 0L, (HashMap) second);
            case 22: {
                ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) first;
                Date date = (Date) second;
                // Case 22 maps the task outcome to a stored status. Success writes -1 along with
                // the captured date in milliseconds, a throttling exception writes 2, any other
                // exception writes 1, and the time is stored only on success.
                if (task.isSuccessful()) {
                    ConfigMetadataClient configMetadataClient = configFetchHandler.h;
                    // Each edit runs under the metadata client's b lock, so a status write cannot
                    // interleave with other writers that take the same lock.
                    synchronized (configMetadataClient.b) {
                        configMetadataClient.a.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    // A failed task with a null exception writes nothing, so the previously stored
                    // status stays in place.
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            ConfigMetadataClient configMetadataClient2 = configFetchHandler.h;
                            synchronized (configMetadataClient2.b) {
                                configMetadataClient2.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigMetadataClient configMetadataClient3 = configFetchHandler.h;
                            synchronized (configMetadataClient3.b) {
                                configMetadataClient3.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The original task is returned unchanged, so later steps still see the fetch's
                // own result or failure and not this bookkeeping.
                return task;
            }
            // Realtime connection branch. second is the task that yields the HttpURLConnection,
            // and the finally block decides between retry, reporting an error, or the other path.
            default: {
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) first;
                Task task2 = (Task) second;
                // num stays null if the task failed or getResponseCode threw, and the finally
                // block treats that case as retryable.
                Integer num = null;
                HttpURLConnection httpURLConnection = null;
                try {
                    // Wrapping the failure in an IOException sends it through the same
                    // log-and-retry path as a network error.
                    if (!task2.isSuccessful()) {
                        throw new IOException(task2.getException());
                    }
                    // b is true only while this attempt holds a connection, and the finally block
                    // resets it whatever the outcome.
                    synchronized (configRealtimeHttpClient) {
                        configRealtimeHttpClient.b = true;
                    }
                    httpURLConnection = (HttpURLConnection) task2.getResult();
                    num = httpURLConnection.getResponseCode();
                    // Only a 200 response sets c to 8, calls o.d with 0 and
                    // ConfigMetadataClient.f, and hands the connection to j(...).c(). Any other
                    // code skips these steps.
                    if (num == 200) {
                        synchronized (configRealtimeHttpClient) {
                            configRealtimeHttpClient.c = 8;
                        }
                        configRealtimeHttpClient.o.d(0, ConfigMetadataClient.f);
                        configRealtimeHttpClient.j(httpURLConnection).c();
                    }
                } catch (IOException e) {
                    // The exception is only logged, never rethrown, so the continuation still
                    // completes normally through the finally block.
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                } finally {
                    // This gets null when no connection was obtained, for example when task2 had
                    // failed.
                    ConfigRealtimeHttpClient.b(httpURLConnection);
                    synchronized (configRealtimeHttpClient) {
                        configRealtimeHttpClient.b = false;
                    }
                    // a missing status code counts as retryable
                    boolean retryable = num == null || ConfigRealtimeHttpClient.d(num);
                    // A retryable outcome passes the current time from the client's clock n to k.
                    if (retryable) {
                        configRealtimeHttpClient.k(new Date(configRealtimeHttpClient.n.currentTimeMillis()));
                    }
                    // When retryable is false, num cannot be null, so the comparisons here unbox a
                    // real value. For example, if d(404) is false, the message ends with "HTTP
                    // status code: 404".
                    if (!retryable && num != 200) {
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                        // For 403 the generic message is replaced by text that f builds from the
                        // connection's error stream.
                        if (num == 403) {
                            format = ConfigRealtimeHttpClient.f(httpURLConnection.getErrorStream());
                        }
                        configRealtimeHttpClient.g(new FirebaseRemoteConfigServerException(num, format, 0));
                    } else {
                        // Reached both for a 200 response and for any retryable outcome, including
                        // a missing status code.
                        configRealtimeHttpClient.h();
                    }
                }
                // This always completes with null. Server errors reach callers through g, not
                // through this task.
                return Tasks.forResult(null);
            }
        }
    }

    /**
     * Shake callback for codeless setup: second holds the app id and first the fetched settings.
     * Crash-shield checks run at class level and then at instance level, and each catch hands the
     * throwable to the handler for that same target, so exceptions never reach the shake detector.
     */
    public void onShake() {
        String appId = (String) second;
        // When the class is already flagged as crashing, the shake is ignored entirely and nothing
        // is checked or logged.
        if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
            FetchedAppSettings userSettings = (FetchedAppSettings) first;
            try {
                // A null settings object counts as false. Work starts only when both this check
                // and FacebookSdk.getCodelessSetupEnabled() are true.
                boolean codelessEventsEnabled = userSettings != null && userSettings.getCodelessEventsEnabled();
                boolean codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled();
                if (codelessEventsEnabled && codelessSetupEnabled) {
                    CodelessManager codelessManager = CodelessManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(codelessManager)) {
                        try {
                            // checkCodelessSession (private in the served SDK) sets its checking
                            // flag before posting the session check, so any shake that arrives
                            // while it stays set posts nothing more.
                            LibraryInternals.call("com.facebook.appevents.codeless.CodelessManager",
                                    "checkCodelessSession", codelessManager, appId);
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, codelessManager);
                        }
                    }
                }
            } catch (Throwable th2) {
                CrashShieldHandler.handleThrowable(th2, CodelessManager.class);
            }
        }
    }

    /**
     * Resolver for a CallbackToFutureAdapter. The Deferred and the second value go to the helper
     * a, and whatever it returns becomes the resolver's result, which the adapter uses as a debug
     * tag for the future.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) first, second, completer);
    }

    /**
     * TrackInfo.Factory with two behaviours. Id 13 passes second to d as an int array, and any
     * other id passes it to b as a String. Both get the captured parameters plus the renderer
     * index, the group and its support array.
     */
    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        switch (classId) {
            case 13:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) first, (int[]) second, i, trackGroup, iArr);
            default:
                return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) first, (String) second, i, trackGroup, iArr);
        }
    }

    /**
     * Item-child click handler. obj holds second and obj2 holds first, so casts below follow that
     * mapping.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (classId) {
            // Case 0: heart-rate history list, with the Context in first and the RateHistoryView
            // in second.
            case 0: {
                HeartRateEditActivity.Companion companion = HeartRateEditActivity.Companion;
                RateHistoryView rateHistoryView = (RateHistoryView) obj;
                // The adapter the listener is set on: the view's own list of records.
                BaseQuickAdapter historyAdapter = baseQuickAdapter;
                BarData barData;
                long cid;
                // A null adapter or a null record gives cid 0, while a position outside the list
                // throws from get. For example, tapping a record whose cid is 57 opens the editor
                // for 57.
                if (historyAdapter != null && (barData = (BarData) historyAdapter.getData().get(i)) != null) {
                    cid = barData.getCid();
                } else {
                    cid = 0L;
                }
                HeartRateActivity.Companion.Source source = rateHistoryView.getSource();
                // A view with no source set opens the editor as if it came from Result.
                if (source == null) {
                    source = Source.Result;
                }
                companion.startById((Context) obj2, cid, source);
                return;
            }
            // Case 24: the all-achievements list. createTime arrives in seconds and is multiplied
            // by 1000 wherever a millisecond time is needed, so 1000 becomes 1000000.
            case 24: {
                BaseQuickAdapter rvAchieveAdapter = (AchieveAllActivity.RvAchieveAdapter) obj2;
                AchieveListEntity achieveListEntity = (AchieveListEntity) rvAchieveAdapter.getData().get(i);
                ReportAchieveEntity.Companion companion3 = ReportAchieveEntity.Companion;
                ReportAchieveEntity.Companion.AchieveType achieveTypeByDay = companion3.getAchieveTypeByDay(achieveListEntity.getType());
                ReportAchieveEntity.Companion.ALevel aLevelByDay = companion3.getALevelByDay(achieveListEntity.getValue(),
                        achieveListEntity.getType(), achieveListEntity.getCreateTime() * 1000);
                AchieveAllActivity activity = (AchieveAllActivity) obj;
                // TOP achievements open a reward dialog whose text carries the formatted day.
                // Other kinds need both a type and a level, and when either lookup returns null
                // the click shows nothing.
                if (achieveTypeByDay == AchieveType.TOP) {
                    String string = activity.getString(R.string.report_review_achieve_top_des,
                            DateUtils.formatTimestamp(achieveListEntity.getCreateTime() * 1000, rvAchieveAdapter.getContext().getString(R.string.mm_dd)));
                    SleepActLastRewardInfo sleepActLastRewardInfo = new SleepActLastRewardInfo(0L, UserControl.getUserId(), string,
                            DateUtils.formatTimestamp(achieveListEntity.getCreateTime() * 1000, DateUtils.yearMonthPattern), 0L, 0L,
                            achieveListEntity.getValue(), 2);
                    sleepActLastRewardInfo.setCreateTime(achieveListEntity.getCreateTime() * 1000);
                    new SleepActRewardDialog(sleepActLastRewardInfo, true, null).showSafely(activity.getSupportFragmentManager());
                } else if (achieveTypeByDay != null && aLevelByDay != null) {
                    Long createTime = achieveListEntity.getCreateTime() * 1000;
                    new AchieveGetDialog(achieveTypeByDay, aLevelByDay, false, createTime, null)
                            .display(activity.getSupportFragmentManager());
                }
                return;
            }
            case 25: {
                AchieveTypeActivity.RvAchieveAdapter rvAchieveAdapter2 = (AchieveTypeActivity.RvAchieveAdapter) obj2;
                AchieveTypeActivity.DataItem dataItem = (AchieveTypeActivity.DataItem) rvAchieveAdapter2.getData().get(i);
                // Case 25 keeps a single selection. Clicking the row already selected does
                // nothing. Otherwise every row is cleared, the clicked row is selected and bound,
                // and the whole list is redrawn, since both the old and the new row changed.
                if (!dataItem.isSelect()) {
                    Iterator it = ((Iterable) rvAchieveAdapter2.getData()).iterator();
                    while (it.hasNext()) {
                        ((AchieveTypeActivity.DataItem) it.next()).setSelect(false);
                    }
                    dataItem.setSelect(true);
                    AchieveTypeActivity achieveTypeActivity = (AchieveTypeActivity) obj;
                    achieveTypeActivity.setSelectedItem(dataItem);
                    achieveTypeActivity.bindDataItem(dataItem);
                    rvAchieveAdapter2.notifyDataSetChanged();
                }
                return;
            }
            // Case 26: the all-animals list. Only entries with an entity and an article id open
            // the article, and the click event is reported only in that case.
            case 26: {
                SleepAnimalEntity entity = ((ListData) ((SleepAnimalAllActivity.RvAdapter) obj2).getData().get(i)).getEntity();
                if (entity != null) {
                    Number articleId = entity.getArticleId();
                    if (articleId != null) {
                        long longValue = articleId.longValue();
                        EventReport.reportEventToAll(EventReport.INSTANCE, "SleepAnimals_AnimalList_Click");
                        SleepFaqDetailActivity.Companion companion6 = SleepFaqDetailActivity.Companion;
                        // Narrowing keeps the low 32 bits, so an id of 4294967297 becomes 1.
                        int id = (int) longValue;
                        String articleDesc = entity.getArticleDesc();
                        // A missing description or cover URL is replaced by an empty string before
                        // the article object is built.
                        String content = articleDesc == null ? "" : articleDesc;
                        String coverUrl = entity.getCoverUrl();
                        String imgUrl = coverUrl == null ? "" : coverUrl;
                        companion6.start((SleepAnimalAllActivity) obj, new SleepArticles(content, id, imgUrl, -1, "", 3, 0));
                    }
                }
                return;
            }
            // Default: the animal history list. The animal screen opens at the end time of the
            // entity's first sleep record, and Kotlin's first() throws NoSuchElementException when
            // that list is empty.
            default: {
                SleepAnimalEntity entity = ((ListData) ((SleepAnimalHistoryActivity.RvAdapter) obj2).getData().get(i)).getEntity();
                if (entity != null && entity.getArticleId() != null) {
                    EventReport.reportEventToAll(EventReport.INSTANCE, "SleepAnimals_History_Animals_Click");
                    SleepAnimalActivity.Companion companion = SleepAnimalActivity.Companion;
                    long endTime = ((SleepEntity) CollectionsKt.first(entity.getSleepEntities())).getEndTime();
                    companion.start(0, (SleepAnimalHistoryActivity) obj, endTime);
                }
                return;
            }
        }
    }

    /**
     * SynchronizationGuard critical section. Both branches call an Uploader lambda by reflection
     * with the captured uploader and collection, and return its result to the guard.
     */
    @Override
    public Object execute() {
        switch (classId) {
            case 18:
                // Uploader's own (private) lambda: marks the events of a failed upload
                return LibraryInternals.call("com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader",
                        "lambda$logAndUpdateState$5", (Uploader) first, (Iterable) second);
            default: {
                // Uploader's own (private) lambda: each map entry holds a key and a count, which is
                // reported as dropped under INVALID_PAYLOD. An empty map reports nothing.
                return LibraryInternals.call("com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader",
                        "lambda$logAndUpdateState$7", (Uploader) first, (Map) second);
            }
        }
    }

    /**
     * Item click handler. Here obj2 holds first and obj holds second, the opposite pairing of the
     * names used in onItemChildClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object obj2 = this.first;
        Object obj = this.second;
        switch (classId) {
            // Case 28: the breathing list. The click is reported before the type check, so even a
            // row with no type counts as a click.
            case 28: {
                EventReport.reportEventToAll(EventReport.INSTANCE, "Breath_List_Click");
                BreathRepository.BreatherType breatherType = ((BreatheIntroductionActivity.BreathMultiItem) ((BreatheIntroductionActivity.RvAdapter) obj2).getData()
                        .get(position)).getType();
                if (breatherType != null) {
                    BreathRepository.setBreatherType(breatherType);
                    // The check runs before the type is marked as shown. The first visit to a type
                    // opens the introduction, and later visits go straight to the ready screen;
                    // swapping the two calls would skip the introduction.
                    boolean needsIntroduction = BreathRepository.needsIntroduction(BreathRepository.getBreatherType());
                    BreatheIntroductionActivity activity = (BreatheIntroductionActivity) obj;
                    if (needsIntroduction) {
                        BreathRepository.setIntroductionShown(BreathRepository.getBreatherType());
                        BreatheIntroductionDetailActivity.Companion.start(activity, breatherType, true);
                    } else {
                        BreatheReadyActivity.Companion.start(activity);
                    }
                }
                return;
            }
            // Default: the meditation course list. Playback starts at the tapped position of the
            // adapter held in second, and the event is reported first.
            default: {
                EventReport.reportEventToAll(EventReport.INSTANCE, "Meditation_Course_Music_Click");
                MeditationDetailsActivity.RvAdapter rvAdapter = (MeditationDetailsActivity.RvAdapter) obj;
                ((MeditationDetailsActivity) obj2).startPlay(rvAdapter, position);
                return;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // NavigationUI.setupWithNavController's item listener: navigate, then close the drawer
        // (or hide the bottom sheet) the view sits in.
        NavigationView navigationView = (NavigationView) second;
        // The item is reported as handled only when navigation succeeded, and only then does the
        // container close. NavigationView shows an item as selected when this method returns true.
        boolean handled = NavigationUI.onNavDestinationSelected(menuItem, (NavController) first);
        if (handled) {
            android.view.ViewParent parent = navigationView.getParent();
            // An Openable parent, such as a drawer, is closed. A view in a coordinator layout with
            // a bottom-sheet behaviour is hidden instead, and any other layout is left as it is.
            if (parent instanceof androidx.customview.widget.Openable) {
                ((androidx.customview.widget.Openable) parent).close();
            } else {
                android.view.ViewGroup.LayoutParams params = navigationView.getLayoutParams();
                if (params instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                        && ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) params).getBehavior()
                        instanceof com.google.android.material.bottomsheet.BottomSheetBehavior) {
                    ((com.google.android.material.bottomsheet.BottomSheetBehavior) ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) params)
                            .getBehavior()).setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
        return handled;
    }

    /**
     * Config.OptionMatcher, called once for each option found. It forwards the builder, the config
     * and the option to the builder's helper a and returns that helper's boolean.
     */
    @Override
    public boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) first, (Config) second, option);
    }
}
