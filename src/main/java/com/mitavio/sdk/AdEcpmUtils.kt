/*
 * Works out the eCPM of TradPlus ads and reads text values from the SDK's asset folder. getAdEcpm
 * either trusts the ecpm string the ad reports or calls getEcpmByUnitId, which recovers a unit's
 * price by ranking it against made-up competitors with TPResult.handleMix. createAdPrice builds an
 * EcpmInfo from paid-event micros, the reported ecpm or a caller's fallback, depending on the
 * source type from getNetworkType. readAssetFile records every name it is asked for, so
 * isAssetUnused can later report names that were never read.
 */
package com.mitavio.sdk

import android.content.Context
import android.text.TextUtils
import com.tradplus.ads.base.bean.MixAdInfo
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.mgr.TPResult
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object AdEcpmUtils {

    fun getAdEcpm(info: TPAdInfo?): Double {
        // A null info or empty unit id gives 0.0 without probing.
        if (info == null || TextUtils.isEmpty(info.tpAdUnitId)) return 0.0

        val network = getNetworkType(info.adNetworkId)
        // Type 11 (network id "1") prefers the probed price and falls back to the reported one;
        // every other type does the reverse.
        return if (network == 11) {
            val ecpm = getEcpmByUnitId(info.tpAdUnitId)
            if (ecpm == 0.0) {
                info.ecpm?.toDoubleOrNull() ?: 0.0
            } else ecpm
        } else {
            val d = info.ecpm?.toDoubleOrNull() ?: 0.0
            if (d == 0.0) getEcpmByUnitId(info.tpAdUnitId) else d
        }
    }

    /**
     * Returns 0.0 on any exception, and also when the unit drops out of the ranking before the
     * range narrows.
     */
    fun getEcpmByUnitId(unitId: String): Double = runCatching {
        var baseEcpm = 1000.0
        var floorEcpm = 0.0
        val result = TPResult()
        val infos = mutableListOf<MixAdInfo>()
        // The unit's own entry carries no ecpm, so its place in handleMix's order shows its price
        // relative to the competitors.
        infos.add(MixAdInfo().apply { adUnitId = unitId })
        // Raise the competing ecpm until the unit no longer ranks first
        while (true) {
            // Competitors pile up at 1000, 2000 and so on; the loop ends with floorEcpm exactly
            // 1000 below baseEcpm, bracketing the unit's price.
            infos.add(MixAdInfo().apply {
                ecpm = baseEcpm
            })
            if (result.handleMix(infos)[0].adUnitId != unitId) {
                break
            }
            baseEcpm += 1000.0
            floorEcpm += 1000.0
        }
        // binarySearch
        var midEcpm = 0.0
        // Each round spreads 11 evenly spaced prices across the bracket, so a bracket of 1000 to
        // 2000 tries 1000, 1100 and so on up to 2000.
        while ((baseEcpm - floorEcpm) > 0.001) {
            infos.clear()
            infos.add(MixAdInfo().apply { adUnitId = unitId })
            (0 until 11).map {
                (baseEcpm - floorEcpm) / 10 * it + floorEcpm
            }.forEach {
                infos.add(MixAdInfo().apply { ecpm = it })
            }
            val mixInfos = result.handleMix(infos)
            val index = mixInfos.indexOfFirst { it.adUnitId == unitId }
            if (index in 0..mixInfos.size - 1) {
                // Index 0 means the unit beats the top price and the last index means it loses to
                // every price, so the matching bound is returned at once.
                when (index) {
                    0 -> return@runCatching baseEcpm
                    mixInfos.size - 1 -> return@runCatching floorEcpm
                    else -> {
                        // This treats handleMix order as highest first: the neighbours just below
                        // and above the unit become the new floor and ceiling, shrinking the
                        // bracket tenfold per round.
                        floorEcpm = mixInfos[index + 1].ecpm
                        baseEcpm = mixInfos[index - 1].ecpm
                        midEcpm = (floorEcpm + baseEcpm) / 2
                    }
                }
            } else {
                break
            }
        }
        midEcpm
    }.getOrElse { 0.0 }

    /**
     * Shared with isAssetUnused and filled only by readAssetFile; it is a plain HashSet with no
     * locking.
     */
    val usedAssetNames = HashSet<String>()

    fun readAssetFile(context: Context, fileName: String?): String? {
        val adapterDir = SdkState.assetDir
        // With no asset folder configured, nothing is read or recorded.
        if (adapterDir.isBlank()) return null
        // A null name is recorded as the empty string.
        usedAssetNames.add(fileName ?: "")
        val path = adapterDir + File.separator + fileName
        val text = try {
            context.assets.open(path).bufferedReader().use { reader ->
                reader.readText()
            }.trimEnd('\n')
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Trailing newlines and every double quote are stripped, so text that is empty after
        // cleaning or a failed read both return null.
        val cleaned = text.replace("\"", "")
        return cleaned.ifEmpty { null }
    }

    fun isAssetUnused(fileName: String?): Boolean {
        // Always false when no asset folder is set, so a name counts as unused only when it could
        // have been read.
        return SdkState.assetDir.isNotBlank() && !usedAssetNames.contains(fileName)
    }

    fun createAdPrice(ecpm: Double, info: TPAdInfo?): EcpmInfo {
        var fallbackEcpm = ecpm
        val adNetworkId = info?.adNetworkId ?: ""
        val adSourceType = getNetworkType(adNetworkId)
        // A non-numeric ecpm string is logged and counts as 0.0.
        var infoEcpm = runCatching { info?.ecpm?.toDouble() ?: 0.0 }.onFailure {
            it.printStackTrace()
        }.getOrElse { 0.0 }

        when (info?.ecpmPrecision) {
            "estimated" -> {
            }

            "exact" -> {
            }

            "publisher_defined" -> {
            }
        }


        // Type 4 takes the paid value in micros when it is a Long, divided by 1000 to six places
        // half-up: 1500000 becomes 1500.0.
        if (adSourceType == 4) {
            val impPaidData = info?.impPaidData
            runCatching {
                if (impPaidData != null) {
                    val revenuePrecision = impPaidData["paid_precision"]
                    val valueMicros = impPaidData["paid_valueMicros"]?.let {
                        if (it is Long) it else null
                    }
                    when (revenuePrecision) {
                        1 -> {

                        }

                        2 -> {

                        }

                        3 -> {

                        }
                    }
                    if (valueMicros != null) {
                        val micros = valueMicros
                        infoEcpm =
                            BigDecimal(micros).divide(BigDecimal(1000), 6, RoundingMode.HALF_UP)
                                .toDouble()
                    }
                }
            }.onFailure { e ->
                e.printStackTrace()
            }
        }else if(adSourceType == 11){
            // Type 11 takes the caller's price whenever that price is positive, replacing the
            // reported one.
            if (fallbackEcpm > 0) {
                infoEcpm = fallbackEcpm
            }
        }

        // Any source that ends with no positive price falls back to a positive caller price.
        if (infoEcpm <= 0 && fallbackEcpm > 0) {
            infoEcpm = fallbackEcpm
        }
        val currency = info?.currencyName
        return EcpmInfo(infoEcpm, adSourceType)
    }

    // Maps a TradPlus network id to the internal ad source type
    fun getNetworkType(adNetworkId: String): Int {
        // Any id not listed, including the empty string used for a null info, maps to 26.
        return when (adNetworkId) {
            "1" -> 11
            "2" -> 4
            "7" -> 12
            "23" -> 13
            "48" -> 29
            "57" -> 19
            "18" -> 14
            "19" -> 6
            else -> 26
        }
    }
}
