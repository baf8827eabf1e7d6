/*
 * Supplies a daily quote text for the current language from a per-language MMKV cache, falling
 * back to a string resource. When gating rules allow, it also refreshes the cache from the network
 * in a background coroutine. The refresh overwrites the cache entry, bumps its request count and
 * posts QuoteOfDayChange on the main thread so observers can read the new text. The in-memory
 * fields lastSyncTime and requesting are shared between the caller and that coroutine to throttle
 * requests.
 */
package com.health.sleeptracker.data

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.event.QuoteOfDayChange
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.QuoteOfDay
import com.health.sleeptracker.network.entity.resp.QuoteOfDayResp
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.ioScope
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object QuoteOfDayData {

    /**
     * Set after each request that returns an error or a body, which starts the 10-minute wait; it
     * is in memory only, so it starts at zero on each process start.
     */
    private var lastSyncTime: Long = 0L
    /**
     * Guards against launching a second request while one is in flight; it is cleared when the
     * response carries an error or a body.
     */
    private var requesting: Boolean = false

    // Random offset (below one hour) that shifts the day boundary used for syncing
    private var randomDuration: Long =
        MMKVUtils.getLong("QuoteOfDayData_Random_Duration", true)

    /**
     * Returns null when the language's entry is missing or blank, or when Gson parsing throws.
     */
    fun getCache(): QuoteOfDayResp? {
        val key = "QuoteOfDayData_Quote_${LanguageUtils.currentLanguage()}"
        return object : TypeToken<QuoteOfDayResp>() {}.let { token ->
            try {
                MMKVUtils.getMMKV(true).decodeString(key, "").takeIf {
                    !it.isNullOrBlank()
                }?.let {
                    GsonUtils.getGson().fromJson<QuoteOfDayResp>(it, token.type)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun getQuoteText(): String {

        // Checked at most every 10 minutes, and only while an auth response is present
        if (UserControl.authResp != null && System.currentTimeMillis() - lastSyncTime >= TimeUnit.MINUTES.toMillis(10)) {
            // Zero counts as not yet chosen; the offset is drawn once, from 0 to 3,599,999 ms, and
            // then persisted so it stays the same across launches.
            if (randomDuration == 0L) {
                randomDuration = Random.nextInt(TimeUnit.HOURS.toMillis(1).toInt()).toLong()
                MMKVUtils.putLong(randomDuration, "QuoteOfDayData_Random_Duration", true)
            }
            // Example: with a 30-minute offset and a last request yesterday at 20:00, at 00:10
            // this is yesterday 23:40 (same day, no sync); at 00:31 it is today 00:01, a new day.
            val sub = System.currentTimeMillis() - randomDuration
            val cache = getCache();
            // Sync is allowed on a new shifted day, including when there is no cache (time 0);
            // within the same day it is blocked by a matching day field, a count above 3, or a
            // last request under one hour ago.
            val canSyncEnabled = if (!DateUtils.isSameDay(
                    sub,
                    cache?.info?.lastRequestTime ?: 0
                )
            )
                true
            else {
                if (cache?.info?.day == DateUtils.formatTimestamp(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd"
                    )
                    || (cache?.info?.requestCount ?: 0) > 3
                    || (System.currentTimeMillis() - (cache?.info?.lastRequestTime ?: 0)) < TimeUnit.HOURS.toMillis(
                        1
                    )
                )
                    false
                else
                    true
            }
            if (canSyncEnabled && !requesting) {
                requesting = true
                ioScope.launch {
                    NetApi.request { getQuoteOfDay() }.apply {
                        this.error
                            ?.run {
                                requesting = false
                                lastSyncTime = System.currentTimeMillis()
                                // An error ends the coroutine without touching the cache.
                                return@launch;
                            }
                        this.body?.let {
                            requesting = false
                            lastSyncTime = System.currentTimeMillis()
                            var quote = it.data
                            // Stores a placeholder when the server sends no quote, so the request
                            // time and count are still recorded.
                            if (quote?.info == null) {
                                quote = QuoteOfDayResp(QuoteOfDay("", ""))
                            }
                            quote?.info?.lastRequestTime = System.currentTimeMillis()
                            // The count is read from the old entry before it is overwritten, so it
                            // keeps growing from one request to the next.
                            quote?.info?.requestCount = (getCache()?.info?.requestCount?:0)+1
                            MMKVUtils.commitObject(
                                quote,
                                "QuoteOfDayData_Quote_${LanguageUtils.currentLanguage()}",
                                true
                            )
                            withContext(Dispatchers.Main) {
                                getCache()?.info?.content
                                QuoteOfDayChange().apply {
                                    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
                                        .postEvent(this, QuoteOfDayChange::class.java.name)
                                }
                            }
                        }
                    }
                }
            }
        }
        val content = getCache()?.info?.content
        val defaultText = CTX.getAppContext().getString(R.string.srcn_f)
        // Null or empty cached content falls back to the srcn_f resource.
        return if (TextUtils.isEmpty(content) || content == null) defaultText else content
    }
}
