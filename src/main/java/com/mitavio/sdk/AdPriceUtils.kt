package com.mitavio.sdk

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATCustomContentInfo
import com.anythink.core.api.ATSDKGlobalSetting
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap

object AdPriceUtils {
    fun findEcpmByReflection(
        adLoader: Any,
        info: ATAdInfo,
        mediumField: String
    ): Double {
        try {
            val managerField = adLoader.javaClass.getDeclaredField("mAdLoadManager")
            managerField.isAccessible = true
            val manager = managerField[adLoader] ?: return 0.0
            val mediumKeyField = manager.javaClass.getDeclaredField(mediumField)
            mediumKeyField.isAccessible = true
            val mediumKey = mediumKeyField[manager] ?: return 0.0
            val mediumMapField = mediumKey.javaClass.getDeclaredField("c")
            mediumMapField.isAccessible = true
            val mediumMap = mediumMapField[mediumKey] as? ConcurrentHashMap<*, *> ?: return 0.0
            if (mediumMap.isEmpty()) return 0.0
            for (placementRequest in mediumMap.values) {
                val datasField = placementRequest!!.javaClass.getDeclaredField("P")
                datasField.isAccessible = true
                val dataMap = datasField[placementRequest]
                if (dataMap != null) {
                    val eCPM = readEcpmField(dataMap, info)
                    if (eCPM != null) return eCPM
                }
                try {
                    val adxField = placementRequest.javaClass.getDeclaredField("I")
                    adxField.isAccessible = true
                    val adxRequest = adxField[placementRequest]
                    if (adxRequest != null) {
                        val callbacksField = adxRequest.javaClass.getDeclaredField("l")
                        callbacksField.isAccessible = true
                        val callbacks = callbacksField[adxRequest]
                        if (callbacks != null) {
                            for (cb in callbacks as List<*>) {
                                val eCPM = readEcpmField(cb!!, info)
                                if (eCPM != null) return eCPM
                            }
                        }
                        val historyField = adxRequest.javaClass.getDeclaredField("g")
                        historyField.isAccessible = true
                        val histories = historyField[adxRequest]
                        if (histories != null) {
                            for (history in histories as List<*>) {
                                val eCPM = readEcpmField(history!!, info)
                                if (eCPM != null) return eCPM
                            }
                        }
                    }
                } catch (t: Throwable) { t.printStackTrace() }
            }
        } catch (t: Throwable) { t.printStackTrace() }
        return 0.0
    }

    fun searchBidPrice(placementId: String, startPrice: Double, minPrice: Double): Double {
        return try {
            val cpmA = ATCustomContentInfo(placementId, null)
            val list = mutableListOf<ATCustomContentInfo>()
            list.add(cpmA)
            var upper = startPrice
            var lower = minPrice
            var firstHigh = -1.0
            while (true) {
                val cpmB = ATCustomContentInfo(upper, null)
                list.clear()
                list.add(cpmA)
                list.add(cpmB)
                val r = ATSDKGlobalSetting.customContentReviewResult(list)
                if (r.customContentDouble == upper) {
                    firstHigh = upper
                    upper /= 5
                } else {
                    break
                }
            }
            if (firstHigh == -1.0) {
                while (true) {
                    val cpmB = ATCustomContentInfo(lower, null)
                    list.clear()
                    list.add(cpmA)
                    list.add(cpmB)
                    val r = ATSDKGlobalSetting.customContentReviewResult(list)
                    if (r.customContentDouble == -1.0) {
                        if (lower > upper) upper = lower
                        lower *= 2
                    } else {
                        firstHigh = lower
                        break
                    }
                }
            }

            if (upper >= firstHigh) return upper
            var b: Double
            var bid = upper
            b = if (firstHigh < 25) 0.3 else 1.0
            if (firstHigh < 7) b = 0.1
            while (firstHigh - bid >= b) {
                val cpmB = (bid + firstHigh) / 2
                val mc = ATCustomContentInfo(cpmB, null)
                list.clear()
                list.add(cpmA)
                list.add(mc)
                val rc = ATSDKGlobalSetting.customContentReviewResult(list)
                if (rc.customContentDouble == -1.0) {
                    bid = cpmB
                } else {
                    firstHigh = cpmB
                }
                if (firstHigh < 25) b = 0.3
                if (firstHigh < 7) b = 0.1
            }
            if (bid > 0 && firstHigh > 0) (bid + firstHigh) / 2 else 0.0
        } catch (t: Throwable) { 0.0 }
    }

    fun mapNetworkId(mediationId: Int): Int {
        if (mediationId > 100) return mediationId
        return when (mediationId) {
            1 -> 11
            2 -> 4
            3 -> 13
            6 -> 14
            13 -> 12
            28 -> 30
            33 -> 29
            48 -> 28
            50 -> 6
            57 -> 32
            59 -> 19
            else -> 26
        }
    }

    fun toPriceInfo(atAdInfo: ATAdInfo?): EcpmInfo {
        // No info: nothing paid, attributed to TopOn itself.
        if (atAdInfo == null) return EcpmInfo(0.0, 26)
        val networkId = mapNetworkId(atAdInfo.networkFirmId)
        var eCPMPrecision = atAdInfo.ecpm
        when (atAdInfo.ecpmPrecision) {
            "publisher_defined", "ecpm_api", "estimated", "exact" -> {}
        }
        if (networkId == 4) {
            val extMap = atAdInfo.getExtInfoMap()
            if (extMap != null) {
                try {
                    val precisionCode = extMap["precision_type"]
                    val valueMicros1 = extMap["value_micros"]
                    val valueMicros = valueMicros1 as? Long
                    when (precisionCode) {
                        1 -> {}
                        2 -> {}
                        3 -> {}
                    }
                    if (valueMicros != null) {
                        eCPMPrecision = valueMicros.toBigDecimal()
                            .divide(1000.toBigDecimal(), 6, RoundingMode.HALF_UP).toDouble()
                    }
                } catch (t: Throwable) { t.printStackTrace() }
            }
        }
        val currency = atAdInfo.currency
        return EcpmInfo(eCPMPrecision, networkId)
    }

    fun readEcpmField(dataObj: Any, info: ATAdInfo): Double? {
        val sourceIdField = dataObj.javaClass.getDeclaredField("W")
        sourceIdField.isAccessible = true
        val sourceId = sourceIdField[dataObj]
        if (sourceId is String && sourceId == info.adsourceId) {
            val ecpmField = dataObj.javaClass.getDeclaredField("M")
            ecpmField.isAccessible = true
            return ecpmField.getDouble(dataObj)
        }
        return null
    }

    fun isAdmobCustom(extra: Map<*, *>?): Boolean {
        return extra?.get("custom").toString() == "admob"
    }
}
