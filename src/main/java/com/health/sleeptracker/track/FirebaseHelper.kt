/*
 * Reads app switches and values from Firebase Remote Config, backed by an in-app default map. That
 * map serves both as the Remote Config defaults and as the answer before the first
 * fetchAndActivate sets remoteConfig. The ad, news, push, upload and boolean getters all read
 * through getStringConfig or getIntConfig, which consult defaultConfigs directly until then. Ad
 * checks parse a JSON switch object and compare per-type place lists and start days with the
 * install day. Fetch completion reaches the caller on the main thread through mainHandler, with a
 * two-second fallback so the caller is never left waiting.
 */
package com.health.sleeptracker.track

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.model.AdShowSwitch
import com.health.sleeptracker.notify.model.PushContinuous
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.utils.logDebug
import com.health.sleeptracker.utils.logDebugWithTag
import com.ui.basers.defaultScope

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import poly.ad.core.ADType
import poly.ad.model.PolyConfig

/**
 * 请求远端配置
 */
object FirebaseHelper
{
    // Set by the first fetchAndActivate (the app's start), with the in-app defaults; until then
    // getStringConfig and getIntConfig answer those defaults themselves.
    var remoteConfig: FirebaseRemoteConfig? = null
    // Main-looper handler; every completion path of fetchAndActivate posts through it, so
    // onComplete always runs on the main thread.
    internal val mainHandler: Handler = Handler(Looper.getMainLooper())


    // Answers the in-app default while remoteConfig is null ("" for an unknown key).
    fun getStringConfig(key: String): String
    {
        var data = ""
        // Before the first fetch the default map answers, and toString turns an Int default into
        // text, e.g. upload_duration_new 14 gives "14".
        if (null == remoteConfig)
        {
            data = defaultConfigs[key]?.toString() ?: ""
        }
        // Once set, Remote Config answers, and its getString falls back to the defaults passed to
        // setDefaultsAsync when no fetched value exists.
        remoteConfig?.apply {
            data = getString(key)
        }

        return data
    }

    fun getPolyConfig(): PolyConfig
    {
        val topOnPlacements: PolyConfig
        // The when has only an else branch, so every flavor gets the same placements, passed as
        // nine single-ID arrays in the order PolyConfig's constructor takes them.
        when (CustomApp.companion.flavor)
        {

            else ->
            {
                topOnPlacements = PolyConfig(
                    //banner
                    arrayOf("IAD_PUB_1004180"),
                    //native
                    arrayOf("IAD_PUB_1004182"),
                    //inter
                    arrayOf("IAD_PUB_1004187"),
                    //open
                    arrayOf("IAD_PUB_1004184"),
                    //interShow
                    arrayOf("IAD_PUB_1004186"),
                    //rewardLoad
                    arrayOf("IAD_PUB_1004179"),
                    //rewardShow
                    arrayOf("IAD_PUB_1004181"),
                    //splash
                    arrayOf("IAD_PUB_1004183"),
                    //interShow in 0
                    arrayOf("IAD_PUB_1004185")
                )
            }
        }
        return topOnPlacements
    }


