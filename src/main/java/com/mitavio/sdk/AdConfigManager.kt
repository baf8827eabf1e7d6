/*
 * Keeps the current ad placements, keyed by placement ID, and fills them from a server config
 * cached in MmkvStore or from a bundled asset JSON. loadAd is the entry point: it queues
 * callbacks, loads cache or asset when the map is empty, starts a network refresh when the config
 * is stale, and runs the queued callbacks once placements exist. Both sources pass through
 * buildAdConfig, which turns RemoteConfig groups into OMAdPlacement objects and writes decrypted
 * entries into SdkState. applyConfig then rebuilds the map and gives the unit-to-placements map to
 * each registry. requestConfig starts a ConfigLoadCoroutine only when the loading flag moves from
 * false to true.
 */
package com.mitavio.sdk

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.internal.Primitives
import com.google.gson.reflect.TypeToken
import com.mitavio.sdk.api.bean.OMAdConfig
import com.mitavio.sdk.api.bean.OMAdConfig.OMAdPlacement
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.tradplus.ads.open.TradPlusSdk
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Fetches, parses, and caches remote ad configuration, with asset fallback. */
class AdConfigManager {
    /**
     * Cleared and refilled by applyConfig; loadAd reads an empty map as "no config yet" and a
     * non-empty one as ready to serve callbacks.
     */
    val placements = HashMap<String, OMAdPlacement>()

    /** Asset file holding the bundled fallback config; empty disables the fallback. */
    var assetPath: String = ""

    /** Retrofit service for the config request, built on first use. */
    var api: DinitApi? = null

    /** Callbacks waiting for the config; drained once `placements` is filled. */
    val pendingCallbacks = ConcurrentLinkedQueue<ConfigCallback>()

    /** CAS flag — only one server fetch in-flight at a time. */
    @Volatile
    var loading = AtomicBoolean(false)

    /**
     * loadAd calls onComplete only after placements are non-empty, so a callback added while the
     * map is empty stays queued until a later drain.
     */
    interface ConfigCallback {
        fun onComplete()
    }

    /** Parse-and-apply from bundled asset. */
    fun loadFromAssets(context: Context?) {
        // With no asset path or no context there is nothing to read, and the placements are left
        // as they are.
        if (assetPath.isEmpty() || context == null) return
        var inReader: InputStreamReader? = null
        try {
            val input = context.assets.open(assetPath)
            inReader = InputStreamReader(input)
            // A malformed asset throws and is caught below, which keeps the current placements. An
            // empty file parses to null, buildAdConfig then returns a config without placements,
            // and applyConfig clears the map.
            val remoteConfig = GsonHelper.gson
                .fromJson(inReader, TypeToken.get(RemoteConfig::class.java))
            applyConfig(buildAdConfig(remoteConfig))
        } catch (e: Exception) {
            // missing or unreadable asset: keep the current config
        } finally {
            // Closing the reader also closes the asset stream. If open threw, inReader is still
            // null and nothing is closed.
            inReader?.close()
        }
    }

