/*
 * Coordinates event storage and upload on one single-threaded scheduled executor. Events enter
 * through enqueue, trackBuildIn or trackWithRetry, and onFlushResult writes them to the local
 * table through EventStore. Each is then sent at once by flushNow or deferred by scheduleFlush
 * with a 30 to 119 s delay under code -108. flushNow claims the flushing flag, takes a batch from
 * getPendingBatch and posts it; FlushCallback returns the outcome through sendBatch to
 * onBatchSent, which deletes or keeps the batch and releases the flag. Tasks stored while a batch
 * is in flight are also sent individually by RetryTask, tracked in retryFutures by task key.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.DataSourceHolder;
import com.sensorsdata.analysis.android.sdk.EventRecord;
import com.sensorsdata.analysis.android.sdk.FlushBatch;
import com.sensorsdata.analysis.android.sdk.HashUtils;
import com.sensorsdata.analysis.android.sdk.InstallEvent;
import com.sensorsdata.analysis.android.sdk.RegisterEvent;
import com.sensorsdata.analysis.android.sdk.ReportTask;
import com.sensorsdata.analysis.android.sdk.SignedPayload;
import com.sensorsdata.analysis.android.sdk.TaskScheduler;
import com.sensorsdata.analysis.android.sdk.network.NetworkHelper;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;
import com.sensorsdata.analysis.android.sdk.utils.GsonUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 事件入库、批量发送与重试调度。
 */
public final class EventDispatcher {

    public static final EventDispatcher INSTANCE = new EventDispatcher();

    public Context context;
    /**
     * Code of the currently scheduled delayed flush, with -108 for the random backoff; read
     * together with pendingDelay to decide whether a new request replaces it.
     */
    public int retryCode;
    public int pendingDelay;
    /**
     * The single pending delayed flush; scheduleFlush and onFlushResult cancel and replace it.
     */
    public Future flushFuture;
    public boolean started = false;
    public boolean initialized = false;
    public int resetCounter = 0;

    public final DataSourceHolder store = new DataSourceHolder();

    /**
     * Claimed only by the compareAndSet in flushNow. It is released on each exit: the identity and
     * empty-batch returns, an exception before posting, sendBatch with an empty batch or a
     * rejected submit, and onBatchSent.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);
    /**
     * Storage, delayed flushes and batch completion all run on this one thread, so they never
     * overlap and run in submission order.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final ActionClickListener callbacks = new ActionClickListener();

    /**
     * 已取出但尚未发送成功的批次，下次发送时优先使用。
     */
    public volatile FlushBatch cachedBatch = null;

    /**
     * 身份标识为空时置位，此时跳过发送。
     */
    public boolean identityMissing = false;

    /** 单独发送的任务键 → 其调度结果 */
    public final ConcurrentHashMap<String, Future> retryFutures = new ConcurrentHashMap<String, Future>();

    /**
     * Returns without queuing anything when there is no network.
     */
    public final void flushAsync(Context context, int event, int retryCode) {
        if (!NetworkHelper.isConnected(context)) {
            return;
        }
        final DialogClickListener task = new DialogClickListener(this, event, retryCode);
        executor.execute(task);
    }

    /**
     * 调度一次延迟 flush；已有未完成的调度且新请求码非负或延迟不更短时，保留原调度。
     */
    public final void scheduleFlush(int delayMs, int newCode) {
        // Example: with a -108 flush pending at 60000 ms, a request (20000, -108) is ignored
        // because its code is non-negative. Only a negative code with a shorter delay, such as
        // (20000, -1), replaces it. A negative delay becomes 0 and is submitted at once.
        final int normalizedDelay = Math.max(0, delayMs);
        final Future pending = flushFuture;
        if (null != pending && !pending.isDone()
                && (newCode > -1 || normalizedDelay >= pendingDelay)) {
            return;
        }

        final Runnable task = () -> flushNow(newCode, false);

        if (null != flushFuture) {
            if (!flushFuture.isDone()) {
                flushFuture.cancel(false);
            }
            flushFuture = null;
        }
        // If submit or schedule throws, retryCode and pendingDelay stay 0 and flushFuture stays
        // null.
        retryCode = 0;
        pendingDelay = 0;

        flushFuture = normalizedDelay == 0 ? executor.submit(task)
                : executor.schedule(task, normalizedDelay, TimeUnit.MILLISECONDS);
        retryCode = newCode;
        pendingDelay = normalizedDelay;
    }

