package com.health.sleeptracker.network

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.postFcmTokenRoutine(token: String) {
    val result = NetApi.instance.request { postFcmTokenRequest(token) }
    // The token is cached only when result.error is null and result.response is non-null.
    if (result.error == null) {
        result.response?.also {
            val old = CacheControl.fcmToken
            CacheControl.fcmTokenPosted = true
            // Stored through MMKV as well, so the posted flag outlives a process restart.
            MMKVUtils.putBoolean("key_fcm_token_POST", true, true)
            CacheControl.fcmToken = token
            UserControl.fcmTokenOk = true
        }
    }
    // When both result.response and result.error are null, neither branch runs and fcmTokenOk keeps its
    // previous value.
    if (result.error != null) {
        UserControl.fcmTokenOk = false
    }
}
