/*
 * Handles the result of one RetryTask post. On success it removes the key from retryFutures and
 * deletes the stored rows whose event_eid equals that key. On onFinished(false) it schedules the
 * same Runnable on the dispatcher's executor after retryDelayMs, storing the new future in both
 * retryFutures and the task. onFinished(true), an exhausted count or a cancelled task only removes
 * the key.
 */
package com.sensorsdata.analysis.android.sdk.data;

import com.sensorsdata.analysis.android.sdk.FlushListener;
import com.sensorsdata.analysis.android.sdk.HashUtils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 单独发送的结果回调：成功时按 event_eid 删库，失败时按退避排期重试，重试用尽则放弃排期。
 */
final class RetryCallback implements FlushListener {

    public final EventDispatcher.RetryTask retry;
    public final Runnable task;

    @Override
    public final void onSuccess() {
        retry.owner.retryFutures.remove(retry.key);
        final EventStore eventStore = retry.owner.store.eventStore;
        try {
            // Deletes every stored row with this key, so the batch path will not send them again.
            eventStore.dbHelper.deleteRows("event_eid=?", new String[]{retry.key});
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onFinished(boolean finished) {
        if (!finished) {
            final int delayMs = retryDelayMs(retry.retryCount++);
            // The count is incremented even when scheduling is skipped; the cancellation check
            // keeps a task cancelled by cancelRetries or trackWithRetry from coming back.
            if (delayMs > 0 && (null == retry.future || !retry.future.isCancelled())) {
                final ScheduledFuture action = retry.owner.executor
                        .schedule(task, delayMs, TimeUnit.MILLISECONDS);
                retry.owner.retryFutures.put(retry.key, action);
                retry.future = action;
                return;
            }
        }
        retry.owner.retryFutures.remove(retry.key);
    }

    /** 第 0~5 次：2^n 秒；第 6 次：60~179 秒随机；之后放弃 */
    private static int retryDelayMs(int retryCount) {
        int secondsDelay;
        if (retryCount < 6) {
            secondsDelay = (int) Math.pow(2, Math.max(0, retryCount));
        } else if (retryCount - 6 < 1) {
            // For count 6: basement = 3^0 × 60 = 60 and the range is 3^1 × 60 − 60 = 120, so
            // nextInt(120) gives 60 to 179 s.
            final int basement = (int) (Math.pow(3, retryCount - 6) * 60);
            secondsDelay = (int) (Math.pow(3, retryCount - 5) * 60) - basement;
            secondsDelay = basement + HashUtils.random.nextInt(secondsDelay);
        } else {
            return -1;
        }
        return secondsDelay * 1000;
    }

    public RetryCallback(EventDispatcher.RetryTask retry, Runnable task) {
        this.retry = retry;
        this.task = task;
    }
}