    /** 取消批次内各事件已排期的单独发送 */
    public final void cancelRetries(FlushBatch batch) {
        // Each event whose event_eid has an entry in retryFutures has its individual send
        // cancelled with interruption, because the batch about to be posted already carries that
        // event.
        if (!FlushBatch.isEmpty(batch)) {
            for (EventRecord record : (ArrayList<EventRecord>) batch.events) {
                final String eventId = record.eventId;
                if (!TextUtils.isEmpty(eventId)) {
                    final Future future = retryFutures.remove(eventId);
                    if (future != null) {
                        future.cancel(true);
                    }
                }
            }
        }
    }

    /** 发送一批库中事件；正在发送、未注册且非强制、无网络或身份为空时返回 false */
    public final boolean flushNow(int event, boolean force) {
        // This plain read skips the network lookup while a send is running; the compareAndSet
        // below is what actually claims the flag when two callers race.
        if (flushing.get()) {
            return false;
        }
        // force bypasses only the registration check; onFlushResult passes true for InstallEvent
        // tasks.
        if (!RegisterEvent.isRegistered() && !force) {
            return false;
        }
        if (!NetworkHelper.isConnected(context)) {
            return false;
        }
        if (!flushing.compareAndSet(false, true)) {
            return false;
        }

        // The assignment also records the identity state in the field; the flag is released here
        // because no callback will follow.
        if (identityMissing = TextUtils.isEmpty(Identities.current.getId())) {
            flushing.set(false);
            return false;
        }

        try {
            final FlushBatch batch = getPendingBatch();

            // A non-negative event acts as a minimum batch size: with event 5 and 3 usable rows
            // nothing is sent. -102 and other negative codes send any non-empty batch.
            if (FlushBatch.isEmpty(batch) ||
                    event > -1 && batch.events.size() < event) {
                flushing.set(false);
                return false;
            }
            cancelRetries(batch);
            // A shared lenient Gson is created once if absent, so stored strings that are not
            // strict JSON still parse.
            if (GsonUtils.gson == null) {
                final GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                GsonUtils.gson = builder.create();
            }
            final Gson gson = GsonUtils.gson;
            final JsonArray array = new JsonArray();
            // Each stored string is parsed back into a tree so the batch is posted as one JSON
            // array, signed together with the batch's app version.
            for (EventRecord record : (ArrayList<EventRecord>) batch.events) {
                array.add((JsonElement) gson.fromJson(record.data, JsonElement.class));
            }
            final SignedPayload d = new SignedPayload(array, batch.appVersion);
            NetworkHelper.post(context, d, new FlushCallback(this, batch));
        } catch (Throwable e) {
            flushing.set(false);
        }
        return true;
    }

    public final void enqueue(String taskKey, JsonObject event, long dispatchedAt, boolean isAppLaunch) {
        // A dispatchedAt of 0 means now by server time; the storing work is queued on the executor
        // rather than run on the caller's thread.
        final long timestamp = dispatchedAt == 0 ? ServerTime.now() : dispatchedAt;
        final Runnable dispatchTask = new AlarmTitleProvider(this, isAppLaunch,
                taskKey, event, timestamp);
        executor.submit(dispatchTask);
    }

    /** 异步入库；发送进行中时为非跳过的任务单独排期发送 */
    public final void trackWithRetry(JsonElement data, ReportTask task) {
        // Storage is queued first. The individual send below applies only while a batch upload
        // holds the flag, because that batch was read from the table before this event is stored.
        final Runnable trackTask = () -> onFlushResult(data, task);
        executor.submit(trackTask);
        if (flushing.get()) {
            if (task != null && !task.isSkipRetry()) {
                final String taskKey = task.getTaskKey();
                // An earlier send for the same key is cancelled before the new one is registered,
                // so retryFutures keeps one future per key.
                final Future pending = retryFutures.remove(taskKey);
                if (null != pending) {
                    pending.cancel(true);
                }
                final RetryTask retryTask = new RetryTask(task);
                retryTask.future = TaskScheduler.submit(retryTask);
                retryFutures.put(taskKey, retryTask.future);
            }
        }
    }

    /**
     * An empty batch or a rejected submit releases the flushing flag here, since onBatchSent would
     * otherwise do it.
     */
    public final void sendBatch(FlushBatch batch, boolean onSaveSuccess) {
        if (!FlushBatch.isEmpty(batch)) {
            try {
                executor.submit(() -> onBatchSent(batch, onSaveSuccess));
                return;
            } catch (Throwable ignored) {
            }
        }
        flushing.set(false);
    }

