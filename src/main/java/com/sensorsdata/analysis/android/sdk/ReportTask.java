package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 需要入库上报、可单独发送并按退避重试的事件基类。
 *
 * 子事件必须实现 {@link #buildJson(Context)} 返回待上报的 JSON；可选覆写
 * {@link #onResult(boolean)} 接收入库结果；{@link #getTaskKey()} 作为重试索引与
 * 成功后按 event_eid 删除记录的键。
 */
public abstract class ReportTask {

    /**
     * Holds task class names, not task keys. onFlushResult removes a task's class name once its
     * storage attempt ends.
     */
    public static final CopyOnWriteArraySet<String> runningTasks = new CopyOnWriteArraySet<String>();

    /**
     * Filled by RetryTask on first send and reused afterwards, so buildJson runs only while this
     * is null.
     */
    public JsonElement data;

    /** 构造事件负载 */
    public abstract JsonElement buildJson(Context context);

    /** 任务键；返回 null 表示无键 */
    public String getTaskKey() {
        // A task that is not skip-retry must return non-null, because trackWithRetry uses the key
        // in a ConcurrentHashMap, which rejects null keys.
        return null;
    }

    /** 入库时写入排序字段的值 */
    public int getRetryCount() {
        // Stored in column VrL96wJO, which EventStore.ORDER_BY sorts descending first.
        return 0;
    }

    /** 为 true 时不单独立即发送，由延迟批量发送处理 */
    public boolean isSkipRetry() {
        return false;
    }

    /** 入库结果回调 */
    public void onResult(boolean success) {}

    /** 写入 nonce_id 与 timestamp */
    public static void fillNonceAndTimestamp(JsonObject json, long timestamp) {
        json.addProperty("nonce_id", HashUtils.randomAlphanumeric());
        json.addProperty("timestamp", timestamp);
    }

    public boolean canRetry() {
        return false;
    }
}
