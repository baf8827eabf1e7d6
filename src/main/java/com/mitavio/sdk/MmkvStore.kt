/*
 * Opens one shared MMKV store, initializing MMKV with the app context on first use, and exposes
 * string and long reads and writes that never throw.
 */
package com.mitavio.sdk

import android.text.TextUtils
import com.mitavio.sdk.api.OMAdSdk
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MMKV 单例封装。
 */
internal object MmkvStore {

    private val initialized = AtomicBoolean(false)

    @Volatile
    private var instance: MMKV? = null

    /**
     * Double-checked lazy open. MMKV.initialize is attempted only until it succeeds once, since a
     * failure resets the flag so a later call retries. The store is opened even when no app
     * context exists; if that throws, instance stays null and the caller's try block absorbs it.
     */
    private fun getInstance(): MMKV? {
        if (instance == null) {
            synchronized(MmkvStore::class.java) {
                if (instance == null) {
                    if (!initialized.get()) {
                        val appContext = OMAdSdk.getAppContext()
                        if (appContext != null && initialized.compareAndSet(false, true)) {
                            try {
                                MMKV.initialize(appContext)
                            } catch (e: Throwable) {
                                initialized.set(false)
                            }
                        }
                    }
                    instance = MMKV.mmkvWithID("om_ad_sdk_sp")
                }
            }
        }
        return instance
    }


    @JvmStatic
    fun getString(k: String): String {
        // An empty key returns an empty string without touching the store; a null stored value
        // also reads as empty.
        if (!TextUtils.isEmpty(k)) {
            return try {
                getInstance()!!.decodeString(k, "") ?: ""
            } catch (e: Throwable) {
                ""
            }

        } else {
            return ""
        }
    }

    @JvmStatic
    fun putString(k: String, v: String) {
        // An empty key is ignored.
        if (!TextUtils.isEmpty(k)) {
            try {
                getInstance()!!.encode(k, v)
            } catch (e: Throwable) {
                // 忽略
            }
        }
    }

    /** A missing key or any read failure yields 0. */
    @JvmStatic
    fun getLong(k: String): Long = try {
        getInstance()!!.decodeLong(k, 0L)
    } catch (e: Throwable) {
        0L
    }

    /** Failed writes are silently dropped. */
    @JvmStatic
    fun putLong(k: String, v: Long) {
        try {
            getInstance()!!.encode(k, v)
        } catch (e: Throwable) {
            // 忽略
        }
    }
}
