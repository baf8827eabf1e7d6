/*
 * Accumulates ad revenue in MMKV storage and turns the running totals into analytics events for
 * SensorsData, Firebase Analytics and AppsFlyer. reportRevenue adds each amount to five stored
 * counters and divides the totals by 1000. It then compares them with milestones from the remote
 * ad_revenue_list config and with fixed thresholds of 0.01, 0.05 and 0.1. Fired milestones are
 * remembered through Event_ flags, and threshold counters are reset to zero. reportAdImpression
 * sends one Firebase ad_impression and two AppsFlyer events per impression. getStoredRevenue is
 * the shared read path for every counter.
 */
package com.health.sleeptracker.track

import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.utils.logDebugWithTag
import com.health.sleeptracker.utils.MMKVUtils
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import java.math.BigDecimal
import poly.ad.core.ADType
import poly.ad.model.Platform

object RevenueReport {
    fun reportRevenue(revenue: Double) {
        // Every counter receives the same amount; Revenue002 is accumulated here but compared with
        // no threshold in this object.
        MMKVUtils.putDouble(getStoredRevenue("RevenueAll") + revenue, "RevenueAll")
        MMKVUtils.putDouble(getStoredRevenue("Revenue") + revenue, "Revenue")
        MMKVUtils.putDouble(getStoredRevenue("Revenue001") + revenue, "Revenue001")
        MMKVUtils.putDouble(getStoredRevenue("Revenue002") + revenue, "Revenue002")
        MMKVUtils.putDouble(getStoredRevenue("Revenue005") + revenue, "Revenue005")

        // Stored totals are divided by 1000 before comparison. For example, a stored 25.0 becomes
        // 0.025, which passes the 0.01 threshold but not 0.05.
        val revenueAll = if (getStoredRevenue("RevenueAll") > 0) {
            getStoredRevenue("RevenueAll") / 1000L
        } else {
            0.0
        }
        val revenueT = if (getStoredRevenue("Revenue") > 0) {
            getStoredRevenue("Revenue") / 1000L
        } else {
            0.0
        }
        val revenue001 = if (getStoredRevenue("Revenue001") > 0) {
            getStoredRevenue("Revenue001") / 1000L
        } else {
            0.0
        }
        val revenue005 = if (getStoredRevenue("Revenue005") > 0) {
            getStoredRevenue("Revenue005") / 1000L
        } else {
            0.0
        }
        logDebugWithTag("revenueAll $revenueAll", "RevenueReport")
        var adrevenueList = listOf<String>()
        val stringConfig = FirebaseHelper.getStringConfig("ad_revenue_list")
        val configInit = System.currentTimeMillis()
        var t365 = 0
        val firstInstallTime = (CTX.getApp() as CustomApp).getFirstInstallTime()
        // Revenue milestones are only reported within the first day after install
        if (configInit - firstInstallTime < 24 * 60 * 60 * 1000) {
            t365 = 1
        }
        if (!TextUtils.isEmpty(stringConfig)) {
            try {
                // Expects a JSON array of strings such as ["0.5","1"], and each entry is read
                // later with toFloat for the comparison.
                val fromJson: Any? = GsonUtils.getGson().fromJson<Any>(
                    stringConfig,
                    object : TypeToken<List<String>>() {}.type
                )
                fromJson?.let {
                    adrevenueList = fromJson as List<String>
                }
            } catch (e: Exception) {
                // Malformed config leaves the list empty
            }
        }
        adrevenueList.forEach {
            // Dots are stripped from the event name, so the entry "0.5" yields Ad_Revenue_05.
            val eventKey = ("Ad_Revenue_" + it).replace(".", "")
            // A milestone fires only while its Event_ flag is absent, and the flag is stored right
            // after reporting, so it is not repeated on later calls.
            if (revenueAll >= it.toFloat() && t365 != 0 && !MMKVUtils.getBoolean("Event_$eventKey")) {
                SensorsDataAPI.trackEvent(eventKey, null)
                val params = Bundle()
                params.putString("currency", "USD");
                params.putFloat("value", revenueAll.toFloat());
                FirebaseAnalytics.getInstance(CTX.getAppContext()).logEvent(eventKey, params)

                AppsFlyerLib.getInstance()
                    .logEvent(CTX.getAppContext(), eventKey, null)
                logDebugWithTag("event $eventKey", "EventReport")
                MMKVUtils.putBoolean("Event_$eventKey", true, false)
            }
        }
        // These thresholds have no install-age check. After a report the counter resets, so the
        // next troas0_01 needs a fresh stored 10.0.
        if (revenue001 >= 0.01000) {
            val params1 = Bundle()
            params1.putString("currency", "USD");
            params1.putFloat("value", revenue001.toFloat());
            EventReport.logEventWithBundle(params1, "troas0_01")
            MMKVUtils.putDouble(0.0, "Revenue001")
        }
        if (revenue005 >= 0.05000) {
            val params15 = Bundle()
            params15.putString("currency", "USD");
            params15.putFloat("value", revenue005.toFloat());
            EventReport.logEventWithBundle(params15, "troas0_05")
            MMKVUtils.putDouble(0.0, "Revenue005")
        }
        // The Revenue counter uses the 0.1 threshold, which means a stored total of 100.0 or more.
        if (revenueT >= 0.10000) {
            val params151 = Bundle()
            params151.putString("currency", "USD");
            params151.putFloat("value", revenueT.toFloat());
            EventReport.logEventWithBundle(params151, "troas0_1")
            MMKVUtils.putDouble(0.0, "Revenue")
        }
    }

    fun reportAdImpression(platform: Platform, adType: ADType, adUnit: String, revenue: Double) {
        // Revenue is divided by 1000 to nine decimals, rounding half-up. For example, 2.5 becomes
        // 0.0025.
        val adRevenue = BigDecimal(revenue)
            .divide(BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP)
            .toDouble()
        val params1 = Bundle()
        params1.putString("ad_platform", "In-house")
        params1.putString("ad_source", platform.name)
        params1.putString("ad_format", adType.name)
        params1.putString("ad_unit_name", adUnit)
        params1.putString("currency", "USD")
        params1.putDouble("value", adRevenue)
        FirebaseAnalytics.getInstance(CTX.getAppContext()).logEvent("ad_impression", params1)
        logDebugWithTag("AD_IMPRESSION-> 平台:${platform.name},价值:$adRevenue", "EventReport")

        EventReport.logAppsFlyerEvent(
            "ad_for_fb_purchase",
            "af_revenue" to adRevenue,
            "af_currency" to "USD"
        )
        // This event reports 80% of the value, so 0.0025 is sent as 0.002.
        EventReport.logAppsFlyerEvent(
            "ad_for_fb_purchase_red",
            "af_revenue" to adRevenue * 0.8,
            "af_currency" to "USD"
        )
    }

    fun getStoredRevenue(key: String): Double {
        // Any exception from MMKV is printed and the counter is treated as zero.
        try {
            return MMKVUtils.getMMKV(false).decodeDouble(key)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0.0
    }
}