    /**
     * 将事件写入本地库并回调任务的入库结果，随后立即发送或调度延迟发送。
     *
     * @param data 待入库的 JSON，数组时逐条写入
     * @param task 关联任务，可为 null
     */
    public final void onFlushResult(JsonElement data, ReportTask task) {
        boolean result = false;
        try {
            final int retryCount = task != null ? task.getRetryCount() : 0;
            final String taskKey = task != null ? task.getTaskKey() : null;
            // For an array, result is true only if every element saved; an empty array stores
            // nothing and leaves result true.
            if (data instanceof JsonArray) {
                final JsonArray array = (JsonArray) data;
                result = true;
                for (JsonElement jsonElement : array) {
                    if (!store.eventStore.saveEvent(jsonElement, retryCount, taskKey)) {
                        result = false;
                    }
                }
            } else {
                result = store.eventStore.saveEvent(data, retryCount, taskKey);
            }
        } catch (Throwable ignored) {
            result = false;
        }

        // runningTasks is keyed by class name, so the entry for any task of this class is removed.
        // Exceptions from onResult are swallowed so the scheduling below still runs.
        if (task != null) {
            try {
                final String taskName = task.getClass().getName();
                if (!TextUtils.isEmpty(taskName)) {
                    ReportTask.runningTasks.remove(taskName);
                }
                task.onResult(result);
            } catch (Throwable ignored) {
            }
        }

        // Dropping the cached batch makes the next getPendingBatch re-read the table, which now
        // includes the new rows.
        cachedBatch = null;
        resetCounter = 0;

        // 非跳过任务立即发送；无任务时库中事件达到阈值且距上次超过 5 秒才立即发送
        if (task == null || !task.isSkipRetry()) {
            boolean shouldFlush = true;
            if (null != task) {
                // With a task the immediate flush always happens, and it stamps lastFailureMs,
                // which delays the next flush triggered without a task by up to 5 seconds.
                lastFailureMs = System.currentTimeMillis();
            } else {
                final int pendingCount = store.eventStore.queryCount();
                // Example: 6 stored rows with the last immediate flush 3 s ago leave shouldFlush
                // false, so control falls through to the delayed schedule. At 6 s the flush
                // proceeds and the time is recorded.
                if (pendingCount >= Math.max(2, 5)) {
                    final long currentTime = System.currentTimeMillis();
                    if (Math.abs(currentTime - lastFailureMs) < 5 * 1000L) {
                        shouldFlush = false;
                    } else {
                        lastFailureMs = currentTime;
                    }
                } else {
                    shouldFlush = false;
                }
            }

            if (shouldFlush) {
                // 取消已排队的 -108 延迟发送
                if (retryCode == -108) {
                    if (null != flushFuture) {
                        if (!flushFuture.isDone()) {
                            flushFuture.cancel(false);
                        }
                        flushFuture = null;
                    }
                    retryCode = 0;
                    this.pendingDelay = 0;
                }
                // This already runs on the executor thread, so flushNow runs synchronously here;
                // -102 is negative and imposes no minimum batch size.
                flushNow(-102, task instanceof InstallEvent);
                return;
            }
        }

        // 未排队 -108 时，以 30~119 秒随机延迟调度发送
        final Future scheduledFlush = flushFuture;
        final boolean flushPending = null != scheduledFlush && !scheduledFlush.isDone();
        if (retryCode != -108 || !flushPending) {
            // Reached for skip-retry tasks, or when the checks for a call without a task declined.
            // nextInt(90) gives 0 to 89, so the delay is 30000 to 119000 ms; for example 40 gives
            // 70000.
            final int retryDelaySeconds = 30 + HashUtils.random.nextInt(90);
            final int pendingDelaySeconds = retryDelaySeconds * 1000;
            if (!flushPending || this.pendingDelay <= 0 ||
                    this.pendingDelay > pendingDelaySeconds) {
                scheduleFlush(pendingDelaySeconds, -108);
            }
        }
    }

    /**
     * 取下一个可上报批次：优先返回缓存批次，否则从库中取与首条相同 appVersion 的事件组成批次并缓存。
     */
    public final FlushBatch getPendingBatch() {
        final FlushBatch lastPendingEventContent = cachedBatch;
        final int cacheSize = null == lastPendingEventContent ? 0 : lastPendingEventContent.events.size();
        if (cacheSize > 0) {
            return cachedBatch;
        }
        FlushBatch result = null;
        try {
            final List<EventRecord> events = store.eventStore.queryEvents();
            if (!events.isEmpty()) {
                // Only rows sharing the first row's app version join the batch, so each
                // SignedPayload carries one version; rows from other versions wait for a later
                // batch.
                final int appVersion = events.get(0).appVersion;
                result = new FlushBatch(appVersion);
                for (EventRecord data : events) {
                    if (null != data && data.appVersion == result.appVersion) {
                        result.events.add(data);
                    }
                }
            }
        } catch (Throwable ignored) {
            result = null;
        }
        // Only a non-empty batch is cached. It stays cached until onBatchSent deletes it or
        // onFlushResult clears the cache, so a failed batch is retried unchanged unless a new
        // store intervenes.
        if (!FlushBatch.isEmpty(result)) {
            cachedBatch = result;
        }
        return result;
    }