    /**
     * 判断某一类型的广告是否可以展示
     */
    fun canShowAd(type: ADType, place: String): Boolean
    {
        val adShow = getStringConfig("opt_ads_show_config")
        val installDay = CustomApp.companion.installDay(System.currentTimeMillis())
        logDebugWithTag("ad show config:$adShow", javaClass.simpleName)
        val show: Boolean
        var ads: AdShowSwitch
        // The switch config is a JSON object; an empty value or a parse error falls back to
        // AdShowSwitch() with its own field defaults.
        if (!TextUtils.isEmpty(adShow))
        {
            try
            {
                ads = GsonUtils.getGson().fromJson(adShow,
                        AdShowSwitch::class.java)
            } catch (e: Exception)
            {
                ads = AdShowSwitch()
            }
        } else
        {
            ads = AdShowSwitch()
        }

        // Each of the five gated types needs its switch true, the place absent from its place list
        // (indexOf gives -1) and its take-effect day at or below installDay; e.g. inter true,
        // place not listed, interTakeEffectDay 2: installDay 1 gives false, installDay 2 or 3
        // gives true.
        if (type == ADType.INTER)
        {
            show =
                (if (ads.inter == true && ads.interPlace.indexOf(place) == -1) ads.interTakeEffectDay <= installDay else false)
        } else if (type == ADType.OPEN)
        {
            // OPEN has a second route: when the main rule fails on the switch or the place,
            // openNewUser true makes the answer depend only on CacheControl.openAppTime being
            // nonzero; failing on the day alone gives false.
            show = if (ads.open == true && ads.openPlace.indexOf(place) == -1)
            {
                ads.openTakeEffectDay <= installDay
            } else if (ads.openNewUser == true)
            {
                CacheControl.openAppTime != 0L
            } else
            {
                false
            }
        } else if (type == ADType.BANNER)
        {
            show =
                (if (ads.banner == true && ads.bannerPlace.indexOf(place) == -1) ads.bannerTakeEffectDay <= installDay else false)
        } else if (type == ADType.NATIVE)
        {
            show =
                (if (ads.native == true && ads.nativePlace.indexOf(place) == -1) ads.nativeTakeEffectDay <= installDay else false)
        } else if (type == ADType.REWARD)
        {
            show =
                (if (ads.reward == true && ads.rewardPlace.indexOf(place) == -1) ads.rewardTakeEffectDay <= installDay else false)
        } else
        {
            // Types other than the five checked above are never blocked.
            show = true
        }
        return show
    }

    // The in-app default (14) while nothing else is set.
    fun getUploadDuration(): Long
    {
        return getIntConfig("upload_duration_new").toLong()
    }

    /**
     * 是否展示 news 模块
     */
    fun isShowNews(): Boolean
    {
        val countrys = getStringConfig("news_sustain_country_new")
        // An empty country list means news shows everywhere.
        if (TextUtils.isEmpty(countrys))
        {
            return true
        }
        logDebug("country:$countrys")
        val localCountry = Locale.getDefault().country
        val list = countrys.split(",")
        var needShow = false
        // Entries are compared exactly, case and spacing included, with the locale's country code,
        // and a match hides news: with the default list, DE gives false and US gives true.
        for (c in list)
        {
            if (c == localCountry)
            {
                needShow = true
            }
        }

        logDebug("isShowNews ${!needShow}")
        return !needShow
    }