    /** Replace current placements + propagate auto-load-disabled set + swap registries. */
    fun applyConfig(config: OMAdConfig) {
        val adPlacements = config.placements
        val currentPlacements = this.placements

        // A null or empty list wipes the map in the else branch rather than keeping the old
        // config.
        if (adPlacements != null && adPlacements.isNotEmpty()) {
            val autoDisabledSet = ArrayList<String>()
            // Clearing before refilling makes placements missing from the new config disappear.
            currentPlacements.clear()

            // group placement IDs per unit ID — shared with every registry below
            val tempMap = HashMap<String, MutableList<String>>()

            // Builds unit → placement IDs. Example: P1 with units U1 and U2, plus P2 with U1,
            // gives {U1:[P1,P2], U2:[P1]}. A placement listed twice under the same unit is added
            // only once.
            for (placement in adPlacements) {
                val adInfos = placement.adInfos
                val placementId = placement.placementId
                if (adInfos != null && adInfos.isNotEmpty()) {
                    for (adInfo in adInfos) {
                        val unitId = adInfo.unitId
                        val adPlacementsList = tempMap[unitId]
                            ?: ArrayList<String>().also { tempMap[unitId] = it }
                        if (!adPlacementsList.contains(placementId)) {
                            adPlacementsList.add(placementId)
                        }
                        // Each ad info is stamped with its owning placement and that placement's
                        // rank, so later code can work from the ad info alone.
                        adInfo.extraData = placementId
                        adInfo.rank = placement.rank
                        // Format 4 units get their cached eCPM applied, then a fresh price load. A
                        // failure from PriceManager is printed and skipped so the loop goes on to
                        // the remaining units.
                        if (adInfo.format == 4) {
                            // apply the cached eCPM, then refresh it
                            val adInfoEcpm = EcpmCache.getEcpm(unitId)
                            // The tiny threshold treats a zero or unset cached eCPM as "no price",
                            // so only a real cached value is applied.
                            if (adInfoEcpm > 0.000000001) {
                                adInfo.setPrice(adInfoEcpm, OMAdInfo())
                            }
                            try {
                                PriceManager.load(unitId)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        // Collects format 22 unit IDs with no duplicates. The list is passed to
                        // TradPlus after the loop.
                        if (adInfo.format == 22 && !autoDisabledSet.contains(unitId)) {
                            autoDisabledSet.add(unitId)
                        }
                    }
                }
                // A placement is stored even when it has no ad infos. A later placement with the
                // same ID replaces the earlier one.
                currentPlacements[placementId] = placement
            }
            // units of format 22 get TradPlus auto-load turned off
            TradPlusSdk.setSettingDataParam(
                mapOf<String, Any>("autoload_close" to autoDisabledSet)
            )

            // every registry shares the new unit → placements map
            Registries.bannerRegistry.placementAdTypes = tempMap
            Registries.rewardRegistry.placementAdTypes = tempMap
            Registries.interstitialRegistry.placementAdTypes = tempMap
            Registries.nativeRegistry.placementAdTypes = tempMap
            Registries.interstitialAdapterRegistry.placementAdTypes = tempMap
            Registries.splashRegistry.placementAdTypes = tempMap
        } else {
            // Only the map is cleared here; the registries and the TradPlus setting keep their
            // previous values.
            currentPlacements.clear()
        }
    }

    // region network
    /** Builds the Retrofit service on first use, then launches the config
     *  request unless one is already running. */
    fun requestConfig(context: Context, allowFallback: Boolean) {
        // The service is built once, so SdkState.baseUrl is read only on the first call and later
        // changes to it have no effect.
        if (api == null) {
            val loggingInterceptor = HttpLoggingInterceptor(NoOpHttpLogger())
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            val builder = OkHttpClient.Builder()
            // OkHttp runs application interceptors in the order they are added, so the logging
            // interceptor sees the request after SignatureInterceptor has handled it.
            builder.addInterceptor(SignatureInterceptor())
            builder.addInterceptor(loggingInterceptor)
            builder.connectTimeout(10L, TimeUnit.SECONDS)
            builder.readTimeout(25L, TimeUnit.SECONDS)
            builder.writeTimeout(25L, TimeUnit.SECONDS)
            val okHttpClient = builder.build()
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(SdkState.baseUrl)
            retrofitBuilder.client(okHttpClient)
            // This is a plain Gson instance for responses, separate from GsonHelper.gson, which is
            // used for cached and asset JSON.
            val gson = Gson()
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
            api = retrofitBuilder.build().create(DinitApi::class.java)
        }

        // one request at a time; the flag is released again if the launch fails
        if (loading.compareAndSet(false, true)) {
            try {
                // On the normal path this method leaves the flag set after the launch; it only
                // clears it when the launch itself throws.
                GlobalScope.launch(Dispatchers.Default) { ConfigLoadCoroutine(this@AdConfigManager, context, allowFallback).run() }
            } catch (e: Throwable) {
                // Resetting the flag here lets a later call try again instead of staying blocked.
                loading.set(false)
            }
        }
    }
    // endregion

    /** Resilient config load. Cache-fresh → immediate replay of pending
     *  callbacks; cache-stale → kick off [requestConfig] then replay; map
     *  still empty → request the config with fallback enabled. */
    fun loadAd(context: Context, callback: ConfigCallback?) {
        // Locking on the queue makes concurrent loadAd calls run their cache load and drain one
        // after another.
        synchronized(pendingCallbacks) {
            if (callback != null) {
                pendingCallbacks.add(callback)
            }
            if (placements.isEmpty()) {
                // The first call reads the cache or the asset synchronously on the caller's
                // thread.
                loadConfig(context)
            }
            if (!placements.isEmpty()) {
                if (isConfigStale(context)) {
                    // When autoRefresh is on and the clock is in minute 0 of an hour (for example
                    // 14:00:00 to 14:00:59), the refresh waits a random delay in ConfigRetryJob.
                    // Otherwise it is requested at once without asset fallback.
                    if (SdkState.autoRefresh && Calendar.getInstance().get(Calendar.MINUTE) == 0) {
                        GlobalScope.launch(Dispatchers.Default) { ConfigRetryJob(this@AdConfigManager, context).run() }
                    } else {
                        requestConfig(context, false)
                    }
                }
                // drain queued callbacks one at a time
                var cb: ConfigCallback?
                while (pendingCallbacks.poll().also { cb = it } != null) {
                    // Callbacks run on the caller's thread while the lock is held, and they run
                    // even when the config is stale, using the existing placements.
                    cb!!.onComplete()
                }
            } else {
                // Neither cache nor asset produced placements, so the config is requested with
                // fallback allowed. The callbacks stay queued.
                requestConfig(context, true)
            }
        }
    }

    /** Cache-first then asset fallback. Cache is consumed only when its
     *  stored app-version matches the current version. */
    fun loadConfig(context: Context) {
        val currentAppVersion = DeviceUtils2.getAppVersion(context)
        // A missing stored version is compared as an empty string. Any mismatch skips the cache
        // and goes straight to the asset.
        if ((MmkvStore.getString("data1") ?: "") != currentAppVersion) {
            // app version changed — cached JSON is for a different build, fall back to bundled asset
            loadFromAssets(context)
            return
        }

        val configJson = MmkvStore.getString("data0") ?: ""
        // Malformed cached JSON throws out of this method, since it is not caught here. A missing
        // cache leaves remoteConfig null, so groups is null as well.
        val remoteConfig = GsonHelper.gson
            .fromJson(configJson, RemoteConfig::class.java)
        val groups = remoteConfig?.strategy?.groups

        // A cached config without groups counts as absent, and the bundled asset is used instead.
        if (groups == null) {
            loadFromAssets(context)
        } else {
            applyConfig(buildAdConfig(remoteConfig))
        }
    }

    /**
     * Waits a random delay, then requests the config without fallback.
     */
    internal class ConfigRetryJob(private val manager: AdConfigManager, private val context: Context) {
        /** Runs [run] in the background. */
        fun launch(): Job = GlobalScope.launch(Dispatchers.IO) { run() }

        suspend fun run() {
            // nextLong excludes its upper bound, so the delay runs from 120,000 ms up to 1,199,999
            // ms, that is 2 to just under 20 minutes.
            val randomIntervalMs = Random.nextLong(120000L, 1200000L)
            val limitedAppKey = SdkState.appKey
            // Cancelling the coroutine during this suspension skips the request.
            delay(randomIntervalMs)
            manager.requestConfig(context, false)
        }
    }

    companion object {
        /** Config is stale when (a) the app version changed since the
         *  last fetch, or (b) the 3h TTL has elapsed since the stored
         *  timestamp. */
        @JvmStatic
        fun isConfigStale(context: Context): Boolean {
            val currentAppVersion = DeviceUtils2.getAppVersion(context)
            val storedVersion = MmkvStore.getString("data1")
            val versionMismatch = (storedVersion ?: "") != currentAppVersion
            // If the timestamp read fails it stays 0, so now − 0 far exceeds the TTL and the
            // config counts as stale.
            var lastFetchTime = 0L
            try {
                lastFetchTime = MmkvStore.getLong("data2")
            } catch (e: Exception) {
                // no stored timestamp: treated as never fetched
            }
            // Example: fetched at 1,000,000 ms and now 11,800,001 ms gives 10,800,001 >
            // 10,800,000, so it is stale. Exactly 3 hours is not stale.
            return versionMismatch || System.currentTimeMillis() - lastFetchTime > 10800000L
        }

        /** Transform the wire [RemoteConfig] into an [OMAdConfig]; encrypted
         *  placement entries 26, 6 and 22 are applied to [SdkState]. */
        fun buildAdConfig(remoteConfig: RemoteConfig?): OMAdConfig {
            // config.placements is assigned only when strategy.groups is present.
            val config = OMAdConfig()
            val placementList = ArrayList<OMAdPlacement>()

            if (remoteConfig != null) {
                val strategy = remoteConfig.strategy
                if (strategy != null) {
                    val groups = strategy.groups
                    if (groups != null) {
                        // Each group becomes one OMAdPlacement, and each of its instances becomes
                        // one OMAdInfoInner.
                        for (group in groups) {
                            val adInfos = ArrayList<OMAdInfoInner>()
                            val instances = group.instances
                            if (instances != null) {
                                for (instance in instances) {
                                    val priority = instance.priority
                                    // Priority 40102 gives adType 1, 40103 gives 2, and any other
                                    // value gives 0.
                                    val adType = if (priority == 40102) 1 else if (priority == 40103) 2 else 0
                                    val id = instance.key
                                    val timestamp = instance.timeout
                                    val sourceType = instance.networkId
                                    // weight 1, level 1 and priority 110101 each turn into a
                                    // boolean flag; any other value gives false.
                                    val weightFlag = instance.weight == 1
                                    val loadType = instance.level
                                    val loadTypeFlag = loadType == 1
                                    val templatePriority = instance.priority
                                    val isS2STemplateAd = templatePriority == 110101
                                    val price = instance.price
                                    val currentStrategy = remoteConfig.strategy
                                    val settings = if (currentStrategy != null) currentStrategy.settings else null
                                    // The strategy-wide threshold is used for every instance, with
                                    // 1.0 when settings or threshold is null.
                                    val settingWeight = settings?.threshold ?: 1.0
                                    // The arguments are positional and several neighbours share a
                                    // type (Boolean, Double), so their order must follow
                                    // OMAdInfoInner's constructor exactly.
                                    val omAdInfoInner =
                                        OMAdInfoInner(
                                            id,
                                            timestamp,
                                            sourceType,
                                            weightFlag,
                                            null,
                                            0.0,
                                            0,
                                            0.0,
                                            loadTypeFlag,
                                            isS2STemplateAd,
                                            adType,
                                            price,
                                            settingWeight,
                                            // extraData, price, rank and rateFactor take their defaults
                                            0x170
                                        )
                                    adInfos.add(omAdInfoInner)
                                }
                            }
                            val name = group.name
                            // A type of zero or less becomes scene 1. Example: type 0 gives 1,
                            // type 3 stays 3.
                            val scene = if (group.type <= 0) 1 else group.type
                            val groupId = group.id
                            val immutableAdInfos: List<OMAdInfoInner> = adInfos.toList()
                            val sort = group.count
                            placementList.add(OMAdPlacement(scene, groupId, sort, name, immutableAdInfos))
                        }
                        // An empty groups list yields an empty placements list, which applyConfig
                        // treats as "clear everything".
                        config.placements = placementList.toList()
                    }
                }
            }
            if (remoteConfig != null) {
                val currentStrategy = remoteConfig.strategy
                if (currentStrategy != null) {
                    val entries = currentStrategy.placements
                    if (entries != null) {
                        // This second pass runs on strategy.placements independently of groups, so
                        // it happens even when groups is null.
                        for (entry in entries) {
                            // A null element throws NullPointerException out of buildAdConfig.
                            var item = entry!!
                            // networkId picks which SdkState field the decrypted value goes to;
                            // any other networkId is ignored.
                            when (item.networkId) {
                                26 -> {
                                    var patches: List<String>? = null
                                    // The decrypted text is split on '#'. For example "a#b" gives
                                    // two parts, which become the key pair. A decrypt failure
                                    // gives null and the entry is skipped.
                                    val decoded = decrypt(item.name)
                                    if (decoded != null) {
                                        patches = decoded.split("#")
                                    }
                                    if (patches == null) {
                                        // skip
                                    } else if (patches.size == 2) {
                                        val settingAppKey = patches.get(0)
                                        val settingAdUnit = patches.get(1)
                                        // The existing SdkState.settingSecret is carried over as
                                        // the third value of the pair.
                                        SdkState.settingKeyPair = SettingKeyPair(settingAppKey, settingAdUnit, SdkState.settingSecret)
                                    }
                                }

                                6 -> {
                                    var patches: List<String>? = null
                                    val decoded = decrypt(item.name)
                                    if (decoded != null) {
                                        patches = decoded.split("#")
                                    }
                                    // Exactly one part is required, meaning the decrypted text has
                                    // no '#'; anything else leaves adUnitId unchanged.
                                    if (patches != null && patches.size == 1) {
                                        SdkState.adUnitId = AdUnitId(patches.get(0))
                                    }
                                }

                                22 -> {
                                    var parts: List<String>? = null
                                    val decoded = decrypt(item.name)
                                    if (decoded != null) {
                                        parts = decoded.split("#")
                                    }
                                    // The same single-part rule applies, and on success
                                    // placementKey is replaced.
                                    if (parts != null && parts.size == 1) {
                                        SdkState.placementKey = PlacementKey(parts.get(0))
                                    }
                                }

                                20 -> {
                                    var patches: List<String>? = null
                                    val decoded = decrypt(item.name)
                                    if (decoded != null) {
                                        patches = decoded.split("#")
                                    }
                                    if (patches != null && patches.size == 1) {
                                        val value = patches.get(0)
                                        val appKey = SdkState.appKey
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return config
        }

        /** AES/CBC/PKCS5 decode of an SDK-config string. Returns `null` on any
         *  exception. */
        fun decrypt(str: String?): String? {
            try {
                // Any failure here, including invalid Base64, a bad key length or a padding error,
                // is printed and gives null. Callers skip the entry in that case.
                val decode: ByteArray = Base64.decode(str, Base64.DEFAULT)
                val key = "REPLACE_WITH_KEY"
                val salt = "REPLACE_WITH_IV_"
                // Key and IV are the UTF-8 bytes of the strings. AES needs a 16-, 24- or 32-byte
                // key and a 16-byte IV, or init throws.
                val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
                val ivParameterSpec = IvParameterSpec(salt.toByteArray(Charsets.UTF_8))
                val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // 2 is Cipher.DECRYPT_MODE.
                instance.init(2, secretKeySpec, ivParameterSpec)
                // doFinal strips the PKCS5 padding, and the plaintext bytes are read as UTF-8.
                return String(instance.doFinal(decode), Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