    /**
     * 上次由入库触发立即发送的时间，用于 5 秒防抖。
     */
    public long lastFailureMs = 0;

    /**
     * After an upload: a taken batch leaves the table (and the next batch, if any, goes at once);
     * a failed one stays cached and is tried again after 30 to 119 s.
     */
    private void onBatchSent(FlushBatch batch, boolean success) {
        try {
            if (success) {
                store.eventStore.deleteEvents(batch.events);
                // The identity check leaves in place a batch cached after this one was taken.
                if (cachedBatch == batch) {
                    cachedBatch = null;
                }
            }
            callbacks.dispatch(success);
        } catch (Throwable ignored) {
        } finally {
            // The flag is released before the follow-up so that flushNow below can claim it.
            flushing.set(false);
        }
        if (success) {
            // On success the remaining rows are counted after the delete, and any leftover starts
            // the next batch at once.
            if (store.eventStore.queryCount() > 0) {
                flushNow(-102, false);
            }
        } else {
            scheduleFlush((30 + HashUtils.random.nextInt(90)) * 1000, -108);
        }
    }

    /** Runs [task] on the dispatcher's thread. */
    public static void post(Runnable task) {
        INSTANCE.executor.execute(task);
    }

    /**
     * Stores an event built in (not a ReportTask): [properties] with "event" set to [event] when
     * given. Nothing is recorded while analytics is opted out.
     */
    public final void trackBuildIn(String event, JsonObject properties, long time, boolean isCore) {
        if (com.sensorsdata.analysis.android.sdk.SensorsDataAPI.optedOut) {
            return;
        }
        // The caller's object is deep-copied, so adding "event" leaves it unchanged. A null or
        // empty event passes only if properties already has an "event" member.
        final JsonObject data = properties != null ? properties.deepCopy() : new JsonObject();
        if (!TextUtils.isEmpty(event)) {
            data.addProperty("event", event);
        }
        if (!data.has("event")) {
            return;
        }
        enqueue(null, data, time, isCore);
    }

    public abstract static class Callback {}

    /** 单个任务的单独发送，失败时由 {@link RetryCallback} 按退避重排 */
    public final class RetryTask implements Runnable {
        /**
         * Built on the first run that passes the network and identity checks, then reused by every
         * later retry.
         */
        public SignedPayload payload;
        /**
         * Latest scheduled run; RetryCallback replaces it on each reschedule and checks it for
         * cancellation.
         */
        public Future future;
        public final ReportTask task;
        public final String key;
        /**
         * Incremented by RetryCallback on each failure: 0 to 5 give exponential delays, 6 a random
         * one, and 7 stops.
         */
        public int retryCount;
        final EventDispatcher owner = EventDispatcher.this;

        public RetryTask(ReportTask task) {
            this.task = task;
            key = task.getTaskKey();
            retryCount = 0;
        }

        @Override
        public final void run() {
            final EventDispatcher dispatcher = EventDispatcher.this;
            // Offline or without an identity, the run returns without posting, so no RetryCallback
            // runs and this run schedules no retry.
            if (!NetworkHelper.isConnected(dispatcher.context)) {
                return;
            }
            if (dispatcher.identityMissing = TextUtils.isEmpty(Identities.current.getId())) {
                return;
            }
            if (payload == null) {
                final Context context = dispatcher.context;
                final ReportTask task = this.task;
                // buildJson runs only while task.data is null, and its result is kept on the task
                // for later runs.
                if (task.data == null) {
                    task.data = task.buildJson(context);
                }
                final JsonElement json = task.data;
                JsonArray array;
                // A single element is wrapped in a one-element array, so the payload has the same
                // array shape as a batch upload.
                if (json instanceof JsonArray) {
                    array = (JsonArray) json;
                } else {
                    array = new JsonArray(0);
                    try {
                        array.add(json);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // Unlike batches, the version is the current app version code rather than one read
                // from the table.
                payload = new SignedPayload(array, AppUtils.getAppVersionCode(dispatcher.context));
            }
            final Future future = this.future;
            // A cancel from cancelRetries or trackWithRetry that lands before this point stops the
            // post.
            if (future != null && future.isCancelled()) {
                return;
            }
            // The same object serves as the retry state and as the Runnable to reschedule.
            NetworkHelper.post(dispatcher.context, payload, new RetryCallback(this, this));
        }
    }

    public abstract static class Listener {}
}