    fun fetchAndActivate(cb: OnCompleteListener)
    {
        // The flag is local to this call, so each call notifies its own cb, and only the first of
        // completion, failure or the fallback runs it.
        var isCompleted = false
        // Created once with the default map; later calls reuse the instance and only fetch again.
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync(defaultConfigs) }
        }
        // On failure both listeners fire; the flag keeps cb from being posted twice.
        remoteConfig?.fetchAndActivate()
                ?.addOnCompleteListener {
                    if (!isCompleted)
                    {
                        isCompleted = true
                        mainHandler.post { cb.onComplete() }
                    }

                }
                ?.addOnFailureListener {
                    if (!isCompleted)
                    {
                        isCompleted = true
                        mainHandler.post { cb.onComplete() }
                    }
                }

        // fallback when the remote config does not answer in time
        defaultScope.launch {
            // After 2000 ms the check and flag update run inside a main-thread post, so cb still
            // runs if Remote Config never answers.
            delay(2000)
            mainHandler.post {
                if (!isCompleted)
                {
                    isCompleted = true
                    cb.onComplete()
                }
            }
        }
    }

    /**
     * 获取连续推送对应的配置
     */
    fun getContinuousPush(type: PushType): PushContinuous?
    {
        var data: PushContinuous? = null
        val configs = getStringConfig("push_continuous_config")
        // The config is a JSON array of PushContinuous; unparsable JSON becomes an empty array,
        // which leaves the result null.
        if (!TextUtils.isEmpty(configs))
        {
            val continuous = try
            {
                GsonUtils.getGson().fromJson(configs,
                        object : TypeToken<Array<PushContinuous>>()
                        {

                        }.type) as Array<PushContinuous>
            } catch (e: Exception)
            {
                arrayOf()
            }
            logDebug("getContinuousPush ${type.reportName}")
            logDebug("getContinuousPush $configs")
            for (sc in continuous)
            {
                // An entry matches when the type's reportName contains its pushType as a
                // substring; the first match in array order wins, and no match returns null.
                if (type.reportName.contains(sc.pushType))
                {
                    data = sc
                    break
                }
            }
        }
        return data
    }

    /**
     * 远端配置是异步下载的。因此首次初始化备用的配置
     */
    private val defaultConfigs = mapOf(
            "news_sustain_country_new" to "AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IE,IT,LV,LT,LU,MT,NL,PL,PT,RO,SK,SI,ES,SE,GB",
            "ad_pre_load" to 0L,
            "ad_new_user_guide_ad" to 0,
            "constellation_language" to "en,kr,jp",
            "recipe_sustain_country" to Locale.ENGLISH.language,
            "ad_revenue_list" to "[\n    \"0.010\",\n    \"0.020\",\n    \"0.030\",\n    \"0.040\",\n    \"0.050\",\n    \"0.060\",\n    \"0.070\",\n    \"0.080\",\n    \"0.090\",\n    \"0.100\",\n    \"0.200\",\n    \"0.300\",\n    \"0.400\",\n    \"0.500\",\n    \"0.600\",\n    \"0.700\",\n    \"0.800\",\n    \"0.900\",\n    \"1.000\"\n]",
            "upload_duration_new" to 14,
            "not_lock_hang" to "Wakeup,GoingToBed",
            "native_place_binding" to "[\"NewUser_Guid\",\"TodayFortune_Top\",\"SleepTest_Result\"]",
            "banner_refresh_duration" to 15,
            "banner_meta_refresh_duration" to 30,
            "banner_other_refresh_duration" to 5,
            "ad_no_pre_load_after_day" to 4,
            "inters_cd_duration" to 50,
            "splash_inters_cd_duration" to 50,
            "push_continuous_config" to GsonUtils.getGson().toJson(arrayOf(
                    PushContinuous(PushType.SLEEP_ABORT1.reportName, 7, 1),
                    PushContinuous(PushType.SLEEP_ABORT3.reportName, 7, 1),
            )),
            "push_continuous_supple_config" to GsonUtils.getGson().toJson(arrayOf(
                    PushContinuous(PushType.SLEEP_ABORT1.reportName, 7, 1),
                    PushContinuous(PushType.SLEEP_ABORT3.reportName, 7, 1),
            )),
            "banner_place_binding" to GsonUtils.getGson().toJson(arrayOf("all"))
    )

    // Answers the in-app default (0 for an unknown key) while remoteConfig is null; a Long config
    // is cut to Int.
    fun getIntConfig(key: String): Int
    {
        var data = 0;
        if (null == remoteConfig)
        {
            data = (defaultConfigs[key] as? Number)?.toInt() ?: 0
        }
        remoteConfig?.apply {
            // Past the first fetch every key, including ones absent from defaultConfigs, is read
            // through Remote Config.
            data = getLong(key).toInt()
        }
        return data
    }

    /** Key of the switch that offers removing ads (in the new-user guide). */
    const val ENABLE_REMOVE_ADS = "enable_remove_ads"

    /** [canShowAd]. */
    fun isAdEnabled(type: ADType, place: String): Boolean = canShowAd(type, place)

    /** [getIntConfig]. */
    fun getInt(key: String): Int = getIntConfig(key)

    /** A switch of the remote config: true for "true" or 1; false when unset. */
    fun getBooleanConfig(key: String): Boolean
    {
        val value = getStringConfig(key)
        // Only "true" in any case or "1" count, so "TRUE" gives true while "yes" or "0" give
        // false.
        return value.equals("true", ignoreCase = true) || value == "1"
    }

    /**
     * firebase token
     */
    fun fetchFcmToken()
    {
        // Requests the Firebase Cloud Messaging registration token for this device.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { }
    }
}
