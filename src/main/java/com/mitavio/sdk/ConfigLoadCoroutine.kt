/*
 * Fetches the remote config through the manager's api, converts it and applies it to the manager,
 * then caches the app version, the config as JSON and the fetch time in MmkvStore. The manager's
 * loading flag is cleared on every exit: null config, success, or any thrown error. When
 * flushCallbacks is set, the queued callbacks are drained only after the flag is cleared.
 */
package com.mitavio.sdk

import android.content.Context

/** Fetches the remote config and applies it to [AdConfigManager]. */
internal class ConfigLoadCoroutine(
    val manager: AdConfigManager,
    val context: Context,
    val flushCallbacks: Boolean,
) {
    suspend fun run() {
        try {
            val api = manager.api
            val config = api?.fetchDinitConfig()
            // A null api and a null config both end here, without applying or storing anything.
            if (config == null) {
                manager.loading.set(false)
                return
            }

            val adConfig = AdConfigManager.buildAdConfig(config)
            manager.applyConfig(adConfig)

            MmkvStore.putString("data1", DeviceUtils2.getAppVersion(context))
            MmkvStore.putString("data0", GsonHelper.GsonString(config))

            val now = System.currentTimeMillis()
            // A failed timestamp write is swallowed, so loading still finishes and the callbacks
            // still flush.
            try {
                MmkvStore.putLong("data2", now)
            } catch (ignored: Exception) {
            }

            manager.loading.set(false)

            if (flushCallbacks) {
                while (true) {
                    // poll returns null once the queue is empty, which ends the loop.
                    val cb = manager.pendingCallbacks.poll() ?: break
                    cb.onComplete()
                }
            }
        } catch (ignored: Throwable) {
            manager.loading.set(false)
        }
    }
}
