package com.health.sleeptracker.network

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.postFcmTokenRoutine(token: String) {
    val result = NetApi.instance.request { postFcmTokenRequest(token) }
    // The token is cached only when result.b is null and result.a is non-null.
    if (result.b == null) {
        result.a?.also {
            val old = CacheControl.fcmToken
            CacheControl.fcmTokenPosted = true
            // Stored through MMKV as well, so the posted flag outlives a process restart.
            MMKVUtils.putBoolean("key_fcm_token_POST", true, true)
            CacheControl.fcmToken = token
            UserControl.fcmTokenOk = true
        }
    }
    // When both result.a and result.b are null, neither branch runs and fcmTokenOk keeps its
    // previous value.
    if (result.b != null) {
        UserControl.fcmTokenOk = false
    }
}
